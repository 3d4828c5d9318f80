/*
 * Robolectric tests for the main screen: the language buttons, the share, rate and contact icons,
 * back, and the rating prompt from AppRater. Each call to launch starts a new MainActivity and
 * reports a rating dialog only if that start showed a new one. The rating tests read and seed the
 * "apprater" preferences to trace how launches, the first-launch date and the prompt's three
 * buttons decide when it appears.
 */
package com.velbenia.teluguwordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import app.dialog.AppUtils;

import org.codechimp.apprater.AppRater;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MainActivityTest extends AppTestBase {

    private MainActivity main;

    /**
     * The preferences AppRater keeps its launch count, first-launch date and flags in.
     */
    private SharedPreferences rater() {
        return context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
    }

    /** Launches the app anew; returns the rating prompt if this launch showed one. */
    private AlertDialog launch() {
        AppRater.isVersionCodeCheckEnabled = false;
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        main = start(MainActivity.class, null);
        AlertDialog after = ShadowAlertDialog.getLatestAlertDialog();
        // An older prompt is still the latest dialog when nothing new appears, so only a dialog
        // that differs from the one before and is showing counts.
        return after != before && after.isShowing() ? after : null;
    }

    /** Presses a button of the prompt; the dialog hands the click on through the main looper. */
    private static void press(AlertDialog prompt, int button) {
        prompt.getButton(button).performClick();
        idle(0);
    }

    @Test
    public void languageButtonsSaveTheLanguageAndOpenItsModes() {
        main = start(MainActivity.class, null);
        main.findViewById(R.id.btn_En).performClick();
        // Each language button stores its code under "language" before opening that language's
        // mode screen.
        assertEquals("en", AppUtils.getString(main, "language", null));
        assertEquals(ModeEnActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btn_Te).performClick();
        assertEquals("te", AppUtils.getString(main, "language", null));
        assertEquals(ModeTeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareRateAndContactOpenTheirApps() {
        main = start(MainActivity.class, null);
        main.findViewById(R.id.iv_Share).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Sharing goes through a chooser that wraps the ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        main.findViewById(R.id.iv_Rate).performClick();
        assertEquals("market://details?id=com.velbenia.teluguwordsearch", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.iv_ContactUs).performClick();
        // The contact icon also goes through a chooser, and its wrapped intent is a mail link with
        // a subject.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:contact%40puzzlestudio.example?subject=Telugu%20Word%20Search"));
    }

    @Test
    public void ratingPromptComesOnTheThirdLaunchAndRateOpensTheStore() {
        assertNull(launch());
        assertNull(launch());
        // The first two launches stay quiet and the third shows the prompt.
        AlertDialog prompt = launch();
        press(prompt, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.velbenia.teluguwordsearch",
                shadowOf(main).getNextStartedActivity().getDataString());
        // Rating sets dontshowagain so the prompt is not shown again.
        assertTrue(rater().getBoolean("dontshowagain", false));
        assertNull(launch());
        // Four launches leave a count of 3, so launches after the rating choice are not counted.
        assertEquals(3, rater().getLong("launch_count", 0));
    }

    @Test
    public void ratingPromptComesADayAfterTheFirstLaunchAndNoThanksEndsIt() {
        // A first launch recorded 25 hours back means a day has passed, so the prompt shows on
        // this first counted launch.
        rater().edit().putLong("date_firstlaunch", System.currentTimeMillis() - 25 * 60 * 60 * 1000L).commit();
        press(launch(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(rater().getBoolean("dontshowagain", false));
        for (int i = 0; i < 3; i++) {
            assertNull(launch());
        }
    }

    @Test
    public void laterAsksAgainAfterSixMoreLaunches() {
        launch();
        launch();
        // Later is the neutral button and sets remindmelater.
        press(launch(), DialogInterface.BUTTON_NEUTRAL);
        assertTrue(rater().getBoolean("remindmelater", false));
        // Five quiet launches follow Later, and the sixth one after it shows the prompt again.
        for (int i = 1; i < 6; i++) {
            assertNull(launch());
        }
        assertNotNull(launch());
    }

    @Test
    public void backLeavesTheApp() {
        main = start(MainActivity.class, null);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
