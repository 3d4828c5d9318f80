/*
 * Shows the end-of-game screen from the time, time mode and word list passed in the launching
 * intent's extras. It first appends the finished words to a per-language table in a private local
 * database, then logs one analytics event chosen from the language, the timer setting and the
 * weekly flag. After that it fills the labels from localized resources and wires buttons for
 * replay, meanings, home, share and rate. Back and Home both return to MainActivity rather than to
 * the finished game.
 */
package com.velbenia.teluguwordsearch;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.dialog.AppUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

public class CompletedActivity extends AppCompatActivity {
    public FirebaseAnalytics analytics;
    public boolean timerEnabled;

    @Override
    @SuppressLint("InvalidAnalyticsName")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_completed);

        Bundle extras = getIntent().getExtras();
        final String timeString = extras.getString("time");
        final String timeMode = extras.getString("time_mode");
        // The extras must carry time_mode; the timer counts as on for any value other than
        // no_timer.
        timerEnabled = !timeMode.equals("no_timer");

        final String[] words = extras.getStringArray("game_words");
        String language = AppUtils.getString(this, "language", null);

        // Add completed words to local DataBase
        SQLiteDatabase database = openOrCreateDatabase("CompletedWordsDB", MODE_PRIVATE, null);
        // Each language keeps its own table with a differently named single column, created on
        // first use.
        String completedTable;
        if (language.equals("en")) {
            completedTable = "CompletedEnWords";
            database.execSQL("CREATE TABLE IF NOT EXISTS " + completedTable + "(EnWord varchar)");
        } else {
            completedTable = "CompletedTeWords";
            database.execSQL("CREATE TABLE IF NOT EXISTS " + completedTable + "(TeWord nvarchar)");
        }
        // One row is inserted per word with no uniqueness check, so a word finished in several
        // games is stored several times.
        for (String word : words)
            database.execSQL("INSERT INTO " + completedTable + " VALUES(?)", new Object[]{word});

        database.close();

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this.getApplicationContext());
        String event;
        // The timer check comes first, so a Telugu game in weekly mode with the timer on logs
        // telugu_game_completed_timer; the weekly event is only logged when the timer is off.
        if(AppUtils.getString(this, "language", null).equals("en"))
        {
            if(timerEnabled)
                event = "english_game_completed_timer";
            else
                event = "english_game_completed";
        }
        else
        {
            if(timerEnabled)
                event = "telugu_game_completed_timer";
            else if(AppUtils.isWeeklyMode)
                event = "telugu_weekly_game_completed";
            else
                event = "telugu_game_completed";
        }
        analytics.logEvent(event , null);

        // Shows 100 when no coin count has been saved yet.
        int coinsLeft = AppUtils.getInt(this, "coins_left", 100);

        final TextView TVCompletedTitle = findViewById(R.id.tv_CompletedTitle);
        final TextView TVCompletedTimeTaken = findViewById(R.id.tv_CompletedTimeTaken);
        final TextView TVCompletedTotalCoins = findViewById(R.id.tv_CompletedTotalCoins);

        final Button BTNPlayAgain = findViewById(R.id.btn_PlayAgain);
        final Button BTNMeanings = findViewById(R.id.btn_CompletedWordsMeanings);
        final Button BTNHome = findViewById(R.id.btn_CompletedHome);

        final ImageView IVCompletedShare = findViewById(R.id.iv_CompletedShare);
        final ImageView IVCompletedRate = findViewById(R.id.iv_CompletedRate);


        //Get localized resources
        Resources resources = AppUtils.getLocalizedResources(this);

        //Update UI with language specific content
        TVCompletedTitle.setText(resources.getString(R.string.win_message));
        TVCompletedTimeTaken.setText(timeString);
        TVCompletedTotalCoins.setText(Integer.toString(coinsLeft));
        BTNMeanings.setText(resources.getString(R.string.meaning_heading));
        BTNHome.setText(resources.getString(R.string.home));
        // In weekly mode the replay button gets a fixed label instead of the localized play-again
        // string.
        BTNPlayAgain.setText(AppUtils.isWeeklyMode ? "ఈ వారం ఆట" : resources.getString(R.string.play_again));

        BTNPlayAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.clickEffect(view, CompletedActivity.this);
                Intent intent;
                // A weekly replay always starts without a timer; otherwise GameEnActivity is
                // started again with the same time mode as the game just finished.
                if(AppUtils.isWeeklyMode)
                {
                    intent = new Intent(CompletedActivity.this, WeeklyGameActivity.class);
                    intent.putExtra("time_mode", "no_timer");
                }
                else {

                    intent = new Intent(CompletedActivity.this, GameEnActivity.class);
                    intent.putExtra("time_mode", timeMode);
                    // If a GameEnActivity is already in the back stack, the activities above it
                    // are cleared, so finished games do not pile up.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                startActivity(intent);
                // Finishing here keeps Back on the new game from returning to this screen.
                finish();
            }
        });

        BTNMeanings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.clickEffect(view, CompletedActivity.this);
                Intent intent = new Intent(CompletedActivity.this, MeaningsActivity.class);
                Bundle bundle = new Bundle();
                // The meanings screen receives the same word array that came in with the game
                // result.
                bundle.putStringArray("game_words", words);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        BTNHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.clickEffect(view, CompletedActivity.this);
                Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                // Clearing the activities above an existing MainActivity removes the game screens
                // and this one from the stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        IVCompletedShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.clickEffect(view, CompletedActivity.this);
                AppUtils.shareApp(CompletedActivity.this);
            }
        });

        IVCompletedRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.clickEffect(view, CompletedActivity.this);
                AppUtils.rateApp(CompletedActivity.this);
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so Back does the same as Home: it returns to MainActivity and
        // clears the activities stacked above it.
        Intent intent = new Intent(getApplicationContext(),MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
