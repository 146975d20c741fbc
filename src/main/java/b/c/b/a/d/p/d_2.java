package b.c.b.a.d.p;

import android.app.Activity;
import android.view.WindowManager;

public class d_2 {
	/** The ID (Detay.ID) of the article that the law-article screen shows. */
	public static String j;

	/** Paints the status bar of the activity in the colour resource given. */
	public static void W(Activity activity, int colorId) {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorId));
	}
}
