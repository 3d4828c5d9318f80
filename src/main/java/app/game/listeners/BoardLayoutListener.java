/*
 * Implements BoardLayout.Callback without overriding any method, and only keeps the GameEnActivity
 * it was built with.
 */
package app.game.listeners;

import com.velbenia.teluguwordsearch.GameEnActivity;
import com.velbenia.teluguwordsearch.classes.BoardLayout;

public class BoardLayoutListener implements BoardLayout.Callback {
    public final GameEnActivity activity;

    public BoardLayoutListener(GameEnActivity activity) {
        this.activity = activity;
    }

}
