package com.landario.uc;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 로그 관리 클래스
 *
 */
public class Log {
    /**
     * Only v, d and i check this flag. w, e, endExecutionTimeMeasure and printJsonMsg always log.
     */
    private static boolean enabled = false;

    /**
     * These hold the caller of the latest logging call. Each method refreshes them right before
     * building its message.
     */
    private static int lineNumber = 0;
    private static String methodName = "";
    private static String fileName = "";

    private static void updateCallerInfo() {
        // Index 0 is this method, 1 is the public Log method and 2 is that method's caller. Call
        // this only directly from a public Log method, or the wrong frame is reported. For
        // example, app code calling Log.d("x") is frame 2.
        final StackTraceElement[] ste = new Throwable().getStackTrace();

        lineNumber = ste[2].getLineNumber();
        methodName = ste[2].getMethodName();
        fileName = ste[2].getFileName();
    }

    public static void setEnable(boolean enable) {
        // This logs before the flag changes, so it appears only when logging was already on.
        // Turning logging on prints nothing, and turning it off prints "enable=false".
        v("enable=" + enable);
        Log.enabled = enable;
    }

    public static boolean getEnable() {
        return enabled;
    }

    /**
     * verbose 로그 출력
     *
     * @param msg 로그 메시지
     */
    public static void v(String msg) {
        if (enabled) {
            updateCallerInfo();
            android.util.Log.v("SampleUC", fileName + ", " + lineNumber + " line, " + methodName + "(), " + msg);
        }
    }

    /**
     * verbose 로그 출력
     */
    public static void v() {
        if (enabled) {
            updateCallerInfo();
            android.util.Log.v("SampleUC", fileName + ", " + lineNumber + " line, " + methodName + "()");
        }
    }

    /**
     * verbose 로그 출력
     *
     * @param tag 태그 정보
     * @param msg 로그 메시지
     */
    public static void v(String tag, String msg) {
        // The tag variants skip updateCallerInfo, so the message has no file, line or method
        // prefix.
        if (enabled) {
            android.util.Log.v(tag, msg);
        }
    }

    /**
     * debug 로그 출력
     *
     * @param msg 로그 메시지
     */
    public static void d(String msg) {
        if (enabled) {
            updateCallerInfo();
            android.util.Log.d("SampleUC", fileName + ", " + lineNumber + " line, " + methodName + "(), " + msg);
        }
    }

    /**
     * debug 로그 출력
     */
    public static void d() {
        if (enabled) {
            updateCallerInfo();
            android.util.Log.d("SampleUC", fileName + ", " + lineNumber + " line, " + methodName + "()");
        }
    }

    /**
     * debug 로그 출력
     *
     * @param tag 태그 정보
     * @param msg 로그 메시지
     */
    public static void d(String tag, String msg) {
        if (enabled) {
            android.util.Log.d(tag, msg);
        }
    }

    /**
     * info 로그 출력
     *
     * @param msg 로그 메시지
     */
    public static void i(String msg) {
        if (enabled) {
            updateCallerInfo();
            android.util.Log.i("SampleUC", fileName + ", " + lineNumber + " line, " + methodName + "(), " + msg);
        }
    }

    /**
     * info 로그 출력
     */
    public static void i() {
        if (enabled) {
            updateCallerInfo();
            android.util.Log.i("SampleUC", fileName + ", " + lineNumber + " line, " + methodName + "()");
        }
    }

    /**
     * info 로그 출력
     *
     * @param tag 태그 정보
     * @param msg 로그 메시지
     */
    public static void i(String tag, String msg) {
        if (enabled) {
            android.util.Log.i(tag, msg);
        }
    }

    /**
     * warn 로그 출력
     *
     * @param msg 로그 메시지
     */
    public static void w(String msg) {
        updateCallerInfo();
        android.util.Log.w("SampleUC", fileName + ", " + lineNumber + " line, " + methodName + "(), " + msg);
    }

    /**
     * warn 로그 출력
     */
    public static void w() {
        updateCallerInfo();
        android.util.Log.w("SampleUC", fileName + ", " + lineNumber + " line, " + methodName + "()");
    }

