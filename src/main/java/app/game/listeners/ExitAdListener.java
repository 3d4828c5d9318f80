/*
 * Full-screen callback for an interstitial, reaching the game activity through the
 * InterstitialAdLoadListener it was given. Once the ad shows, the activity's interstitialAd is
 * cleared, so GameEnNextRunnable's null check later goes straight to completedIntent. When the ad
 * is dismissed, the completed screen starts. Clicks, impressions and show failures get no
 * handling.
 */
package app.game.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.velbenia.teluguwordsearch.GameEnActivity;

public class ExitAdListener extends FullScreenContentCallback {
    public final GameEnActivity.InterstitialAdLoadListener listener;

    public ExitAdListener(GameEnActivity.InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Continues to completedIntent with no transition animation.
        listener.activity.startActivity(listener.activity.completedIntent);
        listener.activity.overridePendingTransition(0, 0);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        listener.activity.interstitialAd = null;
    }
}
