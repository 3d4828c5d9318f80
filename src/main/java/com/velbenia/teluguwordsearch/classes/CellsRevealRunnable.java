package com.velbenia.teluguwordsearch.classes;

import android.view.View;
import android.view.animation.AlphaAnimation;

import java.util.List;

/**
 * Fades the hidden cells of a new board in, one diagonal after another; each cell's tag holds
 * the number of its diagonal.
 */
public class CellsRevealRunnable implements Runnable {
    public final BoardLayout board;
    public final List<View> cells;

    public CellsRevealRunnable(BoardLayout board, List<View> cells) {
        this.board = board;
        this.cells = cells;
    }

    @Override
    public void run() {
        for (View cell : cells) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(150);
            fadeIn.setStartOffset(40L * (Integer) cell.getTag());
            fadeIn.setFillAfter(true);
            cell.startAnimation(fadeIn);
        }
    }
}