    /**
     * warn 로그 출력
     *
     * @param tag 태그 정보
     * @param msg 로그 메시지
     */
    public static void w(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }

    /**
     * error 로그 출력
     *
     * @param msg 로그 메시지
     */
    public static void e(String msg) {
        updateCallerInfo();
        android.util.Log.e("SampleUC", fileName + ", " + lineNumber + " line, " + methodName + "(), " + msg);
    }

    /**
     * error 로그 출력
     */
    public static void e() {
        updateCallerInfo();
        android.util.Log.e("SampleUC", fileName + ", " + lineNumber + " line, " + methodName + "()");
    }

    /**
     * error 로그 출력
     *
     * @param msg 로그 메시지
     * @param e   예외
     */
    public static void e(String msg, Exception e) {
        // Uses the fixed tag and passes the message unchanged, with no caller prefix.
        android.util.Log.e("SampleUC", msg, e);
    }

    /**
     * error 로그 출력
     *
     * @param tag 태그 정보
     * @param msg 로그 메시지
     */
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }

    /**
     * error 로그 출력
     *
     * @param tag 태그 정보
     * @param msg 로그 메시지
     * @param e   예외
     */
    public static void e(String tag, String msg, Exception e) {
        android.util.Log.e(tag, msg, e);
    }

    /**
     * error 로그 출력
     *
     * @param e 예외
     */
    public static void e(Throwable e) {
        // The message is empty, so the entry carries only the throwable and its stack trace.
        android.util.Log.e("SampleUC", "", e);
    }

    /**
     * 시간 값을 날짜 형식의 문자열로 변환하는 함수
     *
     * @param time millisecond 형식의 시간 값
     * @return 문자열 형태의 날짜
     */
    public static String formatTime(long time) {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe. The day
        // name and AM/PM marker follow the default locale, while HH keeps 24-hour time, e.g.
        // "24/03/05 Tue PM 14:07:09.042".
        SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd EEE aaa HH:mm:ss.SSS", Locale.getDefault());
        return sdf.format(new Date(time));
    }

    /**
     * There is one shared start time, so nested or concurrent measurements overwrite each other.
     */
    private static long startTime;

    /**
     * 실행 시간을 측정합니다. endExecutionTimeMeasure()과 항상 쌍으로 사용해야 합니다.
     */
    public static void startExecutionTimeMeasure() {
        startTime = System.currentTimeMillis();
    }

    /**
     * 실행 시간을 측정합니다. startExecutionTimeMeasure()과 항상 쌍으로 사용해야 합니다.
     */
    public static void endExecutionTimeMeasure() {
        // Wall-clock milliseconds since the last startExecutionTimeMeasure(). It is measured from
        // 0 if start was never called.
        long diff = System.currentTimeMillis() - startTime;

        updateCallerInfo();
        android.util.Log.e("SampleUC", fileName + ", " + lineNumber + " line, " + methodName + "(), " + "execution time =" + diff + " ms");
    }

    /**
     * 수신 메시지를 JSON 형태로 줄 단위 로그 출력한다.
     *
     * @param msg 로그 메시지
     */
    synchronized public static void printJsonMsg(String msg) {
        StringTokenizer st;
        String tok;
        String jsonMsg;

        updateCallerInfo();

        // Null and empty input both log "received msg is null".
        if (msg != null && msg.length() > 0) {
            try {
                android.util.Log.i("SampleUC", fileName + ", " + lineNumber + " line, " + methodName + "(), " + "Response Message : ");
                JSONObject json = new JSONObject(msg);
                // Pretty-printed with a 3-space indent, then logged one line per entry to keep
                // each entry short. StringTokenizer drops empty lines.
                jsonMsg = json.toString(3);
                st = new StringTokenizer(jsonMsg, "\n");
                while (st.hasMoreTokens()) {
                    tok = st.nextToken();
                    android.util.Log.i("SampleUC", tok);
                }
            } catch (JSONException e) {
                // For input that is not JSON, the header line is already printed, and then only
                // the exception follows.
                Log.e(e);
            }
        } else {
            android.util.Log.i("SampleUC", fileName + ", " + lineNumber + " line, " + methodName + "(), " + "received msg is null");
        }
    }
}
