package coz.sportik.footbox;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Card screen: shows the text that MainActivity hands over under the extra "text".
 */
public class CardActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The layout must be set first; before it, findViewById finds no cardText.
		setContentView(R.layout.activity_card);
		((TextView)findViewById(R.id.cardText)).setText(getIntent().getStringExtra("text"));
	}
}
