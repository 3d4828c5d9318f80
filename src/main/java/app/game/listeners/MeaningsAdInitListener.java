package app.game.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.velbenia.teluguwordsearch.MeaningsActivity;

/**
 * Ignores both the activity and the initialization status; the callback does nothing.
 */
public class MeaningsAdInitListener implements OnInitializationCompleteListener {
    public MeaningsAdInitListener(MeaningsActivity activity) {

    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
