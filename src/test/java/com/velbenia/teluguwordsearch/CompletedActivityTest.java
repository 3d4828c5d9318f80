/*
 * Robolectric tests of the completion screen. Each test starts CompletedActivity with a saved
 * language, a time mode and nine words, as a finished game would. It then checks what the screen
 * stores and shows, and which screen each button opens. finish writes the language with commit, so
 * the screen can read it when it is created. next clicks a view and returns the class name of the
 * activity that the click started.
 */
package com.velbenia.teluguwordsearch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.widget.TextView;

import app.dialog.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class CompletedActivityTest extends AppTestBase {
    /**
     * Nine words, matching the nine rows that the first test expects in the English table.
     */
    static final String[] WORDS = {"MOTHER", "FATHER", "MILK", "WATER", "HOUSE", "BOOK", "TREE", "FLOWER", "FRUIT"};

    private CompletedActivity finish(String language, String timeMode, String[] words) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("language", language).commit();
        // The time string is passed through unchanged; the first test expects the same text on
        // screen.
        return start(CompletedActivity.class, new Intent(context, CompletedActivity.class)
                .putExtra("time", "01:23").putExtra("time_mode", timeMode).putExtra("game_words", words));
    }

    private static String next(CompletedActivity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        // getNextStartedActivity removes the recorded intent, so each call sees only the activity
        // started after the previous call.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void storesTheWordsLogsAndShowsTimeAndCoins() {
        // Coins are seeded before the start, which shows that the screen reads the saved total
        // rather than the default of 100 that coins() uses.
        AppUtils.putInt(context, "coins_left", 120);
        CompletedActivity done = finish("en", "no_timer", WORDS);
        try (SQLiteDatabase db = context.openOrCreateDatabase("CompletedWordsDB", 0, null);
             Cursor rows = db.rawQuery("SELECT EnWord FROM CompletedEnWords", null)) {
            // One row per word: the screen writes the English table because the saved language is
            // en.
            assertEquals(9, rows.getCount());
        }
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.contains("english_game_completed")));
        assertEquals("01:23", ((TextView) done.findViewById(R.id.tv_CompletedTimeTaken)).getText().toString());
        assertEquals("120", ((TextView) done.findViewById(R.id.tv_CompletedTotalCoins)).getText().toString());
        assertEquals("Well done! You found all the words.", ((TextView) done.findViewById(R.id.tv_CompletedTitle)).getText().toString());
    }

    @Test
    public void buttonsPlayAgainShowMeaningsGoHomeShareAndRate() {
        CompletedActivity done = finish("te", "timer", WORDS);
        assertEquals("శభాష్! మీరు అన్ని పదాలను కనుగొన్నారు.", ((TextView) done.findViewById(R.id.tv_CompletedTitle)).getText().toString());
        done.findViewById(R.id.btn_PlayAgain).performClick();
        Intent again = shadowOf(done).getNextStartedActivity();
        assertEquals(GameEnActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("timer", again.getStringExtra("time_mode"));
        // Play again must finish this screen, not leave it under the new game.
        assertTrue(done.isFinishing());

        done = finish("te", "no_timer", WORDS);
        done.findViewById(R.id.btn_CompletedWordsMeanings).performClick();
        assertArrayEquals(WORDS, shadowOf(done).getNextStartedActivity().getStringArrayExtra("game_words"));
        done.findViewById(R.id.btn_CompletedHome).performClick();
        Intent home = shadowOf(done).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Back acts like the home button and clears the stack down to MainActivity.
        done.onBackPressed();
        Intent back = shadowOf(done).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        done.findViewById(R.id.iv_CompletedShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(done).getNextStartedActivity().getAction());
        done.findViewById(R.id.iv_CompletedRate).performClick();
        assertEquals("market://details?id=com.velbenia.teluguwordsearch", shadowOf(done).getNextStartedActivity().getDataString());

        // Weekly mode is static state, so it stays set for the rest of this test; cleanState
        // resets it before the next test.
        AppUtils.isWeeklyMode = true;
        done = finish("te", "no_timer", WORDS);
        assertEquals("ఈ వారం ఆట", ((TextView) done.findViewById(R.id.btn_PlayAgain)).getText().toString());
        assertEquals(WeeklyGameActivity.class.getName(), next(done, R.id.btn_PlayAgain));
    }
}
