/*
 * Dialog button listener that cancels the dialog whose button was pressed; cancel also runs that
 * dialog's cancel listener if one is set.
 */
package app.helpers;

import android.content.DialogInterface;

import com.belnozo.nevramevzuatidare.kanun_Maddesi_Dinle;

public class CancelDialogListener implements DialogInterface.OnClickListener {
	private final kanun_Maddesi_Dinle lawArticleScreen;

	public CancelDialogListener(kanun_Maddesi_Dinle lawArticleScreen) {
		this.lawArticleScreen = lawArticleScreen;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.cancel();
	}
}
