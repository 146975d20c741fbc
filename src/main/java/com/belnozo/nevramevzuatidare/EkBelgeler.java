/*
 * Screen with only a titled toolbar, whose back icon runs AttachmentsBackListener with this
 * activity.
 */
package com.belnozo.nevramevzuatidare;

import android.os.Bundle;

import app.helpers.AttachmentsBackListener;

public class EkBelgeler extends ToolbarScreen {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showWithToolbar(R.layout.toolbar, "Ek Belgeler", new AttachmentsBackListener(this));
	}
}
