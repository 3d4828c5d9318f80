/*
 * On click, closes the dialog supplied at construction and then runs AppUtils.clickEffect on the
 * clicked view with the game activity; nothing else is changed.
 */
package app.game.listeners;

import android.app.Dialog;
import android.view.View;

import app.dialog.AppUtils;

import com.velbenia.teluguwordsearch.GameEnActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final GameEnActivity activity;
    public final Dialog dialog;

    public DismissDialogClickListener(GameEnActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AppUtils.clickEffect(v, activity);
    }
}
