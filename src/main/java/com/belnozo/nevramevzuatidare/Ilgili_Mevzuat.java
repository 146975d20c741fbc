/*
 * Screen with only a titled toolbar, whose back icon runs RelatedLawBackListener with this
 * activity.
 */
package com.belnozo.nevramevzuatidare;

import android.os.Bundle;

import app.helpers.RelatedLawBackListener;

public class Ilgili_Mevzuat extends ToolbarScreen {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showWithToolbar(R.layout.toolbar, "İlgili Mevzuat", new RelatedLawBackListener(this));
	}
}
