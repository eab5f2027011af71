/*
 * Periodic check, scheduled every 20 minutes by LoginManagerService, that restarts the login
 * service when auto login is on but the service is not running. Credentials are checked on the
 * in-memory AccountData, and an empty id or password skips the restart. The restart intent carries
 * ACTION_LOGIN_MANAGER with no extras, so the new run installs no result receiver.
 */
package com.landario.iphomeiot.login;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.landario.common.CmxAesPreferences;
import com.landario.common.Log;
import com.landario.common.Utils;
import com.landario.iphomeiot.data.AccountData;

public class LoginManagerWorker extends Worker {

    public LoginManagerWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d();

        try {
            Context context = getApplicationContext();
            // 자동로그인 설정이 되어있는지 검사
            boolean auto_login =  CmxAesPreferences.getBoolean(context, "auto_login", false);
            // 자동로그인 설정이 되어있는데 서비스가 죽어있는 경우
            if (auto_login && !Utils.isServiceRunning(context, LoginManagerService.class)) {
                if (AccountData.getInstance().accountId.length() > 0 && AccountData.getInstance().accountPw.length() > 0) {
                    Log.i("LoginManagerService restart.");

                    Intent intent = new Intent(context, LoginManagerService.class);
                    intent.setAction("com.landario.ipiot.ACTION_LOGIN_MANAGER");
                    // From Android 8, a background start must use startForegroundService; the
                    // service then calls startForeground in its onCreate.
                    if(Utils.isOreoLater()) {
                        context.startForegroundService(intent);
                    }else{
                        context.startService(intent);
                    }
                }
            }

            return Result.success();
        } catch (NullPointerException e) {
            Log.e(e);
        }

        return Result.failure();
    }
}
