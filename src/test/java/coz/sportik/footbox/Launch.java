package coz.sportik.footbox;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: runs FootBox in Robolectric, the host that stands in for an Android device here.
 * Prints the entries of both lists, numbered in screen order, and the screen that opens over
 * them; with -Dtap=N it taps entry N and prints what the card shows.
 * Run: mvn -q test -Dtest=Launch [-Dtap=N]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	
	@Test
	public void run() 
	{
		// The host's part: Robolectric decodes no audio, so it is told about the click sound.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://coz.sportik.footbox/" + R.raw.bom),
				new ShadowMediaPlayer.MediaInfo(150, 0));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		
		List<View> entries = new ArrayList<View>();
		for (int listId : new int[] {R.id.footList, R.id.boxList})
		{
			LinearLayout list = activity.findViewById(listId);
			System.out.println(activity.getResources().getResourceEntryName(listId) + ":");
			for (int i = 0; i < list.getChildCount(); i++)
			{
				// Both lists go into one list, footList first, so the printed numbers run on from
				// one list to the next.
				entries.add(list.getChildAt(i));
				System.out.println("  " + entries.size() + ". " + ((TextView)list.getChildAt(i)).getText());
			}
		}
		// The intent MainActivity started during setup is only recorded here, so the title screen
		// is built from it by hand.
		Intent title = shadowOf(activity).getNextStartedActivity();
		ViewActivity titleScreen = Robolectric.buildActivity(ViewActivity.class, title).setup().get();
		TextView titleText = (TextView)((ViewGroup)titleScreen.findViewById(android.R.id.content)).getChildAt(0);
		System.out.println("Opened over the lists: " + title.getComponent().getShortClassName() + ", showing \"" + titleText.getText() + "\"");
		
		String tap = System.getProperty("tap");
		if (tap == null)
		{
			return;
		}
		// tap counts from 1, as printed. A value outside 1 to entries.size() throws, and so does
		// one that is not a number.
		entries.get(Integer.parseInt(tap) - 1).performClick();
		System.out.println("Tapped " + tap + "; click sound playing: " + activity.clickSound.isPlaying());
		// The title's intent was taken above, so the next started intent is the one the tap sent.
		CardActivity card = Robolectric.buildActivity(CardActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		System.out.println("Card shows:");
		System.out.println(((TextView)card.findViewById(R.id.cardText)).getText());
	}
}
