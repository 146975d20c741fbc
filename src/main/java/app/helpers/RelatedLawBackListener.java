/*
 * Click listener that forwards any click on its view to the related-law screen's onBackPressed,
 * acting like the back key.
 */
package app.helpers;

import android.view.View;

import com.belnozo.nevramevzuatidare.Ilgili_Mevzuat;

public class RelatedLawBackListener implements View.OnClickListener  {
	private final Ilgili_Mevzuat relatedLawScreen;

	public RelatedLawBackListener(Ilgili_Mevzuat relatedLawScreen) {
		this.relatedLawScreen = relatedLawScreen;
	}

	@Override
	public void onClick(View view) {
		relatedLawScreen.onBackPressed();
	}
}
