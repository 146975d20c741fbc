/*
 * Drives the article screen as a user would: it opens a law from the home list, searches by
 * article number within that law and saves favourite notes. Each screen is built from the intent
 * the home really started, so the MevzuatID extra and the Globals.articleId set by the tap both
 * apply.
 */
package com.belnozo.nevramevzuatidare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import app.helpers.FavoriteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LawArticleTest {
	/** Opens the law at the position of the home's list, as a tap on it does. */
	private static kanun_Maddesi_Dinle openLaw(int position) {
		AnaSayfaYeni home = Robolectric.buildActivity(AnaSayfaYeni.class).setup().get();
		((ListView) home.findViewById(R.id.lstMevzuat)).performItemClick(null, position, position);
		return Robolectric.buildActivity(kanun_Maddesi_Dinle.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** The article shown: number, title. */
	private static String shown(kanun_Maddesi_Dinle screen) {
		// For example "Madde 1 Amaç"; the article text is left out.
		return ((TextView) screen.findViewById(R.id.lblMaddeNo)).getText() + " " + ((TextView) screen.findViewById(R.id.lblBaslik)).getText();
	}

	private static Dialog openSearch(kanun_Maddesi_Dinle screen) {
		screen.findViewById(R.id.btnAra).performClick();
		// The newest dialog shown is the search dialog that the button just opened.
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void showsTheLawsFirstArticle() {
		kanun_Maddesi_Dinle screen = openLaw(0);
		// Position 0 is law 1, and its first article is the one shown.
		assertEquals(1, screen.lawId);
		assertEquals("Madde 1 Amaç", shown(screen));
		assertTrue(((TextView) screen.findViewById(R.id.lblMetin)).getText().toString().contains("hizmet şartları"));
	}

	@Test
	public void searchShowsAnArticleOfThisLawOnly() {
		kanun_Maddesi_Dinle screen = openLaw(1);
		Dialog dialog = openSearch(screen);
		EditText number = dialog.findViewById(R.id.txtMaddeNo);

		dialog.findViewById(R.id.btnBul).performClick(); // an empty field
		assertEquals(0, ShadowToast.shownToastCount());
		// An empty field is ignored: there is no toast, and law 2's first article stays shown.
		assertEquals("Madde 1 Kapsam", shown(screen));

		number.setText("3"); // an article of the other law
		dialog.findViewById(R.id.btnBul).performClick();
		assertEquals("Madde Bulunamadı !", ShadowToast.getTextOfLatestToast());
		// The dialog stays open after a miss, so the user can try another number.
		assertTrue(dialog.isShowing());

		number.setText("2/A"); // not a plain number
		dialog.findViewById(R.id.btnBul).performClick();
		// Only the count is checked: this input gives a second toast, and its text is not
		// asserted.
		assertEquals(2, ShadowToast.shownToastCount());

		number.setText("2");
		dialog.findViewById(R.id.btnBul).performClick();
		assertEquals("Madde 2 İdari dava türleri", shown(screen));
		// A hit shows the article and closes the dialog.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void cancelClosesTheSearch() {
		kanun_Maddesi_Dinle screen = openLaw(0);
		Dialog dialog = openSearch(screen);
		dialog.findViewById(R.id.btnIptal).performClick();
		// Cancel only closes the dialog.
		assertFalse(dialog.isShowing());
	}

	/** Saves a note through the favourite dialog's button; gives the one row: RecordID, Adi, Baslik, isFavorite, isNotEx. */
	private static String saveNote(kanun_Maddesi_Dinle screen, String note, int button) {
		screen.findViewById(R.id.btnFavori).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(note);
		dialog.getButton(button).performClick();
		// Lets the main looper run anything the click posted before the row is read.
		shadowOf(Looper.getMainLooper()).idle();
		Cursor c = new FavoriteDatabase(screen).getReadableDatabase().rawQuery("SELECT RecordID, Adi, Baslik, isFavorite, isNotEx FROM DetayPrivate3", null);
		// One row is required, so later saves for the same article must update it instead of
		// adding rows.
		assertEquals(1, c.getCount());
		c.moveToFirst();
		String row = c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4);
		c.close();
		return row;
	}

	@Test
	public void favouriteWithANoteIsSavedThenUpdated() {
		kanun_Maddesi_Dinle screen = openLaw(0);
		// The first save inserts the row for article 1 under the law's name. The second keeps that
		// row and replaces only the note, and İptal changes nothing.
		assertEquals("1|Devlet Memurları Kanunu|1|1|ilk not", saveNote(screen, "ilk not", AlertDialog.BUTTON_POSITIVE));
		assertEquals("1|Devlet Memurları Kanunu|1|1|ikinci not", saveNote(screen, "ikinci not", AlertDialog.BUTTON_POSITIVE));
		assertEquals("1|Devlet Memurları Kanunu|1|1|ikinci not", saveNote(screen, "vazgeçilen", AlertDialog.BUTTON_NEGATIVE));
	}
}
