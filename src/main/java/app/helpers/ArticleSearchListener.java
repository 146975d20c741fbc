/*
 * Handles the search button of an article-lookup dialog. It finds the entered article number
 * within the current law in the detay table; on a match it stores the row ID in Globals.articleId,
 * asks the screen to show that article and closes the dialog. With no match it shows a toast and
 * leaves the dialog open.
 */
package app.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.belnozo.nevramevzuatidare.kanun_Maddesi_Dinle;

import java.util.Locale;

public class ArticleSearchListener implements View.OnClickListener {
	private final Activity hostActivity;
	private final EditText searchField;
	private final Dialog dialog;
	private final kanun_Maddesi_Dinle lawArticleScreen;

	public ArticleSearchListener(kanun_Maddesi_Dinle lawArticleScreen, Activity hostActivity, EditText searchField, Dialog dialog) {
		this.lawArticleScreen = lawArticleScreen;
		this.hostActivity = hostActivity;
		this.searchField = searchField;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The database is opened and the screen's database field is replaced before the
		// empty-input check, so even an empty search leaves the screen holding a fresh readable
		// handle.
		lawArticleScreen.databaseHelper.openDatabase();
		lawArticleScreen.database = lawArticleScreen.databaseHelper.getReadableDatabase();
		lawArticleScreen.database.setLocale(new Locale("tr"));

		InputMethodManager mgr = (InputMethodManager) lawArticleScreen.getSystemService(Context.INPUT_METHOD_SERVICE);

		if (searchField.getText().toString().isEmpty()) return;

		String SQL = "SELECT ID FROM detay WHERE MevzuatID=" + lawArticleScreen.lawId + " AND MaddeNo = ? ";

		Cursor c = lawArticleScreen.database.rawQuery(SQL, new String[]{searchField.getText().toString()});
		// Only the first row is used when several rows in the same law share the entered article
		// number.
		if (c.getCount() > 0) {
			if (c.moveToFirst()) {
				Globals.articleId = c.getString(c.getColumnIndex("ID"));
				mgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
				lawArticleScreen.showArticle();
				dialog.dismiss();
			}
		} else {
			Toast.makeText(lawArticleScreen, "Madde Bulunamadı !", Toast.LENGTH_SHORT).show();
		}

		c.close();
	}
}
