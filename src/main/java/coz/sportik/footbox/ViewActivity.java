package coz.sportik.footbox;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Title screen: shows the app's name over the lists. Back closes it.
 */
public class ViewActivity extends Activity {
	
	/**
	 * Opens the title screen over the given activity.
	 */
	public static void start(Activity activity) 
	{
		// The caller stays on the back stack under this screen, so Back returns to it.
		activity.startActivity(new Intent(activity, ViewActivity.class));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_view);
	}
}
