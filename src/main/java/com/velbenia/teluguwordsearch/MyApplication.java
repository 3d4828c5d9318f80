/*
 * On startup, Mobile Ads is initialised with a completion callback that does nothing, and an
 * AppOpenManager is built over this application. After that, OneSignal is configured: the context
 * is given before the app id is set, and the rest of the setup follows.
 */
package com.velbenia.teluguwordsearch;

import android.app.Application;

import app.game.listeners.ContextHolder;
import app.game.listeners.EmptyListener;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.onesignal.OneSignal;
import com.velbenia.teluguwordsearch.classes.AppOpenManager;

/**
 * Runs once per process before any activity: ad setup, app-open ads and the OneSignal setup below.
 */
public class MyApplication extends Application {
    public static final int defaultValue = 0;
    @Override
    public void onCreate() {
        super.onCreate();

        // The callback body is empty, so nothing here waits on ad initialisation or reacts to its
        // status.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The new instance is not stored in a field of this class.
        new AppOpenManager(this);


        String appId = "YOUR_APP_ID";
        // OneSignal receives the context here before the app id is set on the next call.
        OneSignal.initWithContext(this);

        OneSignal.setAppId(appId);

        // Passing true drops the push subscription when notifications are disabled on the device.
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);
        // Notifications arriving while the app is in the foreground go to the EmptyListener
        // singleton.
        OneSignal.setNotificationWillShowInForegroundHandler(EmptyListener.INSTANCE);
        // Opened notifications go to a ContextHolder built over this application rather than over
        // any single activity.
        OneSignal.setNotificationOpenedHandler(new ContextHolder(this));
    }
}
