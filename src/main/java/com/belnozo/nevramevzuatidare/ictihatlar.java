/*
 * Screen with only a titled toolbar, whose back icon runs JudgmentsBackListener with this
 * activity.
 */
package com.belnozo.nevramevzuatidare;

import android.os.Bundle;

import app.helpers.JudgmentsBackListener;

public class ictihatlar extends ToolbarScreen {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showWithToolbar(R.layout.toolbar, "İçtihatlar", new JudgmentsBackListener(this));
	}
}
