/*
 * Screen with only a titled toolbar; its navigation icon runs UpdatesNavListener, which HomeTest
 * shows going home.
 */
package com.belnozo.nevramevzuatidare;

import android.os.Bundle;

import app.helpers.UpdatesNavListener;

public class Guncellemeler extends ToolbarScreen {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showWithToolbar(R.layout.toolbar, "Güncellemeler", new UpdatesNavListener(this));
	}
}
