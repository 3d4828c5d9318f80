/*
 * Runnable that passes its stored activity to the static GameEnActivity.onGameFinished, so game
 * completion can be scheduled on a Handler.
 */
package app.game.listeners;

import com.velbenia.teluguwordsearch.GameEnActivity;

public class GameEnDelayedRunnable implements Runnable {
    public final GameEnActivity activity;

    public GameEnDelayedRunnable(GameEnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GameEnActivity.onGameFinished(activity);
    }
}
