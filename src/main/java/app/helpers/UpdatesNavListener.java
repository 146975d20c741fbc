/*
 * Click listener that starts AnaSayfaYeni from the updates screen and then finishes the updates
 * screen, so pressing back on the new screen does not return to it.
 */
package app.helpers;

import android.content.Intent;
import android.view.View;

import com.belnozo.nevramevzuatidare.AnaSayfaYeni;
import com.belnozo.nevramevzuatidare.Guncellemeler;

public class UpdatesNavListener implements View.OnClickListener {
	private final Guncellemeler updatesScreen;

	public UpdatesNavListener(Guncellemeler updatesScreen) {
		this.updatesScreen = updatesScreen;
	}

	@Override
	public void onClick(View view) {
		Intent i = new Intent();
		i.setClass(updatesScreen, AnaSayfaYeni.class);
		updatesScreen.startActivity(i);
		updatesScreen.finish();
	}
}
