package app.game.listeners;

import com.velbenia.teluguwordsearch.WeeklyGameActivity;

/**
 * Ignores both the activity and the initialization status; the callback does nothing.
 */
public class WeeklyAdInitListener implements b.d.b.d.a.y.c {
    public WeeklyAdInitListener(WeeklyGameActivity activity) {

    }

    @Override // b.d.b.d.a.y.c
    public void a(b.d.b.d.a.y.b_2 initializationStatus) {

    }
}
