package app.game.listeners;

import com.velbenia.teluguwordsearch.MeaningsActivity;

/**
 * Ignores both the activity and the initialization status; the callback does nothing.
 */
public class MeaningsAdInitListener implements b.d.b.d.a.y.c {
    public MeaningsAdInitListener(MeaningsActivity activity) {

    }

    @Override // b.d.b.d.a.y.c
    public void a(b.d.b.d.a.y.b_2 initializationStatus) {

    }
}
