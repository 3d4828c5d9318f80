/*
 * Opens a bundled SQLite asset database and looks up a word's meaning in either the English or the
 * Telugu table, chosen by the saved language. initialize() must run before either lookup, because
 * it opens the database and sets tableName; until then both fields are null.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.dialog.AppUtils;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class WordDatabase extends SQLiteAssetHelper {
    public SQLiteDatabase database;
    public Context context;
    public String tableName;
    public String keyColumn;

    //Constructor
    public WordDatabase(Context context) {
        super(context, "TWSData3.db", null, 1);
        setForcedUpgrade();
        this.context = context;
    }

    // Find English meaning for a given Telugu word
    public String findEnglishMeaning(String teluguWord){
        String query = "SELECT * FROM " + tableName + " WHERE TeluguWord = ?";
        // The word is trimmed and bound as a parameter, but the table name is concatenated into
        // the query, so it must be the value set by initialize().
        Cursor cursor = database.rawQuery(query, new String[]{teluguWord.trim()});
        // Only the first matching row is read, so the caller must pass a word that exists in the
        // table.
        cursor.moveToFirst();
        String englishMeaning = cursor.getString(cursor.getColumnIndex("EnglishMeaning")).trim();
        cursor.close();
        return englishMeaning;
    }

    // Find Telugu meaning for a given English word
    public String findTeluguMeaning(String englishWord){
        String query = "SELECT * FROM " + tableName + " WHERE EnglishWord = ?";
        Cursor cursor = database.rawQuery(query, new String[]{englishWord.trim()});
        cursor.moveToFirst();
        String teluguMeaning = cursor.getString(cursor.getColumnIndex("TeluguMeaning")).trim();
        cursor.close();
        return teluguMeaning;
    }

    public void initialize()
    {
        database= getReadableDatabase();

        String language = AppUtils.getString(context, "language", null);
        // Any saved language other than en selects the Telugu table, and the language preference
        // must already be saved.
        tableName = language.equals("en") ? "EnWords" : "TeWords";
        keyColumn = language.equals("en") ? "EnglishWord" : "TeluguWord";
    }
}
