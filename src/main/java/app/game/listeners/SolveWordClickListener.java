/*
 * Handles the solve-full-word hint, which costs 20 coins from "coins_left" (default 100). If the
 * balance covers it, the new balance and a true "solve_full_word" flag are saved, and one unsolved
 * word is marked found on the board, in the word adapter and in the words-left count. If that was
 * the last word, the finish sound plays and GameEnFinishRunnable is posted after 500 ms. Otherwise
 * the no-coins dialog opens.
 */
package app.game.listeners;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import app.dialog.AppUtils;
import app.dialog.SoundPlayer;

import com.velbenia.teluguwordsearch.GameEnActivity;
import com.velbenia.teluguwordsearch.R;
import com.velbenia.teluguwordsearch.classes.WordPlacement;

/**
 * Click listener for "Solve full word" option.
 */
public class SolveWordClickListener implements View.OnClickListener{
    public final GameEnActivity activity;
    public final Dialog dialog;

    public SolveWordClickListener(GameEnActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AppUtils.clickEffect(v, activity);
        if (activity.language.equals("en")) {
            activity.analytics.logEvent("english_solve_full_word", null);
        } else {
            activity.analytics.logEvent("telugu_solve_full_word", null);
        }
        // The cost is subtracted before the check: 20 coins leaves 0 and goes ahead, while 19
        // gives -1 and shows the no-coins dialog.
        int coinsLeft = AppUtils.getInt(activity,
                "coins_left",
                100) - 20;
        if (coinsLeft >= 0) {
            AppUtils.putInt(activity,
                    "coins_left",
                    coinsLeft);
            ((TextView) activity.findViewById(R.id.tv_CoinsLeft)).setText(Integer.toString(coinsLeft));
            AppUtils.putBoolean(activity,
                    "solve_full_word",
                    true);
            int size = activity.wordList.size();
            // The loop walks the list twice using i % size. Example: size 3, word 0 found, words 1
            // and 2 hinted. i=1 and i=2 are skipped as hinted, i=3 maps to found word 0, and i=4
            // maps to word 1, which matches because i >= size.
            for (int i = 0; i < 2 * size; i++) {
                WordPlacement cell = activity.wordList.get(i % size);
                // Solves the first word that is unsolved and unhinted. When only words whose first
                // letter was revealed are left, the second pass (i >= size) solves the first of
                // those and stops its bounce.
                if (cell != null && !cell.isFound && (!cell.hintUsed || i >= size)) {
                    cell.hintUsed = true;
                    cell.isAnimating = false;
                    // wordsFound rises together with isFound, so the completion check below stays
                    // in step.
                    activity.wordsFound++;
                    cell.isFound = true;
                    activity.boardLayout.markWordFound(cell);
                    activity.wordAdapter.notifyDataSetChanged();
                    activity.updateWordsLeft();
                    break;
                }
            }
            // Checked after the loop, so the finish sound and delayed completion happen only when
            // the found count has reached the list size.
            if (activity.wordsFound == activity.wordList.size()) {
                SoundPlayer.isSoundEnabled = AppUtils.getBoolean(activity,
                        "sound",
                        true);
                SoundPlayer.play(activity, R.raw.game_finished);
                // The Handler is tied to the current (UI) thread, so onGameFinished runs there 500
                // ms after the finish sound starts.
                new Handler().postDelayed(new GameEnFinishRunnable(activity), 500);
            }
            return;
        }
        activity.showNoCoinsDialog();
    }
}
