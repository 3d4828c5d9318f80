package app.game.listeners;

import com.velbenia.teluguwordsearch.GameEnActivity;

public class InterstitialAdListener extends b.d.b.d.a.l {
    public final GameEnActivity.RewardedAdLoadListener listener;

    public InterstitialAdListener(GameEnActivity.RewardedAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
        // Both callbacks drop rewardedAd, so the watch-video listeners take the unavailable path
        // until it is set again.
        this.listener.activity.rewardedAd = null;
    }

    @Override // b.d.b.d.a.l
    public void c(b.d.b.d.a.a error) {
        this.listener.activity.rewardedAd = null;
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
