// Stand-in for the Google Mobile Ads SDK: the load check and show sequence shared by the
// full-screen ads (public because they live in sibling packages).
package com.google.android.gms.ads;

/**
 * Shared behaviour of the stand-in rewarded, interstitial and app-open ads.
 */
public final class StandInAds {

    private StandInAds() {
    }

    /** Whether a load should deliver an ad; false unless a test enabled delivery. */
    public static boolean delivered() {
        return MobileAds.adsDelivered;
    }

    /**
     * Plays a shown ad: showed, impression, the reward (if any), dismissed. A null callback or
     * reward is skipped.
     */
    public static void show(FullScreenContentCallback callback, Runnable reward) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (reward != null) {
            reward.run();
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
