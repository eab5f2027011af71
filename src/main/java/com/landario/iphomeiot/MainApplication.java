/*
 * Application subclass that, at process start, puts a logging uncaught-exception handler in front
 * of the previous default handler, creates the app's notification channels on Android 8.0 and
 * later, and registers activity lifecycle callbacks. The callbacks count started activities and
 * write a shared status field, which isForeground, isBackground, isReturnedForground and getStatus
 * read. MultiDex is installed in attachBaseContext, which runs before onCreate.
 */
package com.landario.iphomeiot;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.landario.common.Log;

public class MainApplication extends MultiDexApplication {
    /**
     * These states are set only by CustomLifecycleCallbacks: RETURNED_TO_FOREGROUND when a start
     * takes the count from 0 to 1, and FOREGROUND when a start takes it above 1.
     */
    public enum AppStatus {
        BACKGROUND,
        RETURNED_TO_FOREGROUND,
        FOREGROUND
    }

    /**
     * Stays BACKGROUND until the first activity starts.
     */
    private AppStatus status = AppStatus.BACKGROUND;
    /**
     * Instance method that casts the given context's application context, so it throws
     * ClassCastException if that context is not a MainApplication.
     */
    public MainApplication get(Context context){
        return (MainApplication) context.getApplicationContext();
    }

    /**
     * Handler that was the process default before onCreate replaced it; the logger forwards every
     * exception to it.
     */
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;

    private class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler{
        @Override
        public void uncaughtException(Thread t, Throwable e) {
            // Logs first, then passes the same thread and throwable on, so the earlier handler
            // still runs after logging.
            Log.e(e);
            defaultExceptionHandler.uncaughtException(t,e);
        }
    }

    @Override
    public void onCreate() {
        // The previous default must be read before the logger is installed; otherwise the logger
        // would forward to itself and recurse.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtExceptionLogger());
        super.onCreate();
        createNotificationChannels();
        registerActivityLifecycleCallbacks(new CustomLifecycleCallbacks());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex on this application as soon as the base context is attached, before
        // onCreate runs.
        MultiDex.install(MainApplication.this);
    }

    private void createNotificationChannels() {
        // NotificationChannel and the channel APIs exist only from API 26, so older versions skip
        // channel setup entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel loginChannel = new NotificationChannel("com.landario.ipiot.Login",
                    "Login Manager",
                    NotificationManager.IMPORTANCE_DEFAULT);
            NotificationChannel callServiceChannel = new NotificationChannel("com.landario.ipiot.CallService",
                    "Call Service",
                    NotificationManager.IMPORTANCE_LOW);
            NotificationChannel callMissedChannel = new NotificationChannel("com.landario.ipiot.CallMissed",
                    "Call Missed",
                    NotificationManager.IMPORTANCE_LOW);

            NotificationChannel callBgChannel = new NotificationChannel("com.landario.ipiot.CallBg",
                    "Call Background",
                    NotificationManager.IMPORTANCE_HIGH);

            NotificationChannel mqttChannel = new NotificationChannel("com.landario.ipiot.MqttService",
                    "MQTT Service",
                    NotificationManager.IMPORTANCE_LOW);

            NotificationChannel emergencyChannel = new NotificationChannel("com.landario.ipiot.EMERGENCY",
                    "Emergency",
                    NotificationManager.IMPORTANCE_LOW);
            NotificationChannel emergencyBgChannel = new NotificationChannel("com.landario.ipiot.EmergencyBg",
                    "Emergency Background",
                    NotificationManager.IMPORTANCE_HIGH);
            // Only the login channel turns off launcher badges; the other channels keep the
            // default.
            loginChannel.setShowBadge(false);

            manager.createNotificationChannel(loginChannel);
            manager.createNotificationChannel(callServiceChannel);
            manager.createNotificationChannel(callMissedChannel);
            manager.createNotificationChannel(callBgChannel);
            manager.createNotificationChannel(mqttChannel);
            manager.createNotificationChannel(emergencyChannel);
            manager.createNotificationChannel(emergencyBgChannel);

            // Removes two channel ids that this method does not create, so they do not stay in the
            // system's channel list.
            manager.deleteNotificationChannel("com.landario.ipiot.CallDisconnect");
            manager.deleteNotificationChannel("com.landario.ipiot.MqttDisconnect");
        }
    }
    
    /**
     * Counts onActivityStarted against onActivityStopped; these are the only callbacks that change
     * state, and both the count and the status last for the life of the process.
     */
    public class CustomLifecycleCallbacks implements ActivityLifecycleCallbacks {

        private int startedActivityCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Nothing to do here
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Example: A starts (count 1, RETURNED_TO_FOREGROUND), B starts (2, FOREGROUND), A
            // stops (1, status stays FOREGROUND), B stops (0, BACKGROUND).
            int count = ++startedActivityCount;
            if (count == 1) {
                status = AppStatus.RETURNED_TO_FOREGROUND;
            } else if (count > 1) {
                status = AppStatus.FOREGROUND;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Nothing to do here
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Nothing to do here
        }

        @Override
        public void onActivityStopped(Activity activity) {
            if (--startedActivityCount == 0) {
                status = AppStatus.BACKGROUND;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // Nothing to do here
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Nothing to do here
        }

    }

    /**
     * True only after a start takes the count from 0 to 1, until a second activity starts or the
     * count drops back to 0.
     */
    public boolean isReturnedForground() {
        return status.ordinal() == AppStatus.RETURNED_TO_FOREGROUND.ordinal();
    }

    /**
     * Both foreground states count as foreground; comparing ordinals gives the same result as
     * comparing the enum values directly.
     */
    public boolean isForeground() {
        return status.ordinal() == AppStatus.FOREGROUND.ordinal() || status.ordinal() == AppStatus.RETURNED_TO_FOREGROUND.ordinal();
    }

    public boolean isBackground() {
        return status.ordinal() == AppStatus.BACKGROUND.ordinal();
    }

    public AppStatus getStatus(){
        return status;
    }
}
