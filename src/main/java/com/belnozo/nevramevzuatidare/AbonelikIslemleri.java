/*
 * Subscription screen that builds a c_2 billing object in onCreate and passes it callbacks. Those
 * callbacks choose which layouts show: the subscribe and reminder panels, or the member panel with
 * a start date. They also save an IsSubIdare flag of 1 or 0 in the default shared preferences.
 * Purchase results come back through onActivityResult, which records an accepted purchase in one
 * of billing's stores before calling billing.g.d. The restore button checks four product ids in a
 * fixed order and stops at the first one that is owned. onDestroy unbinds the connection held in
 * billing.i.
 */
package com.belnozo.nevramevzuatidare;

import a.b.k.k;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.helpers.Globals;
import app.helpers.ToolbarBackListener;

import b.b.a.a.a.c_2;
import b.b.a.a.a.e;
import b.b.a.a.a.g;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

import org.json.JSONObject;

public class AbonelikIslemleri extends AppCompatActivity {
	public String publicKey = "YOUR_PLAY_LICENSE_KEY";
	public SharedPreferences.Editor prefsEditor;
	public SharedPreferences prefs;
	public c_2 billing;
	public boolean billingReady;

	/**
	 * commit writes synchronously, so the flag is saved before the call returns. prefs must
	 * already be set by onCreate.
	 */
	public void saveSubscriptionFlag(int value) {
		prefsEditor = prefs.edit();
		prefsEditor.putInt("IsSubIdare", value);
		prefsEditor.commit();
	}


	/**
	 * An empty subscription id shows the subscribe and reminder panels. Any other id saves flag 1,
	 * shows the member panel and fills in the start date from the object that billing.h returns
	 * for that id and billing.f.
	 */
	public static void updateSubscriptionView(AbonelikIslemleri ctx, String subscriptionId) {
		LinearLayout LyHatirla = ctx.findViewById(R.id.ly_Hatirla);
		LinearLayout LyAboneOl = ctx.findViewById(R.id.lyAboneOl);
		LinearLayout LyUyeyim = ctx.findViewById(R.id.ly_uyeyim);

		if (subscriptionId == "") {

			LyAboneOl.setVisibility(View.VISIBLE);
			LyHatirla.setVisibility(View.VISIBLE);
			LyUyeyim.setVisibility(View.GONE);
		} else {
			ctx.saveSubscriptionFlag(1);
			LyAboneOl.setVisibility(View.GONE);
			LyHatirla.setVisibility(View.GONE);
			LyUyeyim.setVisibility(View.VISIBLE);
			b.b.a.a.a.h purchase = ctx.billing.h(subscriptionId, ctx.billing.f);
			TextView member = ctx.findViewById(R.id.lbl_AbonelikBaslangici);
			// The pattern gives a two-digit day, the full month name in the default locale and the
			// year, all computed in UTC.
			SimpleDateFormat fmt = new SimpleDateFormat("dd-MMMM-yyyy");
			fmt.setTimeZone(TimeZone.getTimeZone("UTC"));
			member.setText(fmt.format(purchase.e));
		}
	}

