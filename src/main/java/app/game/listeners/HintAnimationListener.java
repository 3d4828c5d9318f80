/*
 * Animation listener that waits for an animation on a word's view to end, then calls
 * activity.animateWordLetters for the same WordPlacement and view with 300, starting the next
 * letter animation. Start and repeat events are ignored.
 */
package app.game.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.velbenia.teluguwordsearch.GameEnActivity;
import com.velbenia.teluguwordsearch.classes.WordPlacement;

public class HintAnimationListener implements Animation.AnimationListener {
    public final GameEnActivity activity;
    public final WordPlacement cell;
    public final View view;

    public HintAnimationListener(GameEnActivity activity, WordPlacement cell, View view) {
        this.activity = activity;
        this.cell = cell;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // RevealLetterClickListener starts the letter animation with 0, while this chained call
        // passes 300.
        activity.animateWordLetters(cell, view, 300);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }


    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
