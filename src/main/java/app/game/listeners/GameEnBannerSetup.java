package app.game.listeners;

import android.util.DisplayMetrics;
import android.view.Display;

import com.velbenia.teluguwordsearch.GameEnActivity;
import com.velbenia.teluguwordsearch.R;

public class GameEnBannerSetup implements Runnable {
    public final GameEnActivity activity;

    public GameEnBannerSetup(GameEnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adView = new b.d.b.d.a.i_2(activity);
        activity.adView.setAdUnitId(activity.getString(R.string.admob_banner));
        // Empty the container first so only the newly created banner remains.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adView);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Uses the container width in dp, or the screen width when the container reports 0. For
        // example, 720 px at density 2.0 gives 360.
        b.d.b.d.a.g_2 adSize = b.d.b.d.a.g_2.b(activity, (int) (((float) (activity.adContainer.getWidth() == 0 ? outMetrics.widthPixels : activity.adContainer.getWidth())) / outMetrics.density));
        activity.adView.setAdSize(adSize);
        b.d.b.d.a.f_2 adRequest = new b.d.b.d.a.f_2(new b.d.b.d.a.f_2.a());
        activity.adView.b(adRequest);
    }
}
