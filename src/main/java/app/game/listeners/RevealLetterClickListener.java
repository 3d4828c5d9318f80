/*
 * Handles the reveal-first-letter hint. It closes the dialog, logs a per-language event, and
 * spends 15 coins from the stored "coins_left" balance (default 100) on the first word in
 * activity.wordList that is neither found nor hinted. That word's cell is coloured red, tagged
 * with a use count, counted in highlightedWords and animated through animateWordLetters. If the
 * balance would go negative, the no-coins dialog is shown instead.
 */
package app.game.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.dialog.AppUtils;

import com.velbenia.teluguwordsearch.GameEnActivity;
import com.velbenia.teluguwordsearch.R;
import com.velbenia.teluguwordsearch.classes.WordPlacement;

/**
 * Click listener for "Reveal first letter" option.
 */
public class RevealLetterClickListener implements View.OnClickListener {
    public final GameEnActivity activity;
    public final Dialog dialog;

    public RevealLetterClickListener(GameEnActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AppUtils.clickEffect(v, activity);
        if (activity.language.equals("en")) {
            activity.analytics.logEvent("english_reveal_first_letter", null);
        } else {
            activity.analytics.logEvent("telugu_reveal_first_letter", null);
        }
        // The cost is subtracted before the check, so exactly 15 coins is enough: 15 - 15 = 0
        // passes, while 14 gives -1 and leads to showNoCoinsDialog.
        int coinsLeft = AppUtils.getInt(activity,
                "coins_left",
                100) - 15;
        if (coinsLeft >= 0) {
            // Only the first word that is neither solved nor already hinted is revealed and
            // charged for. If none qualifies, nothing is charged or highlighted.
            for (int i = 0; i < activity.wordList.size(); i++) {
                WordPlacement cell = activity.wordList.get(i);
                if (cell != null && !cell.isFound && !cell.hintUsed) {
                    AppUtils.putInt(activity,
                            "coins_left",
                            coinsLeft);
                    ((TextView) activity.findViewById(R.id.tv_CoinsLeft)).setText(Integer.toString(coinsLeft));
                    cell.hintUsed = true;
                    // The board is a LinearLayout of row LinearLayouts, so the cell view is found
                    // first by row index, then by column index.
                    cell.view = ((LinearLayout) activity.boardLayout.getChildAt(cell.row)).getChildAt(cell.column);
                    cell.isAnimating = true;
                    activity.highlightedWords++;
                    ((TextView) cell.view.findViewById(R.id.letter)).setTextColor(ContextCompat.getColor(activity, R.color.colorRed));
                    // The view's tag counts how often this cell was hinted; a missing or zero tag
                    // becomes 1, and any other value goes up by one.
                    Integer count = (Integer) cell.view.getTag();
                    if (count == null || count == 0) {
                        count = 1;
                    } else {
                        count = count + 1;
                    }
                    cell.view.setTag(count);
                    activity.animateWordLetters(cell, cell.view, 0);
                    return;
                }
            }
            // Reached when every word is already found or hinted: the balance stays the same and
            // no dialog appears.
            return;
        }
        activity.showNoCoinsDialog();
    }
}
