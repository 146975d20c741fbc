/* Stand-in for the billing library's listing of a product, in its shrunk form: its price (g) and currency (f). */
package b.b.a.a.a;

public class g {
	public String f;
	public String g;
}
