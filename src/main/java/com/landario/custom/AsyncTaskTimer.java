/*
 * Watches an AsyncTask: when the countdown runs out and the task is still pending or running, it
 * cancels the task with interruption allowed. Each tick stops the timer early once the task is
 * null, cancelled or finished, and then onFinish never runs. For example, a 10000 ms timer with a
 * 1000 ms interval cancels a task that is still running after about ten seconds.
 */
package com.landario.custom;

import android.os.AsyncTask;
import android.os.CountDownTimer;

import com.landario.common.CmxLog;

public class AsyncTaskTimer extends CountDownTimer {
    private boolean mayInterruptIfRunning;
    private AsyncTask task;


    public AsyncTaskTimer(AsyncTask mTask, long millisInFuture, long countDownInterval){
        super(millisInFuture, countDownInterval);

        task = mTask;
        mayInterruptIfRunning = true;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if(task == null) {
            cancel();
        } else {
            if(task.isCancelled()) {
                cancel();
            }

            if(task.getStatus() == AsyncTask.Status.FINISHED) {
                cancel();
            }
        }
    }

    @Override
    public void onFinish() {
        if(task != null) {
            if(!task.isCancelled()) {
                try {
                    if(task.getStatus() == AsyncTask.Status.FINISHED) {
                        return;
                    }
                    if (task.getStatus() == AsyncTask.Status.PENDING || task.getStatus() == AsyncTask.Status.RUNNING) {
                        task.cancel(mayInterruptIfRunning);
                    }
                } catch(Exception ex) {
                    CmxLog.e(ex);
                }
            }
        }
    }

}
