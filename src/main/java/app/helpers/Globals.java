package app.helpers;

import android.app.Activity;
import android.view.WindowManager;

public class Globals {
	/** The ID (Detay.ID) of the article that the law-article screen shows. */
	public static String articleId;

	/** Paints the status bar of the activity in the colour resource given. */
	public static void setStatusBarColor(Activity activity, int colorId) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorId));
	}
}
