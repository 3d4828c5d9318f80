package com.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.dialog.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The words already played in the saved language, read from the tables that CompletedActivity
 * writes in CompletedWordsDB.
 */
public class PlayedWords {

    /**
     * Throws if no game in this language has been completed yet (the table is missing). Once
     * fewer than nine of the totalRows words would be left unplayed, it returns no words, so
     * every word can come again.
     */
    public static List<String> get(Context context, long totalRows) {
        boolean english = "en".equals(AppUtils.getString(context, "language", null));
        List<String> words = new ArrayList<>();
        SQLiteDatabase database = context.openOrCreateDatabase("CompletedWordsDB", Context.MODE_PRIVATE, null);
        try (Cursor cursor = database.rawQuery(english ? "SELECT DISTINCT EnWord FROM CompletedEnWords"
                : "SELECT DISTINCT TeWord FROM CompletedTeWords", null)) {
            while (cursor.moveToNext()) {
                words.add(cursor.getString(0));
            }
        } finally {
            database.close();
        }
        if (totalRows - words.size() < 9) {
            words.clear();
        }
        return words;
    }
}
