package app.game.listeners;

import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

/**
 * Holds no state and leaves the notification as it is, so the shared INSTANCE serves every
 * caller equally.
 */
public final class EmptyListener implements OneSignal.OSNotificationWillShowInForegroundHandler {
    public static final EmptyListener INSTANCE = new EmptyListener();

    public EmptyListener() {
    }

    @Override
    public void notificationWillShowInForeground(OSNotificationReceivedEvent event) {
    }
}
