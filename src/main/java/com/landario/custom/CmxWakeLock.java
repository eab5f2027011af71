/*
 * Holds at most one screen wake lock for the whole process in a static field; acquireCpuWakeLock
 * acquires it and releaseCpuWakeLock releases it.
 */
package com.landario.custom;

import android.content.Context;
import android.os.PowerManager;

/**
 *
 *      폰의 Wake Lock을 이용하기 위한 클래스
 *
 */
public class CmxWakeLock {
    private static PowerManager.WakeLock wakeLock;

    public static void acquireCpuWakeLock(Context context, String tag) {

        // While a lock is stored, further calls do nothing, even with a different tag.
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                int flags = PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                        | PowerManager.ON_AFTER_RELEASE;
                wakeLock = pm.newWakeLock(flags, tag);
                // Times out after 10 * 60 * 1000 = 600000 ms, ten minutes, even if release is
                // never called.
                wakeLock.acquire(10 * 60 * 1000L);
            }
        }
    }

    public static void releaseCpuWakeLock() {
        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = null;
        }
    }
}