	/**
	 * Only request code 32459 with non-null data counts as handled; every other result, and a null
	 * data for that code, goes to the superclass.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		c_2 iab = this.billing;
		boolean handled = false;
		if (requestCode == 32459) {
			if (data == null) {
				Log.e("iabv3", "handleActivityResult: data is null!");
			} else {
				int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
				Log.d("iabv3", String.format("resultCode = %d, responseCode = %d", Integer.valueOf(resultCode),
						Integer.valueOf(responseCode)));
				// A purchase is processed only when resultCode is Activity.RESULT_OK (-1) and
				// RESPONSE_CODE is 0; otherwise the response code is passed to iab.p.
				if (resultCode == -1 && responseCode == 0) {
					String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
					String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
					try {
						JSONObject purchase = new JSONObject(purchaseData);
						String productId = purchase.getString("productId");
						boolean verified = false;
						try {
							// An empty iab.d, a false result or an exception inside k.i.b1 each
							// leave verified false, which reports error 102.
							if (!TextUtils.isEmpty(iab.d) && k.i.b1(productId, iab.d, purchaseData, dataSignature)) {
								verified = true;
							}
						} catch (Exception ex) {
							// a failed check counts as an unverified purchase
						}
						if (verified) {
							// The purchase is recorded in iab.f when the last stored purchase type
							// starts with "subs" or the JSON has autoRenewing, and in iab.e
							// otherwise. For example, JSON with autoRenewing goes to iab.f even if
							// no last purchase is stored.
							String lastPurchase = iab.c(iab.b() + ".purchase.last.v2_6", null);
							((!TextUtils.isEmpty(lastPurchase) && lastPurchase.startsWith("subs") || purchase.has("autoRenewing") ? "subs"
									: "inapp").equals("subs") ? iab.f : iab.e).i(productId, purchaseData, dataSignature);
							if (iab.g != null) {
								iab.g.d(productId, new b.b.a.a.a.h(new e(purchaseData, dataSignature)));
							}
						} else {
							Log.e("iabv3", "Public key signature doesn't match!");
							iab.p(102, null);
						}
					} catch (Exception ex) {
						// JSON failures, such as a missing productId, are reported as error 110
						// with the exception attached.
						Log.e("iabv3", "Error in handleActivityResult", ex);
						iab.p(110, ex);
					}
					iab.q(null);
				} else {
					iab.p(responseCode, null);
				}
				handled = true;
			}
		}
		if (handled == false) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void refreshState() {
	}

	/**
	 * Calls iab.f.j() before each lookup and checks the ids ending in 15, 9 and 6, then the plain
	 * id; the first one found in iab.f.b_4 saves flag 1. If none is found, it saves flag 0, shows
	 * an alert and returns without calling refreshState.
	 */
	public void onButRestoreClicked(View view) {
		c_2 iab = billing;
		iab.n();
		String productId = "";
		iab.f.j();
		if (iab.f.b_4.containsKey("nevramevzuat_idare_abonelik15")) {
			productId = "nevramevzuat_idare_abonelik15";
			saveSubscriptionFlag(1);
			String.format("%s is%s subscribed", productId, "YES");
		} else {

			iab.f.j();
			if (iab.f.b_4.containsKey("nevramevzuat_idare_abonelik9")) {
				productId = "nevramevzuat_idare_abonelik9";
				saveSubscriptionFlag(1);
				String.format("%s is%s subscribed", productId, "YES");
			} else {
				iab.f.j();
				if (iab.f.b_4.containsKey("nevramevzuat_idare_abonelik6")) {
					productId = "nevramevzuat_idare_abonelik6";
					saveSubscriptionFlag(1);
					String.format("%s is%s subscribed", productId, "YES");
				} else {
					iab.f.j();
					if (iab.f.b_4.containsKey("nevramevzuat_idare_abonelik")) {
						productId = "nevramevzuat_idare_abonelik";
						saveSubscriptionFlag(1);
						String.format("%s is%s subscribed", productId, "YES");
					} else

					{
						saveSubscriptionFlag(0);
						AlertDialog.Builder builder = new AlertDialog.Builder(this);
						builder.setTitle(getResources().getString(R.string.app_name));
						builder.setIcon(R.drawable.nevramevzuatlogo);
						builder.setMessage("Abonelik Bulunamadı !");
						builder.setNeutralButton("OK", null);
						AlertDialog dlg = builder.create();
						dlg.show();
						return;
					}
				}
			}
		}

		refreshState();
	}

	public void onButUyeOlClicked1(View view) {
		billing.r(this, "nm_tmk_abonelik");


		Log.d("Idareevzuati", "Launching purchase flow for infinite gas subscription.");

	}


	public void onButDetailClicked(View view) {

		g details;

		details = billing.i("nevramevzuat_idare_abonelik");
		if (details != null) {
			details.toString();
		}
		refreshState();
	}

