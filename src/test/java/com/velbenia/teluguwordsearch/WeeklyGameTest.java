/*
 * Tests the weekly games against a local content server that is started on a free port for each
 * test, with the language saved as Telugu. The content.server system property points
 * AppUtils.contentServer at that server, and it is cleared after each test. openList starts the
 * list from the Telugu mode screen and waits until the first page is listed. playFirstGame then
 * taps the first row, checks the extras it sends, and waits until the board takes swipes.
 */
package com.velbenia.teluguwordsearch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import app.dialog.AppUtils;

import com.sun.net.httpserver.HttpServer;
import com.velbenia.teluguwordsearch.classes.WordPlacement;

import contentserver.ContentServer;

import java.io.IOException;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The weekly games, served by the content server stand-in on this machine. */
public class WeeklyGameTest extends AppTestBase {
    /**
     * The nine words of game 1 in the order the server lists them; the test expects the game's
     * word list in the same order.
     */
    private static final String[] GAME_1 = {"పులి", "సింహం", "ఏనుగు", "కోతి", "గుర్రం", "కుందేలు", "ఆవు", "జింక", "నక్క"};
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which getAddress reads back.
        server = ContentServer.start(0, Path.of("stubs/contentserver/weekly_games.txt"));
        System.setProperty("content.server", "http://127.0.0.1:" + server.getAddress().getPort());
        // commit writes at once, so the saved language is there before any screen reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("language", "te").commit();
    }

    @After
    public void stopServer() {
        // Once the property is cleared, contentServer falls back to its default URL.
        System.clearProperty("content.server");
        server.stop(0);
    }

    private WeeklyGameActivity openList() {
        WeeklyGameActivity list = clickToStart(start(ModeTeActivity.class, null), R.id.btn_WeeklyGameTe, WeeklyGameActivity.class);
        // loadGames moves page from 1 to 2 only after a successful fetch, so this waits until the
        // first page is listed, not just requested.
        waitFor(() -> list.page == 2);
        return list;
    }

    private GameEnActivity playFirstGame() {
        WeeklyGameActivity list = openList();
        // A null view works here: the click listener passes the view only to clickEffect, which
        // does not use it.
        list.listView.performItemClick(null, 0, 0);
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals("1", play.getStringExtra("GameID"));
        assertEquals("no_timer", play.getStringExtra("time_mode"));
        return waitForBoard(start(GameEnActivity.class, play));
    }

    @Test
    public void listShowsTheFirstPageOfGames() {
        WeeklyGameActivity list = openList();
        assertEquals(4, list.adapter.getCount());
        View row = list.adapter.getView(0, null, list.listView);
        assertEquals("ఆట 1", ((TextView) row.findViewById(R.id.tv_WeeklyGameNumber)).getText().toString());
        assertEquals("జంతువులు", ((TextView) row.findViewById(R.id.tv_WeeklyGameName)).getText().toString());
        assertFalse(list.progressDialog.isShowing());
        assertSame(list.adView, list.adContainer.getChildAt(0));
    }

    @Test
    public void scrollingToTheEndLoadsMorePagesUpToPageSix() {
        WeeklyGameActivity list = openList();
        AbsListView.OnScrollListener scrolling = shadowOf(list.listView).getOnScrollListener();
        // Each pass scrolls to the last row, reports an idle scroll, then waits until page reaches
        // the loop's number and the progress dialog is closed.
        for (int page = 3; page <= 6; page++) {
            list.listView.setSelection(list.adapter.getCount() - 1);
            idle(100);
            scrolling.onScrollStateChanged(list.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            int loaded = page;
            waitFor(() -> list.page == loaded && !list.progressDialog.isShowing());
        }
        // Ten games in all: four from the first page and six more from pages two to five.
        assertEquals(10, list.adapter.getCount());
        // One more idle scroll at page six loads nothing, so the dialog stays closed and page
        // stays at 6.
        scrolling.onScrollStateChanged(list.listView, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertFalse(list.progressDialog.isShowing());
        assertEquals(6, list.page);
    }

    @Test
    public void tappedGameIsPlayedWithTheServersWords() {
        GameEnActivity game = playFirstGame();
        String[] placed = game.wordList.stream().map(word -> word.word).toArray(String[]::new);
        assertArrayEquals(GAME_1, placed);
        assertEquals("tiger", AppUtils.storedMeanings[0]);
    }

    @Test
    public void gameThatTheServerDoesNotHaveClosesItsScreen() {
        // The game is started directly, so weekly mode is set here; cleanState sets it back to
        // false before every test.
        AppUtils.isWeeklyMode = true;
        GameEnActivity game = start(GameEnActivity.class, new Intent(context, GameEnActivity.class)
                .putExtra("GameID", "99").putExtra("time_mode", "no_timer"));
        // The server has no game 99, so this waits for the game screen to finish with no words
        // placed.
        waitFor(game::isFinishing);
        assertTrue(game.wordList.isEmpty());
    }

    @Test
    public void finishedWeeklyGamePaysSeventyFiveAndShowsTheServersMeanings() {
        GameEnActivity game = playFirstGame();
        for (WordPlacement word : game.wordList) {
            // Each word is swiped from its last letter to its first, which findWord also accepts.
            swipeWord(game, word, true);
        }
        // Gives time for the delayed finish that wordFound posts after the last word.
        idle(3000);
        // Coins start at the default of 100, so 175 is that plus the 75 for a weekly game.
        assertEquals(175, coins());
        CompletedActivity done = start(CompletedActivity.class, shadowOf(game).getNextStartedActivity());
        MeaningsActivity meanings = clickToStart(done, R.id.btn_CompletedWordsMeanings, MeaningsActivity.class);
        assertEquals("పులి", ((TextView) meanings.findViewById(R.id.tv_Word1)).getText().toString());
        assertEquals("tiger", ((TextView) meanings.findViewById(R.id.tv_Meaning1)).getText().toString());
        assertEquals("fox", ((TextView) meanings.findViewById(R.id.tv_Meaning9)).getText().toString().trim());
    }
}
