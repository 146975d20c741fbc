/* Stand-in for the billing library's purchase, in its shrunk form: the purchase data (JSON) and its signature. */
package b.b.a.a.a;

public class e {
	public final String a;
	public final String b;

	public e(String purchaseData, String signature) {
		a = purchaseData;
		b = signature;
	}
}
