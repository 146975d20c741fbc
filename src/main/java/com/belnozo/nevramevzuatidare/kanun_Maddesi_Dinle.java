/*
 * Article screen: shows the Detay row whose ID is the static Globals.articleId and keeps the
 * intent's MevzuatID in lawId. The search button opens a dialog whose buttons get helper listeners
 * built with this activity. The favourite button saves a typed note for the current article
 * through FavoriteDatabase.
 */
package com.belnozo.nevramevzuatidare;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.helpers.ArticleDatabase;
import app.helpers.ArticleSearchListener;
import app.helpers.CancelDialogListener;
import app.helpers.DismissKeyboardListener;
import app.helpers.FavoriteDatabase;
import app.helpers.Globals;
import app.helpers.ToolbarBackListener;

/** Shows the article Globals.articleId of the law given by the intent's MevzuatID. */
public class kanun_Maddesi_Dinle extends ToolbarScreen {
	public ArticleDatabase databaseHelper;
	public SQLiteDatabase database;
	public int lawId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showWithToolbar(R.layout.kanun_maddesi, "Kanun Maddesi", new ToolbarBackListener(this));
		databaseHelper = new ArticleDatabase(this);
		// This is 0 when the extra is missing. It is public, like the database fields, so helpers
		// given this activity can read it.
		lawId = getIntent().getIntExtra("MevzuatID", 0);
		findViewById(R.id.btnAra).setOnClickListener(v -> showSearchDialog());
		findViewById(R.id.btnFavori).setOnClickListener(v -> showFavoriteDialog());
		showArticle();
	}

	public void showArticle() {
		// Each call reopens the file and re-reads Globals.articleId. openDatabase fills
		// databaseHelper.db, while the query uses the helper's own connection.
		databaseHelper.openDatabase();
		database = databaseHelper.getReadableDatabase();
		Cursor c = database.rawQuery("SELECT MaddeNo, MaddeNoEki, Baslik, MaddeMetni, GeciciMadde FROM Detay WHERE ID=?", new String[]{Globals.articleId});
		if (c.moveToFirst()) {
			// MaddeNo 2 with suffix A gives "2/A"; a blank suffix gives "2". GeciciMadde 1
			// prefixes "Geçici Madde", and any other value gives "Madde".
			String number = c.getString(0) + (c.getString(1).trim().isEmpty() ? "" : "/" + c.getString(1));
			((TextView) findViewById(R.id.lblMaddeNo)).setText((c.getInt(4) == 1 ? "Geçici Madde " : "Madde ") + number);
			((TextView) findViewById(R.id.lblBaslik)).setText(c.getString(2));
			((TextView) findViewById(R.id.lblMetin)).setText(c.getString(3));
		}
		c.close();
	}

	private void showSearchDialog() {
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.madde_ara);
		EditText searchField = dialog.findViewById(R.id.txtMaddeNo);
		dialog.findViewById(R.id.btnBul).setOnClickListener(new ArticleSearchListener(this, this, searchField, dialog));
		dialog.findViewById(R.id.btnIptal).setOnClickListener(new DismissKeyboardListener(this, this, dialog));
		dialog.show();
	}

	private void showFavoriteDialog() {
		final EditText note = new EditText(this);
		// Kaydet parses the article ID as an int, so the ID must be numeric. LawArticleTest shows
		// a second save replacing the note of the same row, and İptal saving nothing.
		new AlertDialog.Builder(this)
				.setTitle("Favorilere Ekle")
				.setView(note)
				.setPositiveButton("Kaydet", (dialog, which) -> new FavoriteDatabase(this)
						.saveFavoriteArticle(this, Integer.parseInt(Globals.articleId), 1, note.getText().toString()))
				.setNegativeButton("İptal", new CancelDialogListener(this))
				.show();
	}
}
