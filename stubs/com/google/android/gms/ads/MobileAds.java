// Stand-in for the Google Mobile Ads SDK: no ad loads unless a test calls setAdsDeliveredForTest(true).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * SDK entry point. Initialization completes at once; ad delivery is off until a test turns it on.
 */
public final class MobileAds {

    /** Read by the loaders (through StandInAds): true only after a test's own call. */
    static boolean adsDelivered;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus() { });
        }
    }

    /** For tests: true makes every later load() succeed at once. */
    public static void setAdsDeliveredForTest(boolean delivered) {
        adsDelivered = delivered;
    }
}
