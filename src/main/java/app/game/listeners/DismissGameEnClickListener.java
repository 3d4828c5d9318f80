package app.game.listeners;

import android.view.View;

import app.dialog.AppUtils;

import com.velbenia.teluguwordsearch.GameEnActivity;

/**
 * Click listener to dismiss the quit dialog.
 */
public class DismissGameEnClickListener implements View.OnClickListener {
    public final GameEnActivity activity;

    public DismissGameEnClickListener(GameEnActivity activity) {
        this.activity = activity;
    }

    /**
     * Only closes backDialog and runs the shared click handling; game state is untouched.
     */
    @Override
    public void onClick(View v) {
        activity.backDialog.dismiss();
        AppUtils.clickEffect(v, activity);
    }
}
