/*
 * English mode menu with two game buttons and share and rate icons, all handled by one onClick
 * that switches on the view id. Both game buttons open GameEnActivity and differ only in the
 * "time_mode" extra. They clear AppUtils.isWeeklyMode but leave AppUtils.isTimedMode untouched, so
 * the timer choice reaches the game only through the extra.
 */
package com.velbenia.teluguwordsearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.AppUtils;

import androidx.appcompat.app.AppCompatActivity;

public class ModeEnActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode_en);

        final TextView tv_ModeEn_TimerChallenge = findViewById(R.id.tv_TimerChallengeEn);
        final Button btn_PlayEn = findViewById(R.id.btn_PlayEn);
        final RelativeLayout btn_TimerChallengeEn = findViewById(R.id.btn_TimerChallengeEn);
        final ImageView iv_ModeEnShare = findViewById(R.id.iv_ModeEnShare);
        final ImageView iv_ModeEnRate = findViewById(R.id.iv_ModeEnRate);

        // The width comes from AppUtils and is compared against a fixed threshold of 1080.
        final int width = AppUtils.getScreenWidth(this);

        // On narrower screens the timer label gets 20 pixels of right padding; setPadding also
        // sets the other three sides to zero.
        if (width < 1080) {
            tv_ModeEn_TimerChallenge.setPadding(0, 0, 20, 0);
        }

        btn_PlayEn.setOnClickListener(this);
        btn_TimerChallengeEn.setOnClickListener(this);
        iv_ModeEnShare.setOnClickListener(this);
        iv_ModeEnRate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Clicks from views without a matching case fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.btn_PlayEn:
                AppUtils.clickEffect(v, ModeEnActivity.this);
                // The weekly flag outlives ModeTeActivity, so an English game clears it.
                AppUtils.isWeeklyMode = false;
                intent = new Intent(ModeEnActivity.this, GameEnActivity.class);
                // "no_timer" and "timer" are the only two values this menu passes to the game.
                intent.putExtra("time_mode", "no_timer");
                startActivity(intent);
                break;

            case R.id.btn_TimerChallengeEn:
                AppUtils.clickEffect(v, ModeEnActivity.this);
                // The weekly flag outlives ModeTeActivity, so an English game clears it.
                AppUtils.isWeeklyMode = false;
                intent = new Intent(ModeEnActivity.this, GameEnActivity.class);
                intent.putExtra("time_mode", "timer");
                startActivity(intent);
                break;

            case R.id.iv_ModeEnShare:
                // Share and rate use animateClick rather than clickEffect, unlike the game
                // buttons.
                AppUtils.animateClick(v, ModeEnActivity.this);
                AppUtils.shareApp(ModeEnActivity.this);
                break;

            case R.id.iv_ModeEnRate:
                AppUtils.animateClick(v, ModeEnActivity.this);
                AppUtils.rateApp(ModeEnActivity.this);
                break;
        }
    }
}
