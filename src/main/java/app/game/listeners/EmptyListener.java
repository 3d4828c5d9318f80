package app.game.listeners;

import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

/**
 * Holds no state and never completes the event, so OneSignal goes on with the notification
 * only after its own 25 s timeout; the shared INSTANCE serves every caller equally.
 */
public final class EmptyListener implements OneSignal.OSNotificationWillShowInForegroundHandler {
    public static final EmptyListener INSTANCE = new EmptyListener();

    public EmptyListener() {
    }

    @Override
    public void notificationWillShowInForeground(OSNotificationReceivedEvent event) {
    }
}
