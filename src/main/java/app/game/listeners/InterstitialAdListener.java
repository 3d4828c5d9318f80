package app.game.listeners;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.velbenia.teluguwordsearch.GameEnActivity;

public class InterstitialAdListener extends FullScreenContentCallback {
    public final GameEnActivity.RewardedAdLoadListener listener;

    public InterstitialAdListener(GameEnActivity.RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Both callbacks drop rewardedAd, so the watch-video listeners take the unavailable path
        // until it is set again. A dismissed ad was used, so the next one is loaded here.
        this.listener.activity.rewardedAd = null;
        this.listener.activity.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        this.listener.activity.rewardedAd = null;
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
