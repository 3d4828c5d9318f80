/*
 * Runnable that creates an adaptive anchored banner for the weekly game activity, stores it in
 * activity.adView, places it alone in adContainer after clearing it, and requests an ad. It builds
 * the same banner as the game screen's setup, but for a different activity field.
 */
package app.game.listeners;

import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.velbenia.teluguwordsearch.R;
import com.velbenia.teluguwordsearch.WeeklyGameActivity;

public class WeeklyBannerSetup implements Runnable {

    public final WeeklyGameActivity activity;

    public WeeklyBannerSetup(WeeklyGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adView = new AdView(activity);
        activity.adView.setAdUnitId(activity.getString(R.string.admob_banner));
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adView);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The width in dp is the pixel width divided by density. The container width is used once
        // it is measured, and the screen width while the container reports 0. Example: a 720 px
        // container at density 2.0 gives 360 dp.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) ((activity.adContainer.getWidth() == 0 ? outMetrics.widthPixels : activity.adContainer.getWidth()) / outMetrics.density));
        activity.adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.adView.loadAd(adRequest);
    }
}
