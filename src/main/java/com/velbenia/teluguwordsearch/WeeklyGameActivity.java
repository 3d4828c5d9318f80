package com.velbenia.teluguwordsearch;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.AppUtils;
import app.game.listeners.WeeklyAdInitListener;
import app.game.listeners.WeeklyBannerSetup;
import app.game.listeners.WeeklyGameAdapter;
import app.game.listeners.WeeklyGameScrollListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists this week's games from the content server, a page at a time, and starts the one that is
 * tapped as an untimed game.
 */
public class WeeklyGameActivity extends AppCompatActivity {
    public ListView listView;
    /** The next page to load. */
    public int page = 1;
    public ProgressDialog progressDialog;
    public WeeklyGameAdapter adapter;
    public final ArrayList<HashMap<String, String>> games = new ArrayList<>();
    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly_game);
        listView = findViewById(R.id.lv_WeeklyGames);
        adContainer = findViewById(R.id.ad_container);
        adapter = new WeeklyGameAdapter(this, games);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new WeeklyGameScrollListener(this));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            AppUtils.clickEffect(view, this);
            Intent intent = new Intent(this, GameEnActivity.class);
            intent.putExtra("GameID", games.get(position).get("GameID"));
            intent.putExtra("time_mode", "no_timer");
            startActivity(intent);
        });

        MobileAds.initialize(this, new WeeklyAdInitListener(this));
        adContainer.post(new WeeklyBannerSetup(this));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
        new Thread(() -> loadGames(this, page)).start();
    }

    /**
     * Fetches one page of games (blocking, so call it off the UI thread), then adds them to the
     * list on the UI thread and moves page on. A failed fetch adds nothing and leaves page as it
     * was.
     */
    public static void loadGames(WeeklyGameActivity activity, int page) {
        HttpUrl url = HttpUrl.get(AppUtils.contentServer() + "/TWSContent/Content/values").newBuilder()
                .addQueryParameter("type", "1")
                .addQueryParameter("page", Integer.toString(page))
                .build();
        ArrayList<HashMap<String, String>> loaded = new ArrayList<>();
        boolean ok = false;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            JSONArray list = new JSONObject(response.body().string()).getJSONArray("GamesList");
            for (int i = 0; i < list.length(); i++) {
                JSONObject row = list.getJSONObject(i);
                HashMap<String, String> game = new HashMap<>();
                for (String key : new String[]{"GameID", "Name", "Category"}) {
                    game.put(key, row.getString(key));
                }
                loaded.add(game);
            }
            ok = true;
        } catch (IOException | JSONException e) {
            // nothing to add; scrolling to the end tries the page again
        }
        final boolean loadedPage = ok;
        activity.runOnUiThread(() -> {
            activity.games.addAll(loaded);
            activity.adapter.notifyDataSetChanged();
            if (loadedPage) {
                activity.page = page + 1;
            }
            activity.progressDialog.dismiss();
        });
    }
}
