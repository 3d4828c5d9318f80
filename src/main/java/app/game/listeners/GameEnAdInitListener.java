/*
 * Ad SDK initialization callback for the game screen. The constructor discards its activity
 * argument and the completion callback is empty, so finishing initialization triggers nothing
 * here.
 */
package app.game.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.velbenia.teluguwordsearch.GameEnActivity;

public class GameEnAdInitListener implements OnInitializationCompleteListener {
    public GameEnAdInitListener(GameEnActivity activity) {

    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
