/*
 * Robolectric tests for the English and Telugu mode screens, checking the intent each button
 * starts. Play and timer buttons both open GameEnActivity and differ only in the time_mode extra.
 * They also set the static AppUtils.isWeeklyMode and isTimedMode flags that the game reads, and
 * the Telugu screen's weekly button sets the weekly flag and opens the weekly list. click presses
 * a view and returns the next intent the activity started.
 */
package com.velbenia.teluguwordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.dialog.AppUtils;

import org.junit.Test;

public class ModeScreensTest extends AppTestBase {

    private static Intent click(Activity screen, int viewId) {
        screen.findViewById(viewId).performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertGame(Intent intent, String timeMode) {
        assertEquals(GameEnActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(timeMode, intent.getStringExtra("time_mode"));
    }

    @Test
    public void englishModeStartsUntimedAndTimedGames() {
        // The weekly flag is set first so the test can show that the play button clears it.
        AppUtils.isWeeklyMode = true;
        ModeEnActivity mode = start(ModeEnActivity.class, null);
        assertGame(click(mode, R.id.btn_PlayEn), "no_timer");
        assertFalse(AppUtils.isWeeklyMode);
        assertGame(click(mode, R.id.btn_TimerChallengeEn), "timer");
    }

    @Test
    public void teluguModeStartsGamesAndTheWeeklyList() {
        ModeTeActivity mode = start(ModeTeActivity.class, null);
        Intent weekly = click(mode, R.id.btn_WeeklyGameTe);
        assertEquals(WeeklyGameActivity.class.getName(), weekly.getComponent().getClassName());
        assertTrue(AppUtils.isWeeklyMode);
        assertGame(click(mode, R.id.btn_PlayTe), "no_timer");
        assertFalse(AppUtils.isWeeklyMode);
        assertGame(click(mode, R.id.btn_TimerChallengeTe), "timer");
        // The timer button also sets the static timed flag.
        assertTrue(AppUtils.isTimedMode);
    }

    @Test
    public void bothModesShareAndRate() {
        Activity[] screens = {start(ModeEnActivity.class, null), start(ModeTeActivity.class, null)};
        // Row i holds the share and rate ids of screen i, in the same order as the screens array.
        int[][] buttons = {{R.id.iv_ModeEnShare, R.id.iv_ModeEnRate}, {R.id.iv_ModeTeShare, R.id.iv_ModeTeRate}};
        for (int i = 0; i < 2; i++) {
            Intent share = click(screens[i], buttons[i][0]);
            assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
            assertEquals("market://details?id=com.velbenia.teluguwordsearch", click(screens[i], buttons[i][1]).getDataString());
        }
    }
}
