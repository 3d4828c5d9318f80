package app.game.listeners;

import android.app.Dialog;
import android.view.View;

import app.dialog.AppUtils;

import com.velbenia.teluguwordsearch.GameEnActivity;

/**
 * Click listener for "Watch video" option.
 */
public class WatchVideoClickListener implements View.OnClickListener {
    public final GameEnActivity activity;
    public final Dialog dialog;

    public WatchVideoClickListener(GameEnActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AppUtils.handleClick(v, activity);
        // Any language other than "en" is logged as telugu.
        if (activity.language.equals("en")) {
            activity.firebaseAnalytics.a("english_watch_video", null);
        } else {
            activity.firebaseAnalytics.a("telugu_watch_video", null);
        }
        // Set before checking for an ad, so it is true on both paths.
        activity.rewardRequested = true;
        // Show Admob Rewarded video
        if (activity.rewardedAd != null) {
            activity.rewardedAd.b(activity, new b.d.b.d.a.p() {
                @Override
                public void a(b.d.b.d.a.f0.a rewardItem) {
                    GameEnActivity.onRewardEarned(WatchVideoClickListener.this.activity);
                }
            });
            // The return skips the unavailable fallback; the reward comes only from the
            // earned-reward callback.
            return;
        }
        GameEnActivity.onRewardedAdUnavailable(activity);
    }
}
