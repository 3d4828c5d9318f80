/*
 * Acts as the start screen: it saves the language choice and opens that language's mode screen, or
 * handles share, rate and contact-by-mail. onCreate also decides whether to show the rating
 * prompt. It keeps a launch count and first-launch time in the apprater preferences and shows the
 * prompt once enough launches or days have passed. A new app version code resets that data, and
 * the user's earlier choices to remind later or never show the prompt are honored.
 */
package com.velbenia.teluguwordsearch;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.dialog.AppUtils;
import app.dialog.SoundPlayer;

import com.onesignal.OneSignal;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import org.codechimp.apprater.AppRater;
import org.codechimp.apprater.ApplicationRatingInfo;
import org.codechimp.apprater.BoldRateButtonListener;
import org.codechimp.apprater.NoThanksClickListener;
import org.codechimp.apprater.RateClickListener;
import org.codechimp.apprater.RemindLaterClickListener;

public class MainActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * finishAffinity closes every activity of this task, so Back on the start screen leaves the
     * app even when game screens are below it.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        finishAffinity();
    }

    @Override
    public void onClick(View v) {
        Configuration resources;

        Intent intent = null;

        if(v.getId() == R.id.btn_Te) {
            AppUtils.clickEffect(v, this);
            resources = new Configuration(getResources().getConfiguration());
            // Update locale
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.setLocale(new Locale("te"));
            } else {
                resources.locale = new Locale("te");
            }

            resources.setLocale(new Locale("te"));
            // Write to SharedPreferences
            SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(this).edit();
            // The choice is stored under the language key, which the completion screen and the
            // word database later read through AppUtils.
            ed.putString("language", "te");
            ed.apply();

            // Launch ModeTeActivity
            intent = new Intent(this, ModeTeActivity.class);

        }else if(v.getId() == R.id.btn_En){
            AppUtils.clickEffect(v, this);
            resources = new Configuration(getResources().getConfiguration());

            //Update locale
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resources.setLocale(new Locale("en"));
            } else {
                resources.locale = new Locale("en");
            }

            resources.setLocale(new Locale("en"));

            // Write to SharedPreferences
            SharedPreferences.Editor ed = PreferenceManager.getDefaultSharedPreferences(this).edit();
            ed.putString("language", "en");
            ed.apply();

            // Launch ModeEnActivity
            intent = new Intent(this, ModeEnActivity.class);

        }else if(v.getId() == R.id.iv_Share){
            AppUtils.clickEffect(v, this);

            AppUtils.shareApp(this);
            return;

        }else if(v.getId() == R.id.iv_Rate){
            AppUtils.clickEffect(v, this);

            AppUtils.rateApp(this);
            return;

        }else if(v.getId() == R.id.iv_ContactUs){
            AppUtils.clickEffect(v, this);
            // The subject is URI-encoded and the body is empty, so the mail app opens with only
            // the address and subject filled in.
            String mailto = "mailto:" + Uri.encode("contact@puzzlestudio.example") +
                    "?subject=" + Uri.encode("Telugu Word Search")+ "&body=" + Uri.encode("");
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse(mailto));
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            return;
        }

        // intent stays null when the clicked view matches none of the handled ids.
        if(intent != null)
            startActivity(intent);

    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        Button BTNEn = findViewById(R.id.btn_En);
        Button BTNTe = findViewById(R.id.btn_Te);
        ImageView IVShare = findViewById(R.id.iv_Share);
        ImageView IVRate = findViewById(R.id.iv_Rate);
        ImageView IVContactUs = findViewById(R.id.iv_ContactUs);
        OneSignal.setExternalUserId("Sample_S10", null, null);



        // After the user picks remind later, the prompt comes back after 1 day or 6 more counted
        // launches, whichever comes first.
        AppRater.DAYS_UNTIL_PROMPT_FOR_REMIND_LATER = 1; // Days until prompt after "remind me later"
        AppRater.LAUNCHES_UNTIL_PROMPT_FOR_REMIND_LATER = 6; // Launches until prompt after "remind me later"

        SharedPreferences prefs = getSharedPreferences("apprater", MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs.edit();
        ApplicationRatingInfo ratingInfo = ApplicationRatingInfo.createApplicationInfo(this);
        // When the version code differs from the stored one, the rater data is reset so counting
        // starts over; the flag is set true at the end of onCreate, so each later onCreate in this
        // process runs the check.
        if(AppRater.isVersionCodeCheckEnabled) {
            if (ratingInfo.applicationVersionCode != prefs.getInt("app_version_code", -1)) {
                editor.putInt("app_version_code", ratingInfo.applicationVersionCode);
                AppRater.resetData(this);
                editor.apply();
            }
        }

        boolean dontShow = prefs.getBoolean("dontshowagain", false);
        if (!dontShow)
        {
            // Default thresholds before any remind-later choice: 3 launches or 1 day.
            int launches = 3;
            int days = 1;

            if (prefs.getBoolean("remindmelater", false)) {
                days = AppRater.DAYS_UNTIL_PROMPT_FOR_REMIND_LATER;
                launches = AppRater.LAUNCHES_UNTIL_PROMPT_FOR_REMIND_LATER;
            }

            // The count goes up on every onCreate, including when the home button on the
            // completion screen creates a new instance of this activity.
            long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);
            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            // A stored 0 means no first launch has been recorded yet, so the current time becomes
            // the start of the waiting period.
            if (date_firstLaunch == 0)
            {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }
            // Either condition is enough. With the defaults, the third counted launch has
            // launch_count 3 and triggers the prompt, or any launch at least 86,400,000 ms after
            // the first launch does.
            if (launch_count >= launches || System.currentTimeMillis() >= date_firstLaunch +
                    (days * 24 * 60 * 60 * 1000))
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                ratingInfo = ApplicationRatingInfo.createApplicationInfo(this);

                builder.setTitle(String.format(getString(R.string.apprater_dialog_title), ratingInfo.applicationName));
                builder.setMessage(getString(R.string.apprater_rate_message));
                // Because the dialog can be cancelled without pressing a button, the thresholds
                // stay exceeded and the prompt shows again on the next onCreate.
                builder.setCancelable(true);
                builder.setPositiveButton(getString(R.string.apprater_rate),
                        new RateClickListener(this, editor));
                builder.setNegativeButton(getString(R.string.apprater_no_thanks),
                        new NoThanksClickListener(editor));
                builder.setNeutralButton(getString(R.string.apprater_later),
                        new RemindLaterClickListener(editor));
                AlertDialog dialog = builder.create();
                dialog.setOnShowListener(new BoldRateButtonListener(dialog));
                dialog.show();
            }
            // This saves the new launch count and first-launch time whether or not the prompt was
            // shown.
            editor.apply();
        }

        AppRater.isVersionCodeCheckEnabled = true;



        BTNEn.setOnClickListener(this);
        BTNTe.setOnClickListener(this);
        IVShare.setOnClickListener(this);
        IVRate.setOnClickListener(this);
        IVContactUs.setOnClickListener(this);

        // The sound setting defaults to on and is copied into SoundPlayer's static flag, where
        // other screens read it.
        SoundPlayer.isSoundEnabled = AppUtils.getBoolean(this, "sound", true);
    }

}
