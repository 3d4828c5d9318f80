package app.game.listeners;

import com.velbenia.teluguwordsearch.GameEnActivity;

/**
 * Ignores both the activity and the initialization status; the callback does nothing.
 */
public class GameEnAdInitListener implements b.d.b.d.a.y.c {
    public GameEnAdInitListener(GameEnActivity activity) {

    }

    @Override // b.d.b.d.a.y.c
    public void a(b.d.b.d.a.y.b_2 initializationStatus) {

    }
}
