/*
 * Checks the home screen against the bundled data: two laws are listed, a tap starts the article
 * screen with the right law and article, and each button starts its screen. It then checks that
 * the navigation icon of the other screens goes home or closes them.
 */
package com.belnozo.nevramevzuatidare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import app.helpers.Globals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	/** Taps the back icon of the screen's toolbar. */
	static void tapNavigation(Activity screen) {
		ViewGroup toolbar = screen.findViewById(R.id.toolbar);
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			// Clicks every ImageButton child, which is how Toolbar shows its navigation icon.
			if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
		}
	}

	@Test
	public void homeListsTheLawsAndOpensTheFirstArticleAndEachScreen() {
		AnaSayfaYeni home = Robolectric.buildActivity(AnaSayfaYeni.class).setup().get();
		ListView laws = home.findViewById(R.id.lstMevzuat);
		assertEquals(2, laws.getCount());
		// Position 1 is the second law by MevzuatID, which the tap below opens as law 2.
		assertEquals("İdari Yargılama Usulü Kanunu", laws.getItemAtPosition(1));

		// A null view is enough, because the home's listener uses only the position.
		laws.performItemClick(null, 1, 1);
		Intent started = shadowOf(home).getNextStartedActivity();
		assertEquals(kanun_Maddesi_Dinle.class.getName(), started.getComponent().getClassName());
		assertEquals(2, started.getIntExtra("MevzuatID", 0));
		assertEquals("202", Globals.articleId); // the lowest MaddeSiraNO, which is not the lowest ID

		int[] buttons = {R.id.btnGuncellemeler, R.id.btnIctihatlar, R.id.btnEkBelgeler, R.id.btnIlgiliMevzuat, R.id.btnAbonelik};
		Class<?>[] screens = {Guncellemeler.class, ictihatlar.class, EkBelgeler.class, Ilgili_Mevzuat.class, AbonelikIslemleri.class};
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			// getNextStartedActivity consumes each intent, so every click is matched against its
			// own intent. The two arrays must stay in the same order.
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void updatesNavigationGoesHome() {
		Guncellemeler updates = Robolectric.buildActivity(Guncellemeler.class).setup().get();
		tapNavigation(updates);
		assertEquals(AnaSayfaYeni.class.getName(), shadowOf(updates).getNextStartedActivity().getComponent().getClassName());
		// Navigation here both starts the home and finishes this screen.
		assertTrue(updates.isFinishing());
	}

	@Test
	public void backClosesJudgmentsAttachmentsAndRelatedLaw() {
		for (Class<? extends Activity> screenClass : java.util.Arrays.asList(ictihatlar.class, EkBelgeler.class, Ilgili_Mevzuat.class)) {
			Activity screen = Robolectric.buildActivity(screenClass).setup().get();
			tapNavigation(screen);
			// These three screens finish through back handling; the class name labels any screen
			// that fails.
			assertTrue(screenClass.getName(), screen.isFinishing());
		}
	}
}