	// We're being destroyed. It's important to dispose of the helper here!
	@Override
	public void onDestroy() {

		// The connection is unbound only when billing exists and iab.k() is true; b_4 is cleared
		// after the attempt even if unbinding threw.
		c_2 iab = this.billing;
		if (iab != null && iab.k()) {
			ServiceConnection connection = iab.i;
			if (connection != null) {
				try {
					iab.a.unbindService(connection);
				} catch (Exception ex) {
					Log.e("iabv3", "Error in release", ex);
				}
				iab.b_4 = null;
			}
		}

		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.uyelik);
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setNavigationIcon(R.drawable.ic_chevron_left);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Abonelik İşlemleri");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		Globals.setStatusBarColor(this, R.color.grey_900);
		toolbar.setNavigationOnClickListener(new ToolbarBackListener(this));

		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		TextView txtIade = findViewById(R.id.textView32);

		txtIade.setMovementMethod(LinkMovementMethod.getInstance());
		txtIade.setText(Html.fromHtml("<a href=https://support.google.com/googleplay/answer/7018481?co=GENIE.Platform%3DAndroid&hl=tr>Yenilenme iptali ve Ücret İadesi hakkında yardım için tıklayın</a>"));

		TextView txtAbonelikler = findViewById(R.id.txtAbonelikler);
		txtAbonelikler.setMovementMethod(LinkMovementMethod.getInstance());
		txtAbonelikler.setText(Html.fromHtml("<a href=https://play.google.com/store/account/subscriptions>Aboneliklerinizi Görüntüleyin</a>"));

		if (c_2.j(AbonelikIslemleri.this) == false)//install etmemis
		{
			refreshState();
		}

		final LinearLayout iLyUyeOl = findViewById(R.id.lyAboneOl);
		// The click uses billing, which is assigned later in onCreate; clicks can only arrive
		// after onCreate returns, so the field is set by then.
		iLyUyeOl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				billing.r(AbonelikIslemleri.this, "nevramevzuat_idare_abonelik");
			}
		});

		// Callback b shows the error code in a toast and resets the view to the not-subscribed
		// state. Callback d shows the member panel for the product id it receives.
		billing = new c_2(this, publicKey, new c_2.c_3() {
			@Override
			public void b(int errorCode, Throwable error) {
				Toast.makeText(AbonelikIslemleri.this, "İnternet Bağlantınızı kontrol ediniz. (Error Code) :" + errorCode, Toast.LENGTH_LONG).show();
				updateSubscriptionView(AbonelikIslemleri.this, "");
			}

			@Override
			public void d(String productId, b.b.a.a.a.h details) {
				refreshState();
				updateSubscriptionView(AbonelikIslemleri.this, productId);
			}

			@Override
			public void a() {
				refreshState();
				ArrayList<String> availableList = (ArrayList<String>) (ArrayList) billing.m();
				for (String sku : availableList) {
					if (billing.l(sku)) {
						Log.d("Idareevzuati", "Owned Subscription: " + sku);
						updateSubscriptionView(AbonelikIslemleri.this, sku);

					}
				}
			}

			@Override
			public void c() {
				refreshState();
				billingReady = true;

				g details;
				details = billing.i("nevramevzuat_idare_abonelik");
				String subSummary = "";
				if (details != null)
					subSummary = "1 Yıl  (" + details.g + " " + details.f + ")";
				else
					subSummary = "Yıllık Abone Olun";

				TextView txtTmkPrice = AbonelikIslemleri.this.findViewById(R.id.lblFiyat);
				txtTmkPrice.setText(subSummary);


				if (billing.n()) {
					refreshState();
					ArrayList<String> availableList = (ArrayList<String>) (ArrayList) billing.m();
					boolean anyOwned = false;
					for (String sku : availableList) {
						if (billing.l(sku)) {
							Log.d("Idareevzuati", "Owned Subscription: " + sku);
							updateSubscriptionView(AbonelikIslemleri.this, sku);
							anyOwned = true;
						}
					}
					if (anyOwned == false) {
						saveSubscriptionFlag(0);
					}
				}
			}
		});
	}
}
