/*
 * Home screen setup: installs both database files, loads every law from Fihrist in MevzuatID
 * order, lists their names and wires five buttons to their screens. Tapping a law looks up its
 * first article and puts that article's ID in the static Globals.articleId. It then starts the
 * article screen with the law's ID as the MevzuatID extra, and that screen reads both.
 */
package com.belnozo.nevramevzuatidare;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.helpers.ArticleDatabase;
import app.helpers.FavoriteDatabase;
import app.helpers.Globals;

import java.util.ArrayList;
import java.util.List;

/** The home: installs the databases, lists the laws of Fihrist and opens the other screens. */
public class AnaSayfaYeni extends AppCompatActivity {
	private SQLiteDatabase database;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ana_sayfa);
		// Both files must be installed before the query below; each call copies only when its file
		// is missing.
		new FavoriteDatabase(this).createDatabase();
		ArticleDatabase articles = new ArticleDatabase(this);
		articles.createDatabase();
		database = articles.getReadableDatabase();

		// Kept parallel to lawNames, so the list position that is tapped indexes the law's ID
		// here.
		final List<Integer> lawIds = new ArrayList<>();
		List<String> lawNames = new ArrayList<>();
		Cursor c = database.rawQuery("SELECT MevzuatID, Adi FROM Fihrist ORDER BY MevzuatID", null);
		while (c.moveToNext()) {
			lawIds.add(c.getInt(0));
			lawNames.add(c.getString(1));
		}
		c.close();
		ListView laws = findViewById(R.id.lstMevzuat);
		laws.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lawNames));
		laws.setOnItemClickListener((parent, view, position, id) -> openLaw(lawIds.get(position)));

		opens(R.id.btnGuncellemeler, Guncellemeler.class);
		opens(R.id.btnIctihatlar, ictihatlar.class);
		opens(R.id.btnEkBelgeler, EkBelgeler.class);
		opens(R.id.btnIlgiliMevzuat, Ilgili_Mevzuat.class);
		opens(R.id.btnAbonelik, AbonelikIslemleri.class);
	}

	private void opens(int buttonId, Class<?> screen) {
		findViewById(buttonId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
	}

	private void openLaw(int lawId) {
		// The first article is chosen by MaddeSiraNO, not by ID: for law 2 this gives ID 202. With
		// no row, articleId keeps its earlier value.
		Cursor c = database.rawQuery("SELECT ID FROM Detay WHERE MevzuatID=? ORDER BY MaddeSiraNO LIMIT 1", new String[]{String.valueOf(lawId)});
		if (c.moveToFirst()) Globals.articleId = c.getString(0);
		c.close();
		startActivity(new Intent(this, kanun_Maddesi_Dinle.class).putExtra("MevzuatID", lawId));
	}
}
