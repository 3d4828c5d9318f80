package com.velbenia.teluguwordsearch.classes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The words to find, under the board. Entries 2, 4 and 6 show one "?" per letter until they are
 * found or the hidden words are shown; found words are struck through.
 */
public class WordListAdapter extends BaseAdapter {
    public final Context context;
    public List<WordPlacement> words;
    public boolean showHidden;
    /** Text size in pixels; 0 keeps the default. */
    public float textSize;

    /** The screen that can show the hidden words. */
    public interface Listener {
        void showHiddenWords();
    }

    public WordListAdapter(Context context, List<WordPlacement> words) {
        this(context, words, false);
    }

    public WordListAdapter(Context context, List<WordPlacement> words, boolean showHidden) {
        this.context = context;
        this.words = words;
        this.showHidden = showHidden;
    }

    @Override
    public int getCount() {
        return words.size();
    }

    @Override
    public Object getItem(int position) {
        return words.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        WordPlacement word = words.get(position);
        boolean masked = !showHidden && !word.isFound && (position == 2 || position == 4 || position == 6);
        view.setText(masked ? "?".repeat(word.length) : word.word);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(word.isFound ? Color.LTGRAY : Color.WHITE);
        view.setPaintFlags(word.isFound ? view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG
                : view.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        if (textSize > 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        return view;
    }
}
