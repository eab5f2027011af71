/*
 * Runs as a WorkManager job that asks HttpManager to refresh the token of the shared AccountData
 * instance. The JSON reply goes to handleRefreshResponse, which stores it as a string through
 * AccountData.refreshToken, and errors are only logged.
 */
package com.landario.iphomeiot.login;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.landario.common.Log;
import com.landario.iphomeiot.data.AccountData;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;

import org.json.JSONObject;

public class RefreshTokenWorker extends Worker {
    public RefreshTokenWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override public Result doWork() {
        Log.d();
        try {
            final Context context = getApplicationContext();
            final HttpResponse response = new HttpResponse();
            response.listener = RefreshTokenWorker::handleRefreshResponse;
            response.errorListener = Log::e;
            HttpManager.getInstance(context).refreshToken(AccountData.getInstance(), response);
            // Success means only that refreshToken was called without throwing. The reply is not
            // checked here; the listeners set above handle it.
            return Result.success();
        } catch (NullPointerException e) {
            Log.e(e);
            return Result.failure();
        }
    }

    private static void handleRefreshResponse(JSONObject response) {
        AccountData.getInstance().refreshToken(response.toString());
    }
}
