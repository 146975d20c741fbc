package com.belnozo.nevramevzuatidare;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** A screen whose bar is the toolbar of its layout, titled, with a back icon that runs the screen's listener. */
public abstract class ToolbarScreen extends AppCompatActivity {
	protected void showWithToolbar(int layoutId, String title, View.OnClickListener navigation) {
		setContentView(layoutId);
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(title);
		toolbar.setNavigationOnClickListener(navigation);
	}
}
