// Stand-in for the Google Mobile Ads SDK: a rewarded ad; loads only when a test enabled delivery.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAds;

public final class RewardedAd {

    private static final RewardItem REWARD = new RewardItem() { };

    private FullScreenContentCallback callback;

    private RewardedAd() {
    }

    /** Calls onAdLoaded at once if delivery is on; otherwise calls nothing. */
    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedAdLoadCallback loadCallback) {
        if (StandInAds.delivered()) {
            loadCallback.onAdLoaded(new RewardedAd());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        StandInAds.show(callback, listener == null ? null : () -> listener.onUserEarnedReward(REWARD));
    }
}
