/*
 * Click listener that passes a tap on to the activity's own back handling, as the back key would.
 */
package app.helpers;

import android.app.Activity;
import android.view.View;

public class ToolbarBackListener implements View.OnClickListener {
	private final Activity screen;

	public ToolbarBackListener(Activity screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View view) {
		screen.onBackPressed();
	}
}
