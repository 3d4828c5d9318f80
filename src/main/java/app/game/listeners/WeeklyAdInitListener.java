/*
 * Ad SDK initialization callback for the weekly screen. The constructor ignores its activity
 * argument and the completion callback is empty, so initialization triggers nothing.
 */
package app.game.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.velbenia.teluguwordsearch.WeeklyGameActivity;

public class WeeklyAdInitListener implements OnInitializationCompleteListener {
    public WeeklyAdInitListener(WeeklyGameActivity activity) {

    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
