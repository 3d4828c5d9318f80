/*
 * Click handler for the watch-video option. It closes the dialog, logs a per-language event and
 * sets activity.isCoinRewardPending. If a rewarded ad is loaded it shows it and returns; otherwise
 * it opens the failure dialog. Earning the reward calls GameEnActivity.grantFullVersionAfterAd.
 */
package app.game.listeners;

import android.app.Dialog;
import android.view.View;

import app.dialog.AppUtils;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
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
        AppUtils.clickEffect(v, activity);
        if (activity.language.equals("en")) {
            activity.analytics.logEvent("english_watch_video", null);
        } else {
            activity.analytics.logEvent("telugu_watch_video", null);
        }
        // Set before the ad check, so it is set in both cases, including when only the failure
        // dialog opens.
        activity.isCoinRewardPending = true;
        // Show Admob Rewarded video
        if (activity.rewardedAd != null) {
            activity.rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    // The SDK calls this only once the user has earned the reward.
                    GameEnActivity.grantFullVersionAfterAd(activity);
                }
            });
            // Returning here keeps the failure dialog for the case where no ad is loaded.
            return;
        }
        GameEnActivity.showRewardedAdFailedDialog(activity);
    }
}
