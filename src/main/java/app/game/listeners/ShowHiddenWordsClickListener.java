/*
 * Click handler for the show-hidden-words option. It closes its dialog, runs the click effect,
 * logs an English or Telugu analytics event depending on whether activity.language equals "en",
 * and then hands over to activity.showHiddenWords. No coins are checked or spent here.
 */
package app.game.listeners;

import android.app.Dialog;
import android.view.View;

import app.dialog.AppUtils;

import com.velbenia.teluguwordsearch.GameEnActivity;

/**
 * Click listener for the "Show hidden words" option.
 */
public class ShowHiddenWordsClickListener implements View.OnClickListener {
    public final GameEnActivity activity;
    public final Dialog dialog;

    public ShowHiddenWordsClickListener(GameEnActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AppUtils.clickEffect(v, activity);
        if (activity.language.equals("en")) {
            activity.analytics.logEvent("english_show_hidden_words", null);
        } else {
            activity.analytics.logEvent("telugu_show_hidden_words", null);
        }
        activity.showHiddenWords();
    }
}
