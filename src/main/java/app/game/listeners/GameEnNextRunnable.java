package app.game.listeners;

import app.dialog.AppUtils;

import com.velbenia.teluguwordsearch.GameEnActivity;

public class GameEnNextRunnable implements Runnable {
    public final GameEnActivity activity;

    public GameEnNextRunnable(GameEnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppUtils.getInt(activity,
                "game_finished_count",
                0);
        // Shows the interstitial if one is loaded; otherwise it goes straight to completedIntent with
        // no transition animation.
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        } else {
            activity.startActivity(activity.completedIntent);
            activity.overridePendingTransition(0, 0);
        }
    }
}
