/*
 * Runnable that creates an adaptive anchored banner for the game activity, stores it in
 * activity.bannerAd, puts it in adContainer and requests an ad. The container is emptied first, so
 * running this again leaves only the newest banner inside it.
 */
package app.game.listeners;

import android.util.DisplayMetrics;
import android.view.Display;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import com.velbenia.teluguwordsearch.GameEnActivity;
import com.velbenia.teluguwordsearch.R;

public class GameEnBannerSetup implements Runnable {
    public final GameEnActivity activity;

    public GameEnBannerSetup(GameEnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.bannerAd = new AdView(activity);
        activity.bannerAd.setAdUnitId(activity.getString(R.string.admob_banner));
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.bannerAd);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The banner width is passed in dp: the pixel width is divided by density. The container's
        // width is used once it is laid out, and the screen width is used while it still reports
        // 0. Example: a 1080 px container at density 2.75 gives 392.7, truncated to 392 dp.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) ((activity.adContainer.getWidth() == 0 ? outMetrics.widthPixels : activity.adContainer.getWidth()) / outMetrics.density));
        activity.bannerAd.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.bannerAd.loadAd(adRequest);
    }
}
