package app.game.listeners;

import android.view.View;
import android.view.animation.Animation;

import app.dialog.LetterCell;

import com.velbenia.teluguwordsearch.GameEnActivity;

public class HintAnimationListener implements Animation.AnimationListener {
    public final GameEnActivity activity;
    public final LetterCell cell;
    public final View view;

    public HintAnimationListener(GameEnActivity activity, LetterCell cell, View view) {
        this.activity = activity;
        this.cell = cell;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Starting hints pass 0; every animation restarted from here passes 300.
        activity.animateHint(cell, view, 300);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }


    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
