/*
 * Plays a raw sound once per call, unless the shared static switch has turned sound off.
 */
package app.dialog;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays the game's short sounds while sound is on.
 */
public class SoundPlayer {
    public static boolean isSoundEnabled = true;

    public static void play(Context context, int rawId) {
        if (!isSoundEnabled) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player != null) {
            // Each call makes its own player, so it releases itself once playback ends.
            player.setOnCompletionListener(MediaPlayer::release);
            player.start();
        }
    }
}
