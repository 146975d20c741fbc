/*
 * Stand-in for the billing library's purchase cache, in its shrunk form: the purchases of one kind by
 * product id (b_4), kept in the app's SharedPreferences.
 */
package b.b.a.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class b {
	private final SharedPreferences prefs;
	private final String key;
	public final Map<String, e> b_4 = new HashMap<>();

	public b(Context context, String key) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		this.key = key;
		j();
	}

	/** Reloads the purchases from the preferences. */
	public void j() {
		b_4.clear();
		try {
			JSONObject all = new JSONObject(prefs.getString(key, "{}"));
			for (Iterator<String> ids = all.keys(); ids.hasNext(); ) {
				String productId = ids.next();
				JSONArray purchase = all.getJSONArray(productId);
				b_4.put(productId, new e(purchase.getString(0), purchase.getString(1)));
			}
		} catch (JSONException ex) {
			b_4.clear();
		}
	}

	/** Stores a purchase. */
	public void i(String productId, String purchaseData, String signature) {
		b_4.put(productId, new e(purchaseData, signature));
		JSONObject all = new JSONObject();
		try {
			for (Map.Entry<String, e> purchase : b_4.entrySet()) {
				all.put(purchase.getKey(), new JSONArray().put(purchase.getValue().a).put(purchase.getValue().b));
			}
		} catch (JSONException ex) {
			throw new IllegalStateException(ex);
		}
		prefs.edit().putString(key, all.toString()).commit();
	}
}
