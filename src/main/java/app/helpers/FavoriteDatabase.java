/*
 * Keeps a private SQLite database of user data that starts as a copy of a bundled asset file:
 * favorite articles with notes, judgment favorites with view counts, and marked text ranges in
 * judgments. createDatabase must run before the save methods so the tables exist, and it copies
 * the asset only when no file exists at DB_PATH + DB_NAME. saveFavoriteArticle first reads article
 * and law details from ArticleDatabase, then inserts or updates one row per law and article order
 * number. saveJudgmentFavorite does the same per decision ID. Each save method opens its own new
 * helper and closes it when done.
 */
package app.helpers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Locale;

public class  FavoriteDatabase extends SQLiteOpenHelper {
    public final Context context;

    public SQLiteDatabase db;

    /**
     * DB_PATH is static and every constructor rewrites it to the app's data directory plus
     * "/databases/", so all instances share one path.
     */
    public static String DB_PATH = "";
    private static String DB_NAME = "IDAREFavorite.db3";






    public void createDatabase() {
        //Create Database
        File dbFile = new File(DB_PATH + DB_NAME);
        if (!dbFile.exists()) {

            // Opening and closing through the helper makes SQLiteOpenHelper create the databases
            // directory and a database file, which copyFromAssets then overwrites with the bundled
            // copy.
            this.getReadableDatabase();
            this.close();
            try {
                copyFromAssets();
                Log.e("DatabaseHelperPrivate", "createDatabase database created favorite");
            } catch (IOException e) {
                // Any IOException from the copy is rethrown as an Error, so it is not caught by
                // ordinary catch (Exception) handlers.
                throw new Error("ErrorCopyingDataBase");
            }

        }
    }

    /**
     * onCreate and onUpgrade do nothing because the schema arrives in the copied asset file; the
     * helper version is fixed at 1.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    public FavoriteDatabase(Context context) {
        super(context, DB_NAME, null, 1);
        DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        this.context = context;
        PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Looks up the article row by ID to get its law ID, number, order number and display name,
     * then reads the law's category code and name from Fihrist, and writes them to DetayPrivate3.
     * An existing row for the same law and order number gets only its name, flag and note updated;
     * otherwise a new row is inserted.
     */
    public void saveFavoriteArticle(Context context, int ArticleID, int isFav,String note) {
        String CategoryName = "";
        String ArticleNumber = "";
        String ArticleName = "";
        String RealOrderNumber="";
        int CategoryID = 0, LawID = 0;


        SQLiteDatabase database;
        String queryText = "";

        SQLiteOpenHelper db = new ArticleDatabase(context);
        database = db.getWritableDatabase();
        database.setLocale(new Locale("tr"));
        queryText = "SELECT MevzuatID,MaddeNo,Baslik,MaddeSiraNO,MaddeNoEki,GeciciMadde FROM Detay WHERE ID=" + ArticleID;
        Cursor c = database.rawQuery(queryText, null);
        // If several rows come back, the loop keeps the last one's values; with no row, LawID
        // stays 0 and RealOrderNumber stays empty.
        if ((c.getCount() > 0) && (c.moveToFirst())) {
            do {
                LawID = Integer.valueOf(c.getString(0));
                ArticleNumber = c.getString(1);
                RealOrderNumber= c.getString(3);
                ArticleName = c.getString(c.getColumnIndex("MaddeNo"));
                // Display name example: MaddeNo "12" with MaddeNoEki "A" gives "12/A", while a
                // temporary article (GeciciMadde 1) uses its Baslik instead.
                if (!c.getString(c.getColumnIndex("MaddeNoEki")).trim().isEmpty())
                    ArticleName += "/" + c.getString(c.getColumnIndex("MaddeNoEki"));
                if(c.getInt(c.getColumnIndex("GeciciMadde")) == 1)
                    ArticleName = c.getString(c.getColumnIndex("Baslik"));
            } while (c.moveToNext());
        } //read from master db

        c.close();
        queryText = "SELECT TurKodu,Adi FROM Fihrist WHERE MevzuatID=" + LawID;
        c = database.rawQuery(queryText, null);
        if ((c.getCount() > 0) && (c.moveToFirst())) {
            do {
                CategoryID = Integer.valueOf(c.getString(0));
                CategoryName = c.getString(1);
            } while (c.moveToNext());
        }
        c.close();
        db.close();

        // The article database helper is closed before switching; db now refers to a new
        // FavoriteDatabase, not to this instance.
        db = new FavoriteDatabase(context);

        int SQLRecordID = 0;
        database = db.getWritableDatabase();
        database.setLocale(new Locale("tr"));
        queryText = "SELECT RecordID FROM DetayPrivate3 WHERE MevzuatID=" + LawID + " AND MaddeSiraNO=" + RealOrderNumber;
        c = database.rawQuery(queryText, null);
        if ((c.getCount() > 0) && (c.moveToFirst())) {
            do {
                SQLRecordID = Integer.valueOf(c.getString(0));
            } while (c.moveToNext());
        }

        c.close();
        String SQL = "";
        Object[] bindArgs;
        if (SQLRecordID == 0) {
            SQL = "INSERT INTO DetayPrivate3 (TurKodu,MevzuatID,Adi,MaddeNo,Baslik,MaddeSiraNo,isFavorite,isNotEx) VALUES (";
            SQL += CategoryID + ",";
            SQL += LawID + ",";
            SQL +="?,?,?,"+RealOrderNumber+",";
            // Single quotes in the note become backticks because the note is spliced into the SQL
            // text inside quotes; only the category name, article number and article name are
            // bound as arguments.
            SQL+=isFav+",'"+note.replace("'", "`")+"')";
            bindArgs = new Object[]{CategoryName, ArticleNumber, ArticleName};
        } else {
            SQL = "UPDATE DetayPrivate3 SET Adi=? ";
            SQL += ",isFavorite=" + isFav+",isNotEx='"+note.replace("'", "`")+"' WHERE RecordID="+SQLRecordID;
            bindArgs = new Object[]{CategoryName};
        }

        database.execSQL(SQL, bindArgs);
        db.close();

    }


