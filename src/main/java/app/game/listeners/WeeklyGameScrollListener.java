package app.game.listeners;

import android.widget.AbsListView;

import com.velbenia.teluguwordsearch.WeeklyGameActivity;

/**
 * Scroll listener that loads more weekly games at the end of the list.
 */
public class WeeklyGameScrollListener implements AbsListView.OnScrollListener {
    public final WeeklyGameActivity activity;

    public WeeklyGameScrollListener(WeeklyGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        int lastItem = activity.listView.getCount() - 1;
        // State 0 is SCROLL_STATE_IDLE, so loading starts only after scrolling stops with the last
        // row visible.
        if (i == 0 && activity.listView.getLastVisiblePosition() >= lastItem) {
            // Only pages below 6 load; from page 6 on, reaching the end does nothing.
            if (activity.page < 6) {
                WeeklyGameActivity gameActivity = activity;
                gameActivity.progressDialog.setMessage("Loading more games...");
                activity.progressDialog.setCanceledOnTouchOutside(false);
                activity.progressDialog.show();
                // Loading runs off the UI thread, and the list refresh is posted back to the UI
                // thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        WeeklyGameActivity.loadGames(activity, activity.page);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The adapter is refreshed only once page is above 2.
                                if (activity.page > 2) {
                                    activity.adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }).start();
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }
}
