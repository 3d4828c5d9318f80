// Stand-in for the Google Mobile Ads SDK: an interstitial ad; loads only when a test enabled delivery.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandInAds;

public final class InterstitialAd {

    private FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    /** Calls onAdLoaded at once if delivery is on; otherwise calls nothing. */
    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        if (StandInAds.delivered()) {
            loadCallback.onAdLoaded(new InterstitialAd());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        StandInAds.show(callback, null);
    }
}