    /**
     * Reads the existing ictihatPrivate row for the decision and adds one to its view count when
     * isViewed is 1, then writes the flag, note, count and current time. Example: a stored count
     * of 4 with isViewed 1 is saved as 5, and a first visit with isViewed 1 inserts a count of 1.
     */
    public void saveJudgmentFavorite(Context context, int DecisionID, int isFavorite,String note,int isViewed) {

        // toLocaleString follows the device locale, so the stored SonErisim text can differ in
        // format between devices.
        String currentDate = Calendar.getInstance().getTime().toLocaleString();

        String SQL = "";
        SQLiteDatabase database;


        FavoriteDatabase db = new FavoriteDatabase(context);
        int CountViewValue=0;
        int RecordID=0;
        database = db.getWritableDatabase();
        database.setLocale(new Locale("tr"));
            String SQLCount = "SELECT RecordID,ErisimSayisi FROM ictihatPrivate WHERE DavaID="+DecisionID;
            Cursor c = database.rawQuery(SQLCount, null);
            if ((c.getCount() > 0) && (c.moveToFirst())) {
                do {
                    RecordID=Integer.valueOf(c.getString(0));
                    CountViewValue = Integer.valueOf(c.getString(1));


                }
                while (c.moveToNext());
            }

            if(isViewed==1)
                CountViewValue++;

            c.close();

            if(RecordID==0) {
                SQL = "INSERT INTO ictihatPrivate (DavaID,isFavorite,isNot,ErisimSayisi,SonErisim) VALUES (";
                SQL += DecisionID + ",";
                SQL += isFavorite + ",";
                SQL += "'" + note.replace("'", "`") + "',";
                SQL += String.valueOf(CountViewValue) + ",'" + currentDate + "')";
            }
            else
            {

                SQL="UPDATE ictihatPrivate SET isFavorite=";
                SQL+=isFavorite+",isNot='"+note.replace("'", "`")+"',ErisimSayisi="+CountViewValue+", SonErisim='"+currentDate+"' ";
                SQL+="  WHERE RecordID="+RecordID;
            }




            database.execSQL(SQL);
            db.close();

    }


    /**
     * Also releases the handle opened by openDatabase before closing the helper's own connection.
     */
    @Override
    public synchronized void close() {
        if (db != null)
            db.close();
        super.close();
    }

    /**
     * Inserts one ictihatSpan row per call with no duplicate check, so marking the same range
     * twice stores two rows.
     */
    public void addJudgmentSpan(Context context, int DecisionID, int startOffset, int stopOffset,int spanType) {
        String SQL="";
        SQLiteDatabase database;
        FavoriteDatabase db = new FavoriteDatabase(context);

        database = db.getWritableDatabase();
        database.setLocale(new Locale("tr"));

        SQL="INSERT INTO ictihatSpan (DavaID,Start,Stop,SpanType) VALUES (";
        SQL+=DecisionID+",";
        SQL+=startOffset+",";
        SQL+=stopOffset+",";
        SQL+=spanType+")";

        database.execSQL(SQL);
        db.close();

    }


    public final void copyFromAssets() throws IOException {

        //Open your local db as the input streamd
        InputStream myInput = context.getAssets().open(DB_NAME);
        // Path to the just created empty db
        String outFileName = DB_PATH+DB_NAME;
        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();

    }


    public boolean openDatabase() {
        //open the database
        String myPath = DB_PATH + DB_NAME;
        // Opens the copied file directly into the db field, bypassing the helper, with
        // NO_LOCALIZED_COLLATORS set.
        db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        return db != null;
    }

}
