/*
 * Countdown for a game round that drives the activity's stopwatch label. Each tick writes the
 * remaining time as mm:ss into the label and into activity.timeLeftMillis, and the finish callback
 * hands over to activity.onTimeUp. Under 15 seconds, the label turns red and a reminder sound
 * plays. On each tick the label blinks: it is shown, then hidden again 500 ms later, with
 * activity.timerBlink flipped every time.
 */
package app.game.listeners;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.dialog.AppUtils;
import app.dialog.SoundPlayer;

import com.velbenia.teluguwordsearch.GameEnActivity;
import com.velbenia.teluguwordsearch.R;

import java.util.concurrent.TimeUnit;

/**
 * Time to complete game.
 */
public class GameTimer extends CountDownTimer {
    public final GameEnActivity activity;

    public GameTimer(GameEnActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }


    @Override
    public void onFinish() {
        activity.onTimeUp();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String hms;
        if (millisUntilFinished < 15000) {
            int red = ContextCompat.getColor(activity, R.color.colorRed);
            // The colour check lets the red switch and the reminder sound happen only on a tick
            // that finds the label not yet red, so later ticks under 15 s skip both.
            if (activity.stopwatch.getCurrentTextColor() != red) {
                activity.stopwatch.setTextColor(red);
                // The "sound" setting (default true) is read again right before playing, so a
                // change made during the round is respected.
                SoundPlayer.isSoundEnabled = (AppUtils.getBoolean(activity.getApplicationContext(), "sound", true));
                SoundPlayer.play(activity, R.raw.timer_reminder);
            }
            // With more than one second left, the label is made visible and a hide is posted 500
            // ms later, which gives the blink. At one second or less it is left visible.
            if (millisUntilFinished > 1000) {
                if (activity.timerBlink) {
                    activity.stopwatch.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.stopwatch.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                } else {
                    activity.stopwatch.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.stopwatch.setVisibility(View.INVISIBLE);
                        }
                    }, 500);
                }
            } else {
                activity.stopwatch.setVisibility(View.VISIBLE);
            }
            activity.timerBlink = !activity.timerBlink;
        }
        // Minutes are taken within the hour and seconds within the minute. Example: 75,500 ms
        // gives 1 minute and 75 - 60 = 15 seconds, shown as "01:15".
        hms = String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
        activity.stopwatch.setText(hms);
        // Stores the latest remaining time on the activity for other code to read.
        activity.timeLeftMillis = millisUntilFinished;
    }
}
