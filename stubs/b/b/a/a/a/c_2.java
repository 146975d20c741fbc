/*
 * Stand-in for the billing library's processor, in its shrunk form; billing is not rebuilt. It binds to the
 * store's billing service but asks it nothing, lists no product and answers unpaid; it knows only the
 * purchases kept in its caches. Only the members that the app calls.
 */
package b.b.a.a.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
	/** What the app is told: a() purchases restored, b() an error, c() billing ready, d() a product purchased. */
	public interface c_3 {
		void a();

		void b(int errorCode, Throwable error);

		void c();

		void d(String productId, h details);
	}

	private static final int BILLING_UNAVAILABLE = 3;

	public final Context a;
	public IBinder b_4;
	/** The key that purchase signatures are checked against. */
	public String d;
	/** The purchases of in-app products and of subscriptions. */
	public final b e, f;
	public final c_3 g;
	public final ServiceConnection i;
	private final boolean bound;

	public c_2(Context context, String key, c_3 handler) {
		a = context;
		d = key;
		g = handler;
		e = new b(context, b() + ".products.cache");
		f = new b(context, b() + ".subscriptions.cache");
		i = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				b_4 = service;
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
				b_4 = null;
			}
		};
		bound = context.bindService(billingIntent(), i, Context.BIND_AUTO_CREATE);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				g.a();
				g.c();
			}
		});
	}

	private static Intent billingIntent() {
		return new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
	}

	public static boolean j(Context context) {
		return !context.getPackageManager().queryIntentServices(billingIntent(), 0).isEmpty();
	}

	public boolean k() {
		return bound;
	}

	public String b() {
		return a.getPackageName();
	}

	private SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(a);
	}

	public String c(String key, String defaultValue) {
		return prefs().getString(key, defaultValue);
	}

	public void q(String value) {
		prefs().edit().putString(b() + ".purchase.last.v2_6", value).commit();
	}

	public void p(int errorCode, Throwable error) {
		if (g != null) g.b(errorCode, error);
	}

	public boolean n() {
		e.j();
		f.j();
		return true;
	}

	public List<String> m() {
		return new ArrayList<>(f.b_4.keySet());
	}

	public boolean l(String productId) {
		return f.b_4.containsKey(productId);
	}

	/** The store's listing of a subscription: the stand-in store lists none. */
	public g i(String productId) {
		return null;
	}

	/** Subscribes: the stand-in store can't be paid, so this reports that billing is unavailable. */
	public boolean r(Activity activity, String productId) {
		p(BILLING_UNAVAILABLE, null);
		return false;
	}

	public h h(String productId, b cache) {
		e purchase = cache.b_4.get(productId);
		return purchase == null ? null : new h(purchase);
	}
}
