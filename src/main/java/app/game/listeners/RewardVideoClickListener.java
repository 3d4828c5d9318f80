package app.game.listeners;

import android.app.Dialog;
import android.view.View;

import app.dialog.AppUtils;

import com.velbenia.teluguwordsearch.GameEnActivity;

/**
 * Click listener to show reward ad when user clicks the
 * "Watch video" button.
 */
public class RewardVideoClickListener implements View.OnClickListener {
    /**
     * Same flow as WatchVideoClickListener, with if/else instead of an early return.
     */
    public final GameEnActivity activity;
    public final Dialog dialog;

    public RewardVideoClickListener(GameEnActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AppUtils.handleClick(v, activity);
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
                    GameEnActivity.onRewardEarned(activity);
                }
            });
        } else {
            // Runs only when no rewarded ad is held.
            GameEnActivity.onRewardedAdUnavailable(activity);
        }
    }
}
