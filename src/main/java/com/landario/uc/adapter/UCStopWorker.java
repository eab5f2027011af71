/*
 * Background work that deregisters the client SDK and then stops it. It always reports success, so
 * a chained start request runs after it and WorkManager never retries it.
 */
package com.landario.uc.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.landario.uc.Log;
import com.britedor.alllink.AllLinkClientSdk;

public class UCStopWorker extends Worker {
    public UCStopWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d();
        AllLinkClientSdk.getSingleton().deRegister();
        AllLinkClientSdk.getSingleton().stop();
        return Result.success();
    }
}
