/*
 * When the list comes to rest with its last row visible, this loads another page of weekly games
 * on a background thread, showing a progress dialog that an outside touch cannot cancel.
 * WeeklyGameActivity.loadGames does the loading using the activity's page counter. Afterwards the
 * adapter is refreshed on the UI thread.
 */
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
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Index of the final row, which is compared with the last visible position.
        int lastItem = activity.listView.getCount() - 1;
        // Loading starts only after scrolling stops with the last row visible.
        if (scrollState == SCROLL_STATE_IDLE && activity.listView.getLastVisiblePosition() >= lastItem) {
            // No load starts once activity.page is 6 or more, so scrolling to the end then only
            // stops the list.
            if (activity.page < 6) {
                activity.progressDialog.setMessage("Loading more games...");
                activity.progressDialog.setCanceledOnTouchOutside(false);
                activity.progressDialog.show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the new thread, so view updates are posted back through
                        // runOnUiThread.
                        WeeklyGameActivity.loadGames(activity, activity.page);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The adapter is only notified once page is greater than 2.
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
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
