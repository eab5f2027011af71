/*
 * A WorkManager job that starts the login manager service only when auto-login is enabled, the
 * service is not already running, and the stored account id and password are both non-empty. Any
 * exception is logged and reported as failure. Otherwise the job reports success, even when no
 * service is started.
 */
package com.landario.ipiot.login;

import android.content.Context;
import android.content.Intent;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.landario.common.Log;
import com.landario.common.Utils;
import com.landario.custom.CmxPreferences;
import com.landario.ipiot.data.AccountData;

public class LoginManagerWorker extends Worker {

    public LoginManagerWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        Log.d();

        try {
            Context context = getApplicationContext();

            // 자동 로그인 설정되어 있고 로그인 매니저 서비스가 실행되고 있지 않다면 실행
            if (CmxPreferences.getBoolean(context, "auto_login", false)
                    && !Utils.isServiceRunning(context, LoginManagerService.class)
                    && AccountData.getInstance().accountId.length() > 0
                    && AccountData.getInstance().accountPw.length() > 0) {
                Log.i("LoginManagerService restart.");

                Intent intent = new Intent(context, LoginManagerService.class);
                intent.setAction("com.landario.ipiot.ACTION_LOGIN_MANAGER");
                // From Oreo on, a background start must use startForegroundService, and the
                // started service has to call startForeground soon afterward.
                if (Utils.isOreoLater()) context.startForegroundService(intent);
                else context.startService(intent);
            }

            return ListenableWorker.Result.success();
        } catch (Exception e) {
            Log.e(e);
            return ListenableWorker.Result.failure();
        }
    }
}
