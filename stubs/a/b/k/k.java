/*
 * Stand-in for the billing library's signature check, in its shrunk form (not the library itself):
 * only the member that the app calls.
 */
package a.b.k;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class k {
	public static final k i = new k();

	/** Whether the purchase data is signed by the private key of the base64 X.509 public key given (SHA1withRSA). */
	public boolean b1(String productId, String key, String purchaseData, String signature) {
		try {
			PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
			Signature check = Signature.getInstance("SHA1withRSA");
			check.initVerify(publicKey);
			check.update(purchaseData.getBytes("UTF-8"));
			return check.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			return false;
		}
	}
}
