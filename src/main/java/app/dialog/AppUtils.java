package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import com.velbenia.teluguwordsearch.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Helpers that every screen shares: settings in the default preferences, click effects, sharing
 * and rating, the saved language's resources, and the state of the current game mode.
 */
public class AppUtils {
    /** Set when a weekly game is chosen; the game, completed and meanings screens read it. */
    public static boolean isWeeklyMode;
    public static boolean isTimedMode;
    public static boolean returnToMain;
    /** Meanings of a weekly game's nine words, in the order of its words. */
    public static String[] storedMeanings = new String[9];

    /** Base URL of the weekly-games content server; the system property content.server overrides it. */
    public static String contentServer() {
        return System.getProperty("content.server", "http://content-server.example");
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** The click sound, played when sound is on. */
    public static void clickEffect(View view, Context context) {
        SoundPlayer.play(context, R.raw.click);
    }

    /** Shrinks the view for a moment, then plays the click sound. */
    public static void animateClick(View view, Context context) {
        pressView(view);
        view.postDelayed(() -> releaseView(view), 100);
        clickEffect(view, context);
    }

    public static void pressView(View view) {
        view.setScaleX(0.9f);
        view.setScaleY(0.9f);
    }

    public static void releaseView(View view) {
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    public static void shareApp(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, "Play word search in English or Telugu: https://app.example/download");
        activity.startActivity(Intent.createChooser(share, "Share via..."));
    }

    public static void rateApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    /** Resources in the saved language ("en" or "te"); the device language without one. */
    public static Resources getLocalizedResources(Context context) {
        String language = getString(context, "language", null);
        if (language == null) {
            return context.getResources();
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language));
        return context.createConfigurationContext(configuration).getResources();
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Splits a Telugu word into the letters that fill one board cell each: a vowel or consonant
     * with its vowel signs, anusvara and visarga, and any consonants joined to it by a virama.
     */
    public static String[] splitTeluguLetters(String word) {
        List<String> letters = new ArrayList<>();
        StringBuilder letter = new StringBuilder();
        for (char ch : word.toCharArray()) {
            boolean sign = (ch >= '\u0c00' && ch <= '\u0c04') || (ch >= '\u0c3e' && ch <= '\u0c56')
                    || ch == '\u0c62' || ch == '\u0c63';
            if (letter.length() > 0 && !sign && letter.charAt(letter.length() - 1) != '\u0c4d') {
                letters.add(letter.toString());
                letter.setLength(0);
            }
            letter.append(ch);
        }
        if (letter.length() > 0) {
            letters.add(letter.toString());
        }
        return letters.toArray(new String[0]);
    }
}
