// Stand-in for the Google Mobile Ads SDK: the result of initialization (carries nothing).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
