/*
 * Copies the SQLite file shipped in the assets into the app's database folder on first run, then
 * opens that copy. createDatabase must run before openDatabase or getReadableDatabase, or they
 * would find an empty file. The tables come only from the asset, since onCreate and onUpgrade do
 * nothing.
 */
package app.helpers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The main database (laws in Fihrist, their articles in Detay), installed from the assets like FavoriteDatabase. */
public class ArticleDatabase extends SQLiteOpenHelper {
    private static final String DB_NAME = "IDARE.db3";

    public final Context context;

    public SQLiteDatabase db;

    public ArticleDatabase(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
    }

    public void createDatabase() {
        File dbFile = context.getDatabasePath(DB_NAME);
        // An existing file is kept as is, so the asset is copied at most once per install.
        if (dbFile.exists()) return;
        // Opening and then closing creates the database folder before the stream writes the copy
        // into it.
        this.getReadableDatabase();
        this.close();
        try (InputStream input = context.getAssets().open(DB_NAME); OutputStream output = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
        } catch (IOException e) {
            throw new Error("ErrorCopyingDataBase");
        }
    }

    public boolean openDatabase() {
        db = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        return db != null;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }
}
