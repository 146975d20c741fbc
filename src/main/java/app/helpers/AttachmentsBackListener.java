/*
 * Click listener that passes any click straight to the attachments screen's onBackPressed, so the
 * view behaves like the system back key.
 */
package app.helpers;

import android.view.View;

import com.belnozo.nevramevzuatidare.EkBelgeler;

public class AttachmentsBackListener implements View.OnClickListener {
	private final EkBelgeler attachmentsScreen;

	public AttachmentsBackListener(EkBelgeler attachmentsScreen) {
		this.attachmentsScreen = attachmentsScreen;
	}

	@Override
	public void onClick(View view) {
		attachmentsScreen.onBackPressed();
	}
}
