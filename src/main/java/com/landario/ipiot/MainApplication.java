/*
 * Sets up process-wide services at startup and tracks whether any activity is visible. onCreate
 * wraps the existing uncaught-exception handler, registers notification channels, starts
 * Crashlytics and registers CustomLifecycleCallbacks. Those callbacks count started activities and
 * write currentStatus, which isReturnedForground, isForground and getStatus read.
 */
package com.landario.ipiot;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.landario.common.Log;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Fabric;

public class MainApplication extends MultiDexApplication {

    /**
     * RETURNED_TO_FOREGROUND is set when the started-activity count rises from 0 to 1, including
     * first launch; it becomes FOREGROUND once another activity starts.
     */
    public static enum AppStatus {
        BACKGROUND,           /* 백그라운드 상태 */
        RETURNED_TO_FOREGROUND,        /* 백그라운드 -> 포그라운드 */
        FOREGROUND, /* 포그라운드 상태 */
    }

    private AppStatus currentStatus = AppStatus.FOREGROUND;
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;

    /**
     * Casts the application context, so it only works when MainApplication is the app's declared
     * application class.
     */
    public MainApplication get(Context context) {
        return (MainApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        // Must be read before the wrapper is installed; swapped, the wrapper would save and then
        // call itself.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new LoggingExceptionHandler());

        super.onCreate();

        // Runs before anything can post a notification, since on Android 8.0 and later a
        // notification needs an existing channel.
        createNotificationChannels();

        Fabric.with(this, new Crashlytics.Builder().core(new CrashlyticsCore.Builder().disabled(false).build()).build());
        registerActivityLifecycleCallbacks(new CustomLifecycleCallbacks());
    }

    @Override
    protected void attachBaseContext(Context baseContext) {
        super.attachBaseContext(baseContext);
        // Loads secondary dex files before onCreate, so classes outside the primary dex resolve.
        MultiDex.install(this);
    }

    /**
     * Logs the throwable through the app logger, then passes the same thread and throwable to the
     * handler saved in onCreate so its normal crash handling still runs.
     */
    private class LoggingExceptionHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            Log.e(e);
            defaultExceptionHandler.uncaughtException(t, e);
        }
    }

    /**
     * Channels exist only from API 26; creating an ID that already exists does not reset the
     * user's settings, so running this on every launch is fine.
     */
    private void createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel loginChannel = new NotificationChannel("com.landario.ipiot.Login", "Login Manager", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationChannel callServiceChannel = new NotificationChannel("com.landario.ipiot.CallService", "Call Service", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationChannel callDisconnectChannel = new NotificationChannel("com.landario.ipiot.CallDisconnect", "Call Disconnect", NotificationManager.IMPORTANCE_LOW);
            NotificationChannel callMissedChannel = new NotificationChannel("com.landario.ipiot.CallMissed", "Call Missed", NotificationManager.IMPORTANCE_LOW);
            NotificationChannel mqttServiceChannel = new NotificationChannel("com.landario.ipiot.MqttDisconnect", "MQTT Disconnect", NotificationManager.IMPORTANCE_LOW);
            NotificationChannel emergencyChannel = new NotificationChannel("com.landario.ipiot.EMERGENCY", "Emergency", NotificationManager.IMPORTANCE_LOW);

            manager.createNotificationChannel(loginChannel);
            manager.createNotificationChannel(callServiceChannel);
            manager.createNotificationChannel(callDisconnectChannel);
            manager.createNotificationChannel(callMissedChannel);
            manager.createNotificationChannel(mqttServiceChannel);
            manager.createNotificationChannel(emergencyChannel);
        }
    }

    /**
     * Counts started-but-not-stopped activities. Example: launching A gives 1 and
     * RETURNED_TO_FOREGROUND; A opening B gives 2 and FOREGROUND, since B starts before A stops; A
     * stopping gives 1 with no change; Home stops B, giving 0 and BACKGROUND.
     */
    public class CustomLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        private int startedActivityCount = 0;

        @Override
        public void onActivityStarted(Activity activity) {
            if (++startedActivityCount == 1) {
                currentStatus = AppStatus.RETURNED_TO_FOREGROUND;
            } else if (startedActivityCount > 1) {
                currentStatus = AppStatus.FOREGROUND;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--startedActivityCount == 0) {
                currentStatus = AppStatus.BACKGROUND;
            }
        }

        /**
         * The remaining callbacks are required by the interface and do nothing.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * True only from a start that lifted the count from 0 until the next start or the final stop
     * changes the status.
     */
    public boolean isReturnedForground() {
        return currentStatus.ordinal() == AppStatus.RETURNED_TO_FOREGROUND.ordinal();
    }

    public boolean isForground() {
        return currentStatus.ordinal() == AppStatus.FOREGROUND.ordinal();
    }

    public AppStatus getStatus(){
        return currentStatus;
    }
}
