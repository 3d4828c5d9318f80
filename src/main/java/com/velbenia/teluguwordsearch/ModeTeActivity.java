/*
 * Telugu mode menu with three game buttons (untimed, timer challenge, weekly) plus share and rate
 * icons, all routed through one onClick on the view id. Each game button sets both static flags,
 * AppUtils.isWeeklyMode and AppUtils.isTimedMode, before starting the next screen, so values left
 * over from an earlier game are overwritten. The untimed and timer buttons open GameEnActivity
 * with a matching "time_mode" extra, while the weekly button opens WeeklyGameActivity. The weekly
 * flag set here later steers MeaningsActivity to its stored meanings.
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

public class ModeTeActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode_te);

        final TextView tv_ModeTe_TimerChallenge = findViewById(R.id.tv_TimerChallengeTe);
        final Button btn_PlayTe = findViewById(R.id.btn_PlayTe);
        final RelativeLayout btn_TimerChallengeTe = findViewById(R.id.btn_TimerChallengeTe);
        final RelativeLayout btn_WeeklyGameTe = findViewById(R.id.btn_WeeklyGameTe);
        final ImageView iv_ModeTeShare = findViewById(R.id.iv_ModeTeShare);
        final ImageView iv_ModeTeRate = findViewById(R.id.iv_ModeTeRate);

        final int width = AppUtils.getScreenWidth(this);

        // Below a screen width of 1080, as AppUtils reports it, the timer label gets 20 pixels of
        // right padding, and its other sides are set to zero.
        if (width < 1080) {
            tv_ModeTe_TimerChallenge.setPadding(0, 0, 20, 0);
        }

        btn_PlayTe.setOnClickListener(this);
        btn_TimerChallengeTe.setOnClickListener(this);
        btn_WeeklyGameTe.setOnClickListener(this);
        iv_ModeTeShare.setOnClickListener(this);
        iv_ModeTeRate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_PlayTe:
                AppUtils.clickEffect(v, ModeTeActivity.this);
                // Both flags are set before startActivity so that the launched screen already sees
                // them; the flag and the extra agree, false with "no_timer".
                AppUtils.isWeeklyMode = false;
                AppUtils.isTimedMode = false;
                intent = new Intent(ModeTeActivity.this, GameEnActivity.class);
                intent.putExtra("time_mode", "no_timer");
                startActivity(intent);
                break;

            case R.id.btn_TimerChallengeTe:
                AppUtils.clickEffect(v, ModeTeActivity.this);
                AppUtils.isWeeklyMode = false;
                // The timed flag and the "timer" extra are set together, so code reading either
                // one sees the same timer choice.
                AppUtils.isTimedMode = true;
                intent = new Intent(ModeTeActivity.this, GameEnActivity.class);
                intent.putExtra("time_mode", "timer");
                startActivity(intent);
                break;

            case R.id.btn_WeeklyGameTe:
                AppUtils.clickEffect(v, ModeTeActivity.this);
                // With this flag true, MeaningsActivity fills the meanings from
                // AppUtils.storedMeanings instead of querying WordDatabase.
                AppUtils.isWeeklyMode = true;
                AppUtils.isTimedMode = false;
                intent = new Intent(ModeTeActivity.this, WeeklyGameActivity.class);
                // The weekly game is always untimed, shown by both the false flag and the
                // "no_timer" extra.
                intent.putExtra("time_mode", "no_timer");
                startActivity(intent);
                break;

            // Share and rate open no game, so both flags are left as they were.
            case R.id.iv_ModeTeShare:
                AppUtils.animateClick(v, ModeTeActivity.this);
                AppUtils.shareApp(ModeTeActivity.this);
                break;

            case R.id.iv_ModeTeRate:
                AppUtils.animateClick(v, ModeTeActivity.this);
                AppUtils.rateApp(ModeTeActivity.this);
                break;
        }
    }
}
