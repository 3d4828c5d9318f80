package com.velbenia.teluguwordsearch;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import app.dialog.AppUtils;

import com.google.android.gms.ads.MobileAds;
import com.velbenia.teluguwordsearch.classes.BoardLayout;
import com.velbenia.teluguwordsearch.classes.WordPlacement;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Shared steps: a clean state, screens started the way the app starts them, swipes. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Context context;
    /** The controller of the activity that start() last brought up. */
    protected ActivityController<? extends Activity> controller;

    @Before
    public void cleanState() {
        context = RuntimeEnvironment.getApplication();
        AppUtils.isWeeklyMode = false;
        MobileAds.setAdsDeliveredForTest(false);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets background threads and the main looper run until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> started = Robolectric.buildActivity(type, intent).setup();
        controller = started;
        return started.get();
    }

    /** Clicks the view and starts the activity that the click asked for. */
    protected <T extends Activity> T clickToStart(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return start(type, next);
    }

    /** Saves the language as MainActivity does and starts a game from the mode screen's button. */
    protected GameEnActivity startGame(String language, int buttonId) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("language", language).commit();
        Class<? extends Activity> screen = language.equals("en") ? ModeEnActivity.class : ModeTeActivity.class;
        Activity mode = start(screen, null);
        return waitForBoard(clickToStart(mode, buttonId, GameEnActivity.class));
    }

    /** Waits until the board is built and shown, the clock runs and swipes are taken. */
    protected static GameEnActivity waitForBoard(GameEnActivity game) {
        waitFor(() -> game.wordAdapter != null && game.boardLayout.isActive);
        idle(1500);
        return game;
    }

    protected static void swipe(BoardLayout board, int row1, int column1, int row2, int column2) {
        float cell = board.getWidth() / (float) board.gridSize;
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            boolean end = i > 0;
            board.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], ((end ? column2 : column1) + 0.5f) * cell,
                    ((end ? row2 : row1) + 0.5f) * cell, 0));
        }
    }

    /** Swipes over the whole word, from its first letter or, reversed, from its last. */
    protected static void swipeWord(GameEnActivity game, WordPlacement word, boolean reversed) {
        int endRow = word.rowAt(word.length - 1);
        int endColumn = word.columnAt(word.length - 1);
        if (reversed) {
            swipe(game.boardLayout, endRow, endColumn, word.row, word.column);
        } else {
            swipe(game.boardLayout, word.row, word.column, endRow, endColumn);
        }
    }

    protected int coins() {
        return AppUtils.getInt(context, "coins_left", 100);
    }
}
