/*
 * ListView adapter over a list of maps, one per weekly game, read by key. "Name" fills the number
 * label, "Category" fills the name label, and "GameID" is set as that label's tag for code that
 * reads the view's tag.
 */
package app.game.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbenia.teluguwordsearch.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * List adapter for weekly games.
 */
public class WeeklyGameAdapter extends BaseAdapter {
    /**
     * The list is held by reference, not copied, so games added to it show up after
     * notifyDataSetChanged, as WeeklyGameScrollListener triggers.
     */
    public ArrayList<HashMap<String, String>> games;
    public LayoutInflater inflater;

    public WeeklyGameAdapter(Activity activity, ArrayList<HashMap<String, String>> games) {
        this.games = games;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId return null and 0 for every position, so item lookups have to go
        // through the games list by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HashMap<String, String> currentGame = games.get(i);
        // A recycled row view is reused as is, and only a null convertView is inflated, with no
        // parent.
        if (view == null) {
            view = inflater.inflate(R.layout.rowitem_weekly_game, null);
        }
        TextView gameNum = view.findViewById(R.id.tv_WeeklyGameNumber);
        TextView gameName =  view.findViewById(R.id.tv_WeeklyGameName);
        // A missing key yields null from the map, which leaves that label empty.
        gameNum.setText(currentGame.get("Name"));
        gameName.setText(currentGame.get("Category"));
        gameName.setTag(currentGame.get("GameID"));
        return view;
    }
}
