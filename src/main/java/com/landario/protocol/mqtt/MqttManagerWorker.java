/*
 * A one-time WorkManager job that does no connecting on its own thread. It posts a task to the
 * main looper that sends ACTION_MQTT_CONNECT_STATE to MqttMessageService 60 000 ms later. doWork
 * returns success immediately, before that task runs.
 */
package com.landario.protocol.mqtt;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.landario.common.Log;

public class MqttManagerWorker extends Worker {

    public MqttManagerWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.w();

        try {
            final Context context = getApplicationContext();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> startConnectState(context), 60000);

        } catch (SecurityException e) {
            Log.e(e);
            return Result.failure();
        }

        return Result.success();
    }

    private static void startConnectState(Context context) {
        Intent connectIntent = new Intent(context, MqttMessageService.class);
        connectIntent.setAction(MqttMessageService.ACTION_MQTT_CONNECT_STATE);
        try {
            // Starting a service from the background can throw IllegalStateException on newer
            // Android versions; it is logged and no retry follows.
            context.startService(connectIntent);
        } catch (IllegalStateException | SecurityException e) {
            Log.e(e);
        }
    }
}
