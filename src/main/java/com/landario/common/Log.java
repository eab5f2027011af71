/*
 * Static logging front end over android.util.Log. Untagged calls add the caller's source file,
 * line and method, read from a fresh stack trace. Verbose, debug and info output appears only when
 * HiddenMenuData.USE_LOG_ENABLED is set. Warnings and errors are always written, and the Throwable
 * error variants also report to Firebase Crashlytics. Caller details pass through the static
 * fields mPkg, mLine and mName, filled by getStackTraceElement just before each write.
 * startExecutionTimeMeasure and endExecutionTimeMeasure share mExecTime and must be called in that
 * order.
 */
package com.landario.common;

import com.landario.hiddenmenu.HiddenMenuData;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

public class Log {

    static final boolean LOGV_TAG = false;
    static final boolean LOGD_TAG = false;
    static final boolean LOGI_TAG = true;
    static final boolean LOGW_TAG = true;
    static final boolean LOGE_TAG = true;

    static final boolean LOGV = false;
    static final boolean LOGD = false;
    static final boolean LOGI = false;
    /**
     * Of these flags, only LOGW is read in the code shown, by the tagged w. Since it is true,
     * those warnings are always written.
     */
    static final boolean LOGW = true;
    static final boolean LOGE = true;

    static final boolean LOG_JSON = false;


    /**
     * Changing it through setTag affects every later untagged call in the process.
     */
    public static String TAG = "IpHomeIot";
    private static String mName = "";
    private static int mLine;
    private static String mPkg = "";


    /**
     * A single shared start time, so a nested or overlapping measurement overwrites the outer one.
     */
    private static long mExecTime;

    public static void setTag(final String tag) {
        TAG = tag ;
    }

    private static void getStackTraceElement(){

        StackTraceElement[] array = (new Throwable()).getStackTrace();
        mLine = array[2].getLineNumber();
        mName = array[2].getMethodName();
        mPkg = array[2].getFileName();
    }

    public static void v(final String msg) {
        if (HiddenMenuData.USE_LOG_ENABLED) {
            getStackTraceElement();
            android.util.Log.v(TAG, mPkg + ", " + mLine + " line, " + mName + "(), " + msg);
        }
    }

    public static void v() {
        if (HiddenMenuData.USE_LOG_ENABLED) {
            getStackTraceElement();
            android.util.Log.v(TAG, mPkg + ", " + mLine + " line, " + mName + "()");
        }
    }

    /**
     * Tagged variants skip the stack lookup and the caller prefix and write the message as given.
     */
    public static void v(final String tag, final String msg) {
        if (HiddenMenuData.USE_LOG_ENABLED) {
            android.util.Log.v(tag, msg);
        }
    }

    public static void d(final String msg) {
        if(HiddenMenuData.USE_LOG_ENABLED)        {
            getStackTraceElement();
            android.util.Log.d(TAG, mPkg + ", " + mLine + " line, " + mName + "(), " + msg);
        }
    }

    public static void d() {
        if(HiddenMenuData.USE_LOG_ENABLED) {
            getStackTraceElement();
            android.util.Log.d(TAG, mPkg + ", " + mLine + " line, " + mName + "()");
        }
    }

    public static void d(final String tag, final String msg) {
        if(HiddenMenuData.USE_LOG_ENABLED){
            android.util.Log.d(tag, msg);
        }
    }

    public static void i(final String msg) {
        if (HiddenMenuData.USE_LOG_ENABLED) {
            getStackTraceElement();
            android.util.Log.i(TAG, mPkg + ", " + mLine + " line, " + mName + "(), " + msg);
        }
    }

    public static void i() {
        if (HiddenMenuData.USE_LOG_ENABLED) {
            getStackTraceElement();
            android.util.Log.i(TAG, mPkg + ", " + mLine + " line, " + mName + "()");
        }
    }

    /**
     * Unlike the untagged i, this one ignores USE_LOG_ENABLED and always writes.
     */
    public static void i(final String tag, final String msg) {
        android.util.Log.i(tag, msg);
    }

