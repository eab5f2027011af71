/*
 * Runs posted Runnables one at a time, in posting order, on a single background HandlerThread that
 * starts when the class loads.
 */
package com.landario.custom;

import android.os.Handler;
import android.os.HandlerThread;

public final class AsyncHandler {
    private static final HandlerThread handlerThread = new HandlerThread("AsyncHandler");
    private static final Handler handler;

    static {
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    private AsyncHandler() {}

    public static void post(Runnable r) {
        handler.post(r);
    }
}
