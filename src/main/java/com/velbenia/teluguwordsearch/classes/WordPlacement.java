package com.velbenia.teluguwordsearch.classes;

import android.content.Context;
import android.view.View;

/**
 * A word placed on the board: its letters run from (row, column) in direction.
 */
public class WordPlacement {
    public String word;
    public int length;
    public int row;
    public int column;
    public WordDirection direction;
    /** True once the word has been found, by a swipe or a solve hint. */
    public boolean isFound;
    /** True while its first letter bounces after a reveal hint. */
    public boolean isAnimating;
    /** True once a reveal or solve hint has been used on it. */
    public boolean hintUsed;
    /** The cell of its first letter, once revealed. */
    public View view;

    public WordPlacement(String[] letters, int row, int column, WordDirection direction, Context context) {
        this.word = String.join("", letters);
        this.length = letters.length;
        this.row = row;
        this.column = column;
        this.direction = direction;
    }

    /** Row of the word's letter number i. */
    public int rowAt(int i) {
        return row + (direction.isUp() ? -i : direction.isDown() ? i : 0);
    }

    /** Column of the word's letter number i. */
    public int columnAt(int i) {
        return column + (direction.isLeft() ? -i : direction.isRight() ? i : 0);
    }
}
