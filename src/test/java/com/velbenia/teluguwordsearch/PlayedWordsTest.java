/*
 * Robolectric tests showing that words from finished games are left out of later games until fewer
 * than nine unplayed words remain. englishWords reads every English word straight from the word
 * database. play records a list as played by starting CompletedActivity with it as game_words, as
 * a finished game would. Then startGame builds a new game whose words are checked against what is
 * left.
 */
package com.velbenia.teluguwordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;

import app.db.WordDatabase;

import com.velbenia.teluguwordsearch.classes.WordPlacement;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PlayedWordsTest extends AppTestBase {

    /** All English words of the word data, as the game shows them. */
    private List<String> englishWords() {
        // The language is set before the database is opened so the English table is the one used.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("language", "en").commit();
        WordDatabase data = new WordDatabase(context);
        // initialize is called before the raw query so the database can be queried.
        data.initialize();
        List<String> words = new ArrayList<>();
        // try-with-resources closes the cursor before the database itself is closed.
        try (Cursor rows = data.database.rawQuery("SELECT EnglishWord FROM EnWords", null)) {
            while (rows.moveToNext()) {
                words.add(rows.getString(0));
            }
        }
        data.close();
        return words;
    }

    /** Records the words as played, the way a finished game does. */
    private void play(List<String> words) {
        start(CompletedActivity.class, new Intent(context, CompletedActivity.class).putExtra("time", "00:10")
                .putExtra("time_mode", "no_timer").putExtra("game_words", words.toArray(new String[0])));
    }

    @Test
    public void aLaterGameLeavesOutThePlayedWords() {
        List<String> words = englishWords();
        // The last 20 words stay unplayed, which is more than the nine a game needs.
        List<String> unplayed = words.subList(words.size() - 20, words.size());
        play(words.subList(0, words.size() - 20));
        GameEnActivity game = startGame("en", R.id.btn_PlayEn);
        assertEquals(9, game.wordList.size());
        for (WordPlacement word : game.wordList) {
            // Every placed word must be one of those 20.
            assertTrue(word.word, unplayed.contains(word.word));
        }
    }

    @Test
    public void allWordsComeBackOnceFewerThanNineAreLeft() {
        List<String> words = englishWords();
        // Only 5 words are left unplayed, fewer than nine, yet the new game still gets all nine
        // words.
        play(words.subList(0, words.size() - 5));
        assertEquals(9, startGame("en", R.id.btn_PlayEn).wordList.size());
    }
}
