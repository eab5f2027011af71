/*
 * One-time retry that LoginManagerService queues one minute after UC registration fails or times
 * out. If that service is running and AccountData holds a non-empty id and password, it sends a
 * local broadcast asking the service to redo UC registration; otherwise it does nothing. A
 * NullPointerException makes the job report failure.
 */
package com.landario.iphomeiot.login;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.landario.common.Log;
import com.landario.common.Utils;
import com.landario.iphomeiot.data.AccountData;

public class LoginManagerUcWorker extends Worker {

    public LoginManagerUcWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d();

        try {
            Context context = getApplicationContext();
            // 서비스가 살아있는지 확인
            if (Utils.isServiceRunning(context, LoginManagerService.class)) {
                if (AccountData.getInstance().accountId.length() > 0 && AccountData.getInstance().accountPw.length() > 0) {
                    Intent intent = new Intent("com.landario.ipiot.ACTION_UC_REGISTER");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                }
            }

            // Success is returned whether or not the broadcast went out, so WorkManager does not
            // rerun this job.
            return Result.success();
        } catch (NullPointerException e) {
            Log.e(e);
        }

        return Result.failure();
    }
}
