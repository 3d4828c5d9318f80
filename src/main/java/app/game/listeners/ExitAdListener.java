package app.game.listeners;

import com.velbenia.teluguwordsearch.GameEnActivity;

public class ExitAdListener extends b.d.b.d.a.l {
    public final GameEnActivity.InterstitialAdLoadListener listener;

    public ExitAdListener(GameEnActivity.InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
        // Continues to nextIntent with no transition animation.
        listener.activity.startActivity(listener.activity.nextIntent);
        listener.activity.overridePendingTransition(0, 0);
    }

    @Override // b.d.b.d.a.l
    public void c(b.d.b.d.a.a error) {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
        // With the reference cleared, GameEnNextRunnable navigates directly instead of showing
        // this ad.
        listener.activity.interstitialAd = null;
    }
}
