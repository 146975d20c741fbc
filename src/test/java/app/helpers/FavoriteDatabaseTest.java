/*
 * Tests FavoriteDatabase on files installed by really starting the home activity under
 * Robolectric. It checks that the file is installed once, that a judgment favourite is inserted
 * and then updated, and that a span is stored.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.belnozo.nevramevzuatidare.AnaSayfaYeni;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoriteDatabaseTest {
	private AnaSayfaYeni app;
	private FavoriteDatabase favorites;

	@Before
	public void startTheApp() {
		app = Robolectric.buildActivity(AnaSayfaYeni.class).setup().get();
		favorites = new FavoriteDatabase(app);
	}

	/** The one row that the query gives, its columns joined by '|'. */
	private String row(String sql) {
		Cursor c = favorites.getReadableDatabase().rawQuery(sql, null);
		// Exactly one row is required, so a save that added a second row instead of updating the
		// first would fail here.
		assertEquals(1, c.getCount());
		c.moveToFirst();
		StringBuilder row = new StringBuilder(c.getString(0));
		for (int i = 1; i < c.getColumnCount(); i++) row.append('|').append(c.getString(i));
		c.close();
		return row.toString();
	}

	@Test
	public void createDatabaseInstallsTheFileOnce() {
		assertTrue(app.getDatabasePath("IDAREFavorite.db3").exists());
		favorites.addJudgmentSpan(app, 1, 2, 3, 4);
		favorites.close();
		favorites.createDatabase();
		assertTrue(favorites.openDatabase());
		// The span written before createDatabase is still there, so the existing file was not
		// replaced by the asset.
		assertEquals(1, favorites.db.rawQuery("SELECT DavaID FROM ictihatSpan", null).getCount());
	}

	@Test
	public void judgmentFavoriteIsInsertedThenUpdatedCountingViews() {
		String query = "SELECT RecordID, isFavorite, isNot, ErisimSayisi FROM ictihatPrivate WHERE SonErisim <> ''";
		favorites.saveJudgmentFavorite(app, 7, 1, "not", 1);
		assertEquals("1|1|not|1", row(query));
		favorites.saveJudgmentFavorite(app, 7, 0, "Ali'nin notu", 0);
		// The apostrophe is stored as a backtick. ErisimSayisi goes 1, 1, 2 across the three
		// calls: after the insert it grew only on the call whose last argument is 1.
		assertEquals("1|0|Ali`nin notu|1", row(query));
		favorites.saveJudgmentFavorite(app, 7, 1, "", 1);
		assertEquals("1|1||2", row(query));
	}

	@Test
	public void judgmentSpanIsStored() {
		favorites.addJudgmentSpan(app, 7, 10, 20, 2);
		assertEquals("7|10|20|2", row("SELECT DavaID, Start, Stop, SpanType FROM ictihatSpan"));
	}
}
