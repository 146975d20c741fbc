/* Stand-in for the billing library's transaction details, in its shrunk form: the purchase's date (e). */
package b.b.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class h {
	public final Date e;

	public h(e purchase) {
		Date time;
		try {
			time = new Date(new JSONObject(purchase.a).getLong("purchaseTime"));
		} catch (JSONException ex) {
			time = null;
		}
		e = time;
	}
}
