package com.velbenia.teluguwordsearch.classes;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog.SoundPlayer;
import app.game.listeners.GameEnDelayedRunnable;

import com.velbenia.teluguwordsearch.GameEnActivity;
import com.velbenia.teluguwordsearch.R;

import java.util.List;

/**
 * The square letter board: a vertical LinearLayout of gridSize rows, each a LinearLayout of
 * cells that hold a TextView with the id letter. While active, swipes over it go to its
 * selectionListener.
 */
public class BoardLayout extends LinearLayout {
    public final int gridSize = 8;
    public final View[][] cells = new View[gridSize][gridSize];
    public boolean isActive;
    public SelectionListener selectionListener;

    /** What the board's owner implements; the board needs nothing of it yet. */
    public interface Callback {
    }

    public BoardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int r = 0; r < gridSize; r++) {
            LinearLayout row = new LinearLayout(context);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            for (int c = 0; c < gridSize; c++) {
                FrameLayout cell = new FrameLayout(context);
                TextView letter = new TextView(context);
                letter.setId(R.id.letter);
                letter.setGravity(Gravity.CENTER);
                cell.addView(letter, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                cells[r][c] = cell;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // as tall as it is wide
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY));
    }

    /** The cell at row-major index: index / gridSize is the row. */
    public View getCell(int index) {
        return cells[index / gridSize][index % gridSize];
    }

    /** Clears the marks of the last game. Posted, because a new game is built off the UI thread. */
    public void resetBoard() {
        post(() -> {
            for (View[] row : cells) {
                for (View cell : row) {
                    cell.setBackground(null);
                    cell.findViewById(R.id.letter).clearAnimation();
                }
            }
        });
    }

    public void markWordFound(WordPlacement word) {
        for (int i = 0; i < word.length; i++) {
            cells[word.rowAt(i)][word.columnAt(i)].setBackgroundResource(R.drawable.bg_green);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isActive && selectionListener != null && selectionListener.onTouch(this, event);
    }

    /**
     * Follows a swipe in a straight line over the board, shows its letters in the game's preview,
     * and marks the word that it covers, from either end, as found.
     */
    public abstract static class SelectionListener implements OnTouchListener {
        int startRow = -1;
        int startColumn;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            BoardLayout board = (BoardLayout) view;
            GameEnActivity game = (GameEnActivity) board.getContext();
            int row = Math.max(0, Math.min(board.gridSize - 1, (int) (event.getY() * board.gridSize / board.getHeight())));
            int column = Math.max(0, Math.min(board.gridSize - 1, (int) (event.getX() * board.gridSize / board.getWidth())));
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startRow = row;
                startColumn = column;
            }
            if (startRow < 0) {
                return true;
            }
            StringBuilder letters = new StringBuilder();
            int length = Math.max(Math.abs(row - startRow), Math.abs(column - startColumn)) + 1;
            boolean straight = row == startRow || column == startColumn
                    || Math.abs(row - startRow) == Math.abs(column - startColumn);
            for (int i = 0; straight && i < length; i++) {
                View cell = board.cells[startRow + i * Integer.signum(row - startRow)][startColumn + i * Integer.signum(column - startColumn)];
                letters.append(((TextView) cell.findViewById(R.id.letter)).getText());
            }
            TextView preview = game.findViewById(R.id.preview);
            preview.setText(letters);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                preview.setText("");
                WordPlacement word = findWord(game.wordList, startRow, startColumn, row, column);
                startRow = -1;
                if (word != null) {
                    wordFound(game, board, word);
                }
            }
            return true;
        }

        /** The unfound word that runs from one of the two cells to the other, or null. */
        public static WordPlacement findWord(List<WordPlacement> words, int row1, int column1, int row2, int column2) {
            for (WordPlacement word : words) {
                int endRow = word.rowAt(word.length - 1);
                int endColumn = word.columnAt(word.length - 1);
                if (!word.isFound && ((word.row == row1 && word.column == column1 && endRow == row2 && endColumn == column2)
                        || (word.row == row2 && word.column == column2 && endRow == row1 && endColumn == column1))) {
                    return word;
                }
            }
            return null;
        }

        /** Marks the word found as the solve hint does; the last word finishes the game. */
        static void wordFound(GameEnActivity game, BoardLayout board, WordPlacement word) {
            word.isFound = true;
            word.isAnimating = false;
            game.wordsFound++;
            board.markWordFound(word);
            game.wordAdapter.notifyDataSetChanged();
            game.updateWordsLeft();
            if (game.wordsFound == game.wordList.size()) {
                SoundPlayer.play(game, R.raw.game_finished);
                new Handler().postDelayed(new GameEnDelayedRunnable(game), 500);
            }
        }
    }
}
