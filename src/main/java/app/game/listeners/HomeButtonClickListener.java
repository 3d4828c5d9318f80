package app.game.listeners;

import android.content.Intent;
import android.view.View;

import app.dialog.AppUtils;

import com.velbenia.teluguwordsearch.GameEnActivity;
import com.velbenia.teluguwordsearch.MainActivity;

/**
 * Click listener for "Back to menu" option.
 */
public class HomeButtonClickListener implements View.OnClickListener {
    public final GameEnActivity activity;

    public HomeButtonClickListener(GameEnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.backDialog.dismiss();
        AppUtils.clickEffect(v, activity);
        // When returnToMain is false, the back press goes on to the default handling, which finishes
        // this screen. When true, MainActivity opens and this activity
        // finishes, so back does not return here.
        if (!AppUtils.returnToMain) {
            activity.getOnBackPressedDispatcher().onBackPressed();
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
