/*
 * Starts the home activity under Robolectric and prints, depth first, the text of each visible
 * TextView and each item of any list. It asserts nothing.
 */
package com.belnozo.nevramevzuatidare;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start (not one of the tests): opens the launcher as the host does and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() {
		AnaSayfaYeni home = Robolectric.buildActivity(AnaSayfaYeni.class).setup().get();
		print(home.getWindow().getDecorView());
	}

	private static void print(View view) {
		// A hidden view hides its whole subtree.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView) System.out.println(((TextView) view).getText());
		// A list's items come from its adapter, one "- " line each, and its child views are not
		// walked.
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			for (int i = 0; i < list.getCount(); i++) System.out.println("- " + list.getItemAtPosition(i));
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}
}
