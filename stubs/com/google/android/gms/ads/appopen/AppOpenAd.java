// Stand-in for the Google Mobile Ads SDK: an app-open ad; loads only when a test enabled delivery.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StandInAds;

public final class AppOpenAd {

    private FullScreenContentCallback callback;

    private AppOpenAd() {
    }

    /** Calls onAdLoaded at once if delivery is on; otherwise calls nothing. */
    public static void load(Context context, String adUnitId, AdRequest request,
                            AppOpenAdLoadCallback loadCallback) {
        if (StandInAds.delivered()) {
            loadCallback.onAdLoaded(new AppOpenAd());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        StandInAds.show(callback, null);
    }

    /** Result of AppOpenAd.load. */
    public abstract static class AppOpenAdLoadCallback {

        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
