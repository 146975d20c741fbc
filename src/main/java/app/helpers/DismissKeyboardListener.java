/*
 * Click listener that toggles the soft keyboard through the screen's input method service and then
 * dismisses the dialog, leaving the screen's own contents untouched.
 */
package app.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belnozo.nevramevzuatidare.kanun_Maddesi_Dinle;

public class DismissKeyboardListener implements View.OnClickListener {
	private final Activity hostActivity;
	private final Dialog dialog;
	private final kanun_Maddesi_Dinle lawArticleScreen;

	public DismissKeyboardListener(kanun_Maddesi_Dinle lawArticleScreen, Activity hostActivity, Dialog dialog) {
		this.lawArticleScreen = lawArticleScreen;
		this.hostActivity = hostActivity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		InputMethodManager mgr = (InputMethodManager) lawArticleScreen.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard's current state rather than forcing it hidden, so a
		// closed keyboard can be opened by this call.
		mgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
		dialog.dismiss();
	}
}
