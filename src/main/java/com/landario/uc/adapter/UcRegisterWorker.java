/*
 * Background work that restarts the client SDK by queueing a stop request followed by a start
 * request. It first asks WorkManager, blocking, for any work tagged "UCStopWorker" that is
 * enqueued or running, and skips the restart if it finds one. The tags set on the new requests are
 * what later runs of this check match against.
 */
package com.landario.uc.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.landario.uc.Log;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class UcRegisterWorker extends Worker {

    public UcRegisterWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.w("UcRegisterWorker is working");

        try{
            Context context = getApplicationContext();

            boolean isWorking = false;

            // get() blocks this worker's background thread until WorkManager returns the list.
            ListenableFuture<List<WorkInfo>> statuses = WorkManager.getInstance(context).getWorkInfosByTag("UCStopWorker");
            try {
                List<WorkInfo> infoList = statuses.get();
                for(WorkInfo workInfo : infoList) {
                    WorkInfo.State state = workInfo.getState();
                    // Finished, failed, cancelled and blocked stop requests do not count as
                    // pending.
                    if (state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING) {
                        isWorking = true;
                    }
                }
            } catch (ExecutionException e) {
                // If the lookup fails, isWorking stays false, and the restart is still enqueued.
                Log.e(e);
            } catch (InterruptedException e) {
                Log.e(e);
            }

            // restart the SDK only when no stop work is pending or running
            if(isWorking == false) {
                OneTimeWorkRequest UCStopRequest = new OneTimeWorkRequest.Builder(UCStopWorker.class).addTag("UCStopWorker").build();
                OneTimeWorkRequest UCStartRequest = new OneTimeWorkRequest.Builder(UCStartWorker.class).addTag("UCStartWorker").build();
                // The start request runs only after the stop request succeeds. If the stop fails,
                // WorkManager fails the dependent start as well.
                WorkManager.getInstance(context).beginWith(UCStopRequest).then(UCStartRequest).enqueue();
            }

        } catch (NullPointerException e) {
            // Any NullPointerException in the lookup or enqueueing marks this work as failed.
            Log.e(e);
            return Result.failure();
        }

        return Result.success();
    }
}
