/*
 * Dismisses the dialog passed in at construction when its view is clicked, then applies
 * AppUtils.clickEffect with the game activity. The dialog is closed before the effect runs, and no
 * game state is read or changed.
 */
package app.game.listeners;

import android.app.Dialog;
import android.view.View;

import app.dialog.AppUtils;

import com.velbenia.teluguwordsearch.GameEnActivity;

/**
 * Click listener to dismiss a dialog.
 */
public class CloseDialogClickListener implements View.OnClickListener {
    public final GameEnActivity activity;
    public final Dialog dialog;

    public CloseDialogClickListener(GameEnActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AppUtils.clickEffect(v, activity);
    }
}
