/*
 * Keeps a Context in a public, reassignable field and acts as a OneSignal notification-opened
 * handler whose callback is empty, so opening a notification does nothing here.
 */
package app.game.listeners;

import android.content.Context;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

/**
 * Holder class for Context.
 */
public class ContextHolder implements OneSignal.OSNotificationOpenedHandler {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
    }
}
