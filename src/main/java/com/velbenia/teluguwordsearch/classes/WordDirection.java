package com.velbenia.teluguwordsearch.classes;

/**
 * The eight directions a word can run on the board, counter-clockwise from right; the game's
 * placement rules are keyed to this order.
 */
public enum WordDirection {
    RIGHT, UP_RIGHT, UP, UP_LEFT, LEFT, DOWN_LEFT, DOWN, DOWN_RIGHT;

    public boolean isUp() {
        return this == UP_RIGHT || this == UP || this == UP_LEFT;
    }

    public boolean isDown() {
        return this == DOWN_LEFT || this == DOWN || this == DOWN_RIGHT;
    }

    public boolean isLeft() {
        return this == UP_LEFT || this == LEFT || this == DOWN_LEFT;
    }

    public boolean isRight() {
        return this == RIGHT || this == UP_RIGHT || this == DOWN_RIGHT;
    }
}
