/*
 * Drives the subscription screen through its billing object, reading state from three layout
 * visibilities, labels and the IsSubIdare preference. Purchases reach the screen either as an
 * activity result, which is kept only if its signature verifies, or by writing them into billing's
 * subscription cache. That cache lives in SharedPreferences, so the next screen or a restore sees
 * it.
 */
package com.belnozo.nevramevzuatidare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.widget.TextView;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {
	/**
	 * Its purchaseTime is what the start label shows, read through h. These exact bytes are what
	 * gets signed below.
	 */
	private static final String PURCHASE = "{\"productId\":\"nevramevzuat_idare_abonelik\",\"purchaseTime\":1765843200000,\"autoRenewing\":true}";

	private static AbonelikIslemleri open() {
		return Robolectric.buildActivity(AbonelikIslemleri.class).setup().get();
	}

	/** The visibility of lyAboneOl, ly_Hatirla and ly_uyeyim: 0 visible, 8 gone. */
	private static String views(AbonelikIslemleri screen) {
		int[] ids = {R.id.lyAboneOl, R.id.ly_Hatirla, R.id.ly_uyeyim};
		String shown = "";
		for (int id : ids) shown += screen.findViewById(id).getVisibility() + " ";
		return shown;
	}

	private static String text(AbonelikIslemleri screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static int subscribed(AbonelikIslemleri screen) {
		// -1 means the screen never wrote the key. It writes 0 on opening and 1 for a member.
		return PreferenceManager.getDefaultSharedPreferences(screen).getInt("IsSubIdare", -1);
	}

	private static void assertMember(AbonelikIslemleri screen) {
		// Member view: subscribe and restore are gone and the member panel is shown.
		assertEquals("8 8 0 ", views(screen));
		assertEquals("16-December-2025", text(screen, R.id.lbl_AbonelikBaslangici));
		assertEquals(1, subscribed(screen));
	}

	@Test
	public void opensUnsubscribed() {
		AbonelikIslemleri screen = open();
		assertEquals("Abonelik İşlemleri", screen.getSupportActionBar().getTitle());
		assertEquals(0xFF212121, screen.getWindow().getStatusBarColor());
		assertEquals("Yıllık Abone Olun", text(screen, R.id.lblFiyat));
		assertEquals("0 0 8 ", views(screen));
		assertEquals(0, subscribed(screen));
	}

	@Test
	public void subscribingIsAnsweredUnpaid() {
		AbonelikIslemleri screen = open();
		screen.findViewById(R.id.lyAboneOl).performClick();
		// The toast carries code 3, which is the code billing's r reports for every subscribe.
		assertEquals("İnternet Bağlantınızı kontrol ediniz. (Error Code) :3", ShadowToast.getTextOfLatestToast());
		screen.findViewById(R.id.btnUyeOl).performClick(); // onButUyeOlClicked1
		assertEquals(2, ShadowToast.shownToastCount());
	}

	private static Intent purchaseResult(String signature) {
		// Response code 0 with the purchase data and its signature, the extras this result
		// carries.
		return new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", PURCHASE).putExtra("INAPP_DATA_SIGNATURE", signature);
	}

	@Test
	public void purchaseIsStoredOnlyWhenItsSignatureVerifies() throws Exception {
		AbonelikIslemleri screen = open();
		KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
		Signature signer = Signature.getInstance("SHA1withRSA");
		signer.initSign(keys.getPrivate());
		signer.update(PURCHASE.getBytes("UTF-8"));
		// Signs the same UTF-8 bytes with SHA1withRSA, Base64 without line breaks, matching how
		// k.b1 verifies them.
		String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

		screen.onActivityResult(32459, -1, purchaseResult(signature)); // the app's placeholder key
		// The key billing starts with can't verify a signature made by the test key pair, so the
		// purchase is refused with code 102 and the views stay unsubscribed.
		assertEquals("İnternet Bağlantınızı kontrol ediniz. (Error Code) :102", ShadowToast.getTextOfLatestToast());
		assertEquals("0 0 8 ", views(screen));

		// billing.d is the key that signatures are checked against. The X.509 encoding is what
		// k.b1 decodes, so the same signature now verifies.
		screen.billing.d = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
		screen.onActivityResult(32459, -1, purchaseResult(signature));
		assertMember(screen);
	}

	@Test
	public void restoreFindsAnOwnedSubscriptionOrSaysThereIsNone() {
		AbonelikIslemleri screen = open();
		screen.findViewById(R.id.ly_Hatirla).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Abonelik Bulunamadı !", shadowOf(dialog).getMessage());
		assertEquals(screen.getString(R.string.app_name), shadowOf(dialog).getTitle());
		assertEquals(0, subscribed(screen));

		// Writes a purchase into the subscription cache under a different product id; restoring
		// then finds it and sets IsSubIdare to 1.
		screen.billing.f.i("nevramevzuat_idare_abonelik9", PURCHASE, "");
		screen.findViewById(R.id.ly_Hatirla).performClick();
		assertEquals(1, subscribed(screen));
	}

	@Test
	public void ownedSubscriptionIsShownWhenTheScreenOpens() {
		// The cache is saved in SharedPreferences and reloaded when billing is built, so the
		// second screen finds the purchase on opening.
		open().billing.f.i("nevramevzuat_idare_abonelik", PURCHASE, "");
		assertMember(open());
	}

	@Test
	public void backClosesTheScreenAndDestroyReleasesBilling() {
		ActivityController<AbonelikIslemleri> controller = Robolectric.buildActivity(AbonelikIslemleri.class).setup();
		AbonelikIslemleri screen = controller.get();
		screen.findViewById(R.id.btnDetay).performClick();
		HomeTest.tapNavigation(screen);
		assertTrue(screen.isFinishing());
		controller.destroy();
		// This holds only if destroying the screen unbinds billing's service connection i.
		assertTrue(shadowOf(screen.getApplication()).getUnboundServiceConnections().contains(screen.billing.i));
	}
}
