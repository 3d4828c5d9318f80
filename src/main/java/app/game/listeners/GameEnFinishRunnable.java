/*
 * Runnable that calls GameEnActivity.onGameFinished with the stored activity;
 * SolveWordClickListener posts it 500 ms after the last word is solved.
 */
package app.game.listeners;

import com.velbenia.teluguwordsearch.GameEnActivity;

public class GameEnFinishRunnable implements Runnable {
    public final GameEnActivity activity;

    public GameEnFinishRunnable(GameEnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        GameEnActivity.onGameFinished(activity);
    }
}
