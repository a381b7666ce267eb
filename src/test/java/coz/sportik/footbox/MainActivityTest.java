/*
 * Checks the app's behaviour through MainActivity as the launcher builds it, under Robolectric.
 * Setup registers the click sound, starts the main screen and keeps the first intent it starts.
 * The tests then compare both lists against the MainActivity row arrays, tap rows to check the
 * sound and the card, and check the title screen.
 */
package coz.sportik.footbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The app's jobs, run through MainActivity as the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	private MainActivity activity;
	
	/**
	 * Taken once in setup, because getNextStartedActivity removes the intent it returns; later
	 * calls then see only the intents a test's own taps start.
	 */
	private Intent titleIntent;
	
	/**
	 * Tells the host about the click sound, which Robolectric does not decode, then starts the
	 * main screen and takes the title screen's intent that onCreate sends.
	 */
	@Before
	public void startMainScreen() 
	{
		// MediaInfo(150, 0) gives a 150 ms duration and no preparation delay, so the player can be
		// prepared and started right away.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://coz.sportik.footbox/" + R.raw.bom),
				new ShadowMediaPlayer.MediaInfo(150, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		titleIntent = shadowOf(activity).getNextStartedActivity();
	}
	
	@Test
	public void listsShowOneEntryPerRowInArrayOrder() 
	{
		assertLabels(MainActivity.articles, activity.findViewById(R.id.footList));
		assertLabels(MainActivity.boxingSections, activity.findViewById(R.id.boxList));
	}
	
	@Test
	public void tapPlaysClickSoundAndSendsRowBodyToCard() 
	{
		((LinearLayout)activity.findViewById(R.id.boxList)).getChildAt(2).performClick();
		
		assertTrue(activity.clickSound.isPlaying());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(CardActivity.class.getName(), intent.getComponent().getClassName());
		// Each row holds its label at index 0 and its body at index 1; index 2 is the third row.
		assertEquals(MainActivity.boxingSections[2][1], intent.getStringExtra("text"));
	}
	
	@Test
	public void cardShowsTheTappedRowBody() 
	{
		((LinearLayout)activity.findViewById(R.id.footList)).getChildAt(1).performClick();
		// The card is built from the intent the tap started, so it reads the same "text" extra.
		CardActivity card = Robolectric.buildActivity(CardActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		
		assertEquals(MainActivity.articles[1][1], ((TextView)card.findViewById(R.id.cardText)).getText().toString());
	}
	
	@Test
	public void titleScreenOpensOverListsAndBackClosesIt() 
	{
		assertEquals(ViewActivity.class.getName(), titleIntent.getComponent().getClassName());
		ViewActivity title = Robolectric.buildActivity(ViewActivity.class, titleIntent).setup().get();
		// setContentView puts the layout's root in the android.R.id.content frame, so its first
		// child is the title view.
		TextView shown = (TextView)((ViewGroup)title.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(title.getString(R.string.app_name), shown.getText().toString());
		
		title.onBackPressed();
		assertTrue(title.isFinishing());
	}
	
	/**
	 * Checks that the list holds one entry per row, labelled with row[0], in row order.
	 */
	private static void assertLabels(String[][] rows, LinearLayout list) 
	{
		// The count is checked first, so a list with too few rows fails here and not on a null
		// child inside the loop.
		assertEquals(rows.length, list.getChildCount());
		for (int i = 0; i < rows.length; i++)
		{
			assertEquals(rows[i][0], ((TextView)list.getChildAt(i)).getText().toString());
		}
	}
}
