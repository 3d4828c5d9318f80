/*
 * Click handler that dismisses the dialog given at construction and then runs AppUtils.clickEffect
 * on the clicked view with the game activity, leaving game state unchanged.
 */
package app.game.listeners;

import android.app.Dialog;
import android.view.View;

import app.dialog.AppUtils;

import com.velbenia.teluguwordsearch.GameEnActivity;

public class CancelDialogClickListener implements View.OnClickListener {
    public final GameEnActivity activity;
    public final Dialog dialog;

    public CancelDialogClickListener(GameEnActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AppUtils.clickEffect(v, activity);
    }
}