    /**
     * Warnings and errors have no enable check, so these always walk the stack and write.
     */
    public static void w(final String msg) {
        getStackTraceElement();
        android.util.Log.w(TAG, mPkg + ", " + mLine + " line, " + mName + "(), " + msg);

    }

    public static void w() {
        getStackTraceElement();
        android.util.Log.w(TAG, mPkg + ", " + mLine + " line, " + mName + "()");
    }

    public static void w(final String tag, final String msg) {
        if (LOGW) {
            android.util.Log.w(tag, msg);
        }
    }

    public static void e(final String msg) {
        getStackTraceElement();
        android.util.Log.e(TAG, mPkg + ", " + mLine + " line, " + mName + "(), " + msg);
    }

    public static void e() {
        getStackTraceElement();
        android.util.Log.e(TAG, mPkg + ", " + mLine + " line, " + mName + "()");
    }


    /**
     * The Throwable goes to Crashlytics as a non-fatal report; msg is written only to logcat.
     */
    public static void e(final String msg, final Throwable tr) {
        android.util.Log.e(TAG, msg, tr);
        FirebaseCrashlytics.getInstance().recordException(tr);
    }

    /**
     * Logs with an empty message, so logcat shows only the stack trace.
     */
    public static void e(final Throwable tr) {
        android.util.Log.e(TAG, "" , tr);
        FirebaseCrashlytics.getInstance().recordException(tr);
    }

    public static void e(final String tag, final String msg) {
        android.util.Log.e(tag, msg);
    }

    public static void e(final String tag, final String msg, final Throwable tr) {
        android.util.Log.e(tag, msg, tr);
    }

    /**
     * Adds a line to the Crashlytics custom log, which is attached to a later crash or non-fatal
     * report.
     */
    public static void firebaseLog(final String msg){
        FirebaseCrashlytics.getInstance().log(msg);
    }

    public static void printStackTrace(){
    }

    /**
     * Output has a two-digit year, weekday name, AM/PM marker, then 24-hour time with
     * milliseconds, in the device's default locale. A new formatter each call avoids sharing
     * SimpleDateFormat, which is not thread-safe.
     */
    public static String formatTime(final long timestamp) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yy/MM/dd EEE aaa HH:mm:ss.SSS", Locale.getDefault());
        return simpleDateFormat.format(new Date(timestamp));
    }

    public static void startExecutionTimeMeasure() {
        mExecTime = System.currentTimeMillis();
    }

    /**
     * Elapsed time is now minus mExecTime: a start at 1000 ms and an end at 1250 ms logs 250 ms.
     * It is written at error level, so it shows even when logging is disabled. Without an earlier
     * start, mExecTime is 0 and the figure is the time since the epoch.
     */
    public static void endExecutionTimeMeasure() {
        final long elapsed = System.currentTimeMillis() - mExecTime;
        getStackTraceElement();
        android.util.Log.e(TAG, mPkg + ", " + mLine + " line, " + mName + "(), execution time =" + elapsed + " ms");
    }

    /**
     * Pretty-prints a JSON object with 4-space indentation and writes each line as its own logcat
     * entry. The header line carries the caller prefix.
     */
    public static synchronized void json(String json) {
        if(HiddenMenuData.USE_LOG_ENABLED) {
            getStackTraceElement();
            android.util.Log.d(TAG, mPkg + ", " + mLine + " line, " + mName + "()");
            if (json != null && json.length() > 0) {
                try {
                    // Only object text parses here. A JSON array or malformed text throws
                    // JSONException and takes the catch branch.
                    JSONObject obj = new JSONObject(json);
                    json = obj.toString(4);
                    StringTokenizer tokenizer = new StringTokenizer(json, "\n");
                    while (tokenizer.hasMoreTokens()) {
                        // Uses the tagged d, so the caller prefix is not repeated on every line.
                        d(TAG, tokenizer.nextToken());
                    }
                } catch (JSONException e) {
                    // Goes to e(Throwable), so a bad payload also creates a Crashlytics non-fatal
                    // report.
                    e(e);
                }
            } else {
                // Covers both null and the empty string.
                w("received msg is null");
            }
        }
    }

}
