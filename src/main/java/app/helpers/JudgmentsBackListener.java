/*
 * Click listener that forwards any click to the judgments screen's onBackPressed, acting like the
 * back key.
 */
package app.helpers;

import android.view.View;

import com.belnozo.nevramevzuatidare.ictihatlar;

public class JudgmentsBackListener implements View.OnClickListener {
	private final ictihatlar judgmentsScreen;

	public JudgmentsBackListener(ictihatlar judgmentsScreen) {
		this.judgmentsScreen = judgmentsScreen;
	}

	@Override
	public void onClick(View view) {
		judgmentsScreen.onBackPressed();
	}
}
