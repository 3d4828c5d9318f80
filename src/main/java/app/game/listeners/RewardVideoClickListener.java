/*
 * Handles the watch-video option. It closes the dialog, logs a per-language event, marks
 * activity.isCoinRewardPending, and then shows the loaded rewarded ad. If activity.rewardedAd is
 * null, it shows the failure dialog instead. Earning the reward calls
 * GameEnActivity.grantFullVersionAfterAd.
 */
package app.game.listeners;

import android.app.Dialog;
import android.view.View;

import app.dialog.AppUtils;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.velbenia.teluguwordsearch.GameEnActivity;

/**
 * Click listener to show reward ad when user clicks the
 * "Watch video" button.
 */
public class RewardVideoClickListener implements View.OnClickListener {
    public final GameEnActivity activity;
    public final Dialog dialog;

    public RewardVideoClickListener(GameEnActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AppUtils.clickEffect(v, activity);
        if (activity.language.equals("en")) {
            activity.analytics.logEvent("english_watch_video", null);
        } else {
            activity.analytics.logEvent("telugu_watch_video", null);
        }
        // The flag is set before the null check, so it stays set even when no ad is loaded and the
        // failure dialog opens.
        activity.isCoinRewardPending = true;
        // Show Admob Rewarded video
        if (activity.rewardedAd != null) {
            activity.rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // The ads SDK calls this only when the user earns the reward, not merely when
                    // the ad is shown or closed.
                    GameEnActivity.grantFullVersionAfterAd(activity);
                }
            });
        } else {
            GameEnActivity.showRewardedAdFailedDialog(activity);
        }
    }
}
