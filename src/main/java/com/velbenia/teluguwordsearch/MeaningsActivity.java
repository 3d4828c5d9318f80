/*
 * Shows the nine words of a finished game next to their meanings, with a share button and an
 * inline adaptive banner ad. The words come from the "game_words" intent extra. When
 * AppUtils.isWeeklyMode is set, the meanings come from AppUtils.storedMeanings by position;
 * otherwise they are looked up in WordDatabase in the language opposite to the saved "language"
 * preference. The share listener reads its text back from the same TextViews, so whatever is
 * displayed is exactly what gets shared. The banner's AdView is built in onCreate and kept in a
 * field so that onDestroy can destroy it.
 */
package com.velbenia.teluguwordsearch;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.db.WordDatabase;
import app.dialog.AppUtils;
import app.game.listeners.MeaningsAdInitListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

public class MeaningsActivity extends AppCompatActivity{

    /**
     * Kept as a field rather than a local so onDestroy can reach it and release the ad.
     */
    public AdView adView;
    public FrameLayout bannerContainer;
    public FirebaseAnalytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meanings);

        // The banner below is loaded straight after this call without waiting for the init
        // listener to report completion.
        MobileAds.initialize(this, new MeaningsAdInitListener(this));


        bannerContainer = findViewById(R.id.inlineAdaptiveBannerContainer);
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_meanings));
        // Clearing the container first leaves this AdView as its only child, even if the layout
        // put something there.
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView);

        // 320 is the ad width in dp; the SDK picks the height for the current orientation.
        AdSize adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(this, 320);
        adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Bundle extras = getIntent().getExtras();
        // The extras must be present and the array must hold at least nine words, because indices
        // 0 to 8 are read unconditionally below; a shorter array throws before anything is shown.
        final String[] wordsOnGame = extras.getStringArray("game_words");
        // With no stored preference this is null, and the equals calls that follow need a value,
        // so the language must be chosen before this screen opens.
        final String selectedLang = AppUtils.getString(this, "language", null);
        // The heading is taken from these AppUtils-supplied resources rather than from the
        // activity's own, and the share subject does the same.
        final Resources resources = AppUtils.getLocalizedResources(this);
        analytics = FirebaseAnalytics.getInstance(getApplicationContext());
        String event;
        // Only the exact value "en" logs the English event; any other stored language logs the
        // Telugu one.
        if (selectedLang.equals("en")) {
            event = "english_words_meanings";
        } else {
            event = "telugu_words_meanings";
        }
        analytics.logEvent(event, null);
        final TextView tv_MeaningHeading = findViewById(R.id.tv_MeaningHeading);
        final TextView tv_Word1 = findViewById(R.id.tv_Word1);
        final TextView tv_Meaning1 = findViewById(R.id.tv_Meaning1);
        final TextView tv_Word2 = findViewById(R.id.tv_Word2);
        final TextView tv_Meaning2 = findViewById(R.id.tv_Meaning2);
        final TextView tv_Word3 = findViewById(R.id.tv_Word3);
        final TextView tv_Meaning3 = findViewById(R.id.tv_Meaning3);
        final TextView tv_Word4 = findViewById(R.id.tv_Word4);
        final TextView tv_Meaning4 = findViewById(R.id.tv_Meaning4);
        final TextView tv_Word5 = findViewById(R.id.tv_Word5);
        final TextView tv_Meaning5 = findViewById(R.id.tv_Meaning5);
        final TextView tv_Word6 = findViewById(R.id.tv_Word6);
        final TextView tv_Meaning6 = findViewById(R.id.tv_Meaning6);
        final TextView tv_Word7 = findViewById(R.id.tv_Word7);
        final TextView tv_Meaning7 = findViewById(R.id.tv_Meaning7);
        final TextView tv_Word8 = findViewById(R.id.tv_Word8);
        final TextView tv_Meaning8 = findViewById(R.id.tv_Meaning8);
        final TextView tv_Word9 = findViewById(R.id.tv_Word9);
        final TextView tv_Meaning9 = findViewById(R.id.tv_Meaning9);
        final FloatingActionButton fab_Share = findViewById(R.id.fab_Share);

        tv_MeaningHeading.setText(resources.getString(R.string.meaning_heading));
        tv_Word1.setText(wordsOnGame[0]);
        tv_Word2.setText(wordsOnGame[1]);
        tv_Word3.setText(wordsOnGame[2]);
        tv_Word4.setText(wordsOnGame[3]);
        tv_Word5.setText(wordsOnGame[4]);
        tv_Word6.setText(wordsOnGame[5]);
        tv_Word7.setText(wordsOnGame[6]);
        tv_Word8.setText(wordsOnGame[7]);
        tv_Word9.setText(wordsOnGame[8]);

        // In weekly mode, storedMeanings[i] is paired with wordsOnGame[i] by position alone, so
        // both arrays must list the nine words in the same order.
        if (AppUtils.isWeeklyMode) {
            tv_Meaning1.setText(AppUtils.storedMeanings[0]);
            tv_Meaning2.setText(AppUtils.storedMeanings[1]);
            tv_Meaning3.setText(AppUtils.storedMeanings[2]);
            tv_Meaning4.setText(AppUtils.storedMeanings[3]);
            tv_Meaning5.setText(AppUtils.storedMeanings[4]);
            tv_Meaning6.setText(AppUtils.storedMeanings[5]);
            tv_Meaning7.setText(AppUtils.storedMeanings[6]);
            tv_Meaning8.setText(AppUtils.storedMeanings[7]);
            // The same four trailing newlines as the other mode keep the shared text's closing
            // line apart from the last entry.
            tv_Meaning9.setText(AppUtils.storedMeanings[8]+"\n\n\n\n");
        } else {
            // initialize must run before the find calls, and the database is closed once the ninth
            // lookup is done; all nine lookups run synchronously on the UI thread.
            WordDatabase wordDatabase = new WordDatabase(this);
            wordDatabase.initialize();

            // The meaning is shown in the other language: with "en", wordsOnGame[0] goes through
            // findTeluguMeaning; with any other value it goes through findEnglishMeaning.
            tv_Meaning1.setText(selectedLang.equals("en") ? wordDatabase.findTeluguMeaning(wordsOnGame[0]) : wordDatabase.findEnglishMeaning(wordsOnGame[0]));
            tv_Meaning2.setText(selectedLang.equals("en") ? wordDatabase.findTeluguMeaning(wordsOnGame[1]) : wordDatabase.findEnglishMeaning(wordsOnGame[1]));
            tv_Meaning3.setText(selectedLang.equals("en") ? wordDatabase.findTeluguMeaning(wordsOnGame[2]) : wordDatabase.findEnglishMeaning(wordsOnGame[2]));
            tv_Meaning4.setText(selectedLang.equals("en") ? wordDatabase.findTeluguMeaning(wordsOnGame[3]) : wordDatabase.findEnglishMeaning(wordsOnGame[3]));
            tv_Meaning5.setText(selectedLang.equals("en") ? wordDatabase.findTeluguMeaning(wordsOnGame[4]) : wordDatabase.findEnglishMeaning(wordsOnGame[4]));
            tv_Meaning6.setText(selectedLang.equals("en") ? wordDatabase.findTeluguMeaning(wordsOnGame[5]) : wordDatabase.findEnglishMeaning(wordsOnGame[5]));
            tv_Meaning7.setText(selectedLang.equals("en") ? wordDatabase.findTeluguMeaning(wordsOnGame[6]) : wordDatabase.findEnglishMeaning(wordsOnGame[6]));
            tv_Meaning8.setText(selectedLang.equals("en") ? wordDatabase.findTeluguMeaning(wordsOnGame[7]) : wordDatabase.findEnglishMeaning(wordsOnGame[7]));
            tv_Meaning9.setText((selectedLang.equals("en") ? wordDatabase.findTeluguMeaning(wordsOnGame[8]) : wordDatabase.findEnglishMeaning(wordsOnGame[8]))+"\n\n\n\n");

            wordDatabase.close();
        }

        // The listener captures the final TextViews and selectedLang, so the share text reflects
        // what the views hold when the button is tapped.
        fab_Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.clickEffect(v, MeaningsActivity.this);

                // Each entry becomes "word: meaning" followed by a blank line; the ninth entry
                // gets no separator because its meaning text already ends with four newlines.
                final StringBuilder message = new StringBuilder(tv_MeaningHeading.getText()+"\n\n" +
                        tv_Word1.getText()+": "+tv_Meaning1.getText()+"\n\n" +
                        tv_Word2.getText()+": "+tv_Meaning2.getText()+"\n\n" +
                        tv_Word3.getText()+": "+tv_Meaning3.getText()+"\n\n" +
                        tv_Word4.getText()+": "+tv_Meaning4.getText()+"\n\n" +
                        tv_Word5.getText()+": "+tv_Meaning5.getText()+"\n\n" +
                        tv_Word6.getText()+": "+tv_Meaning6.getText()+"\n\n" +
                        tv_Word7.getText()+": "+tv_Meaning7.getText()+"\n\n" +
                        tv_Word8.getText()+": "+tv_Meaning8.getText()+"\n\n" +
                        tv_Word9.getText()+": "+tv_Meaning9.getText());
                // The English or Telugu closing sentence is chosen with the same "en" test as the
                // lookups, and both versions end with a blank line and the download link.
                if (selectedLang.equals("en")) {
                    message
                            .append("Learn more words by installing our word search game to play in English or Telugu and have fun.")
                            .append("\n\n")
                            .append(" https://app.example/download");
                } else {
                    message
                            .append("మరికొన్ని పదాలు నేర్చుకొనుటకు పద శోధన ఆటను ఇన్స్టాల్ చేసుకొని తెలుగు లేదా ఇంగ్లీషులో ఆడి వినోదంతో పాటు విజ్ఞానాన్ని పొందండి.")
                            .append("\n\n")
                            .append(" https://app.example/download");
                }

                // A plain-text ACTION_SEND is wrapped in a chooser, so the user always picks the
                // target app and sees the "Share via..." title.
                final Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, AppUtils.getLocalizedResources(MeaningsActivity.this).getString(R.string.app_name));
                share.putExtra(Intent.EXTRA_TEXT, message.toString());
                startActivity(Intent.createChooser(share, "Share via..."));
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The AdView is released after the superclass has finished its own teardown.
        adView.destroy();
    }
}
