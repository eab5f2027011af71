package com.google.firebase.crashlytics;

/**
 * Stand-in for Firebase Crashlytics (crash reporting service), with the two members the app calls.
 * The served firebase-crashlytics needs a newer firebase-common than the firebase-messaging 20.1.5
 * stack provides, so reports go to the device log instead of a crash-report server.
 */
public class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    /**
     * Needs no initialized FirebaseApp, unlike Crashlytics' getInstance, which throws without one.
     */
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        android.util.Log.w(TAG, "non-fatal", throwable);
    }

    public void log(String message) {
        android.util.Log.i(TAG, message);
    }
}
