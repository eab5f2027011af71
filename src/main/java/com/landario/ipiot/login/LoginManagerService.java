/*
 * Foreground service that signs the stored account in and loads the home's data through a chain of
 * HTTP calls, each started from the previous step's success listener: authorize, gateway info,
 * user info, device info, scene list. When push is on, user-info success also starts a UC
 * unregister-then-register sequence guarded by a 30-second timeout, and the flags ucRegistered and
 * sceneParsed let whichever branch finishes last report success. Results go to the ResultReceiver
 * from the starting intent: 10000 for success or a Volley error, 10001 for an unusable gateway
 * reply, 10002 for UC failure. Each start command reruns the whole chain and makes sure a unique
 * periodic worker is queued.
 */
package com.landario.ipiot.login;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.ResultReceiver;

import androidx.core.app.NotificationCompat;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.landario.common.Log;
import com.landario.custom.CmxPreferences;
import com.landario.ipiot.MainApplication;
import com.landario.ipiot.R;
import com.landario.ipiot.data.AccountData;
import com.landario.ipiot.data.GatewayData;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SceneData;
import com.landario.ipiot.data.UserData;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;
import com.landario.protocol.mqtt.MqttMessageService;
import com.landario.uc.UCAgent;
import com.landario.uc.data.UCProfile;
import com.landario.uc.data.UCServerData;
import com.landario.uc.tools.DeviceTool;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class LoginManagerService extends Service implements UCAgent.RequestListener {
    /**
     * Set as the action of the UC notification's PendingIntent; onStartCommand has no case for it,
     * so such a start simply reruns loadAccount like any other.
     */
    private final String actionUcRegister = "com.landario.ipiot.ACTION_UC_REGISTER";

    private Context context = null;
    private AccountData accountData = AccountData.getInstance();
    private GatewayData gatewayData = GatewayData.getInstance();
    private UserData userData = UserData.getInstance();
    private NotificationManager notificationManager = null;
    private NotificationCompat.Builder notificationBuilder = null;
    /**
     * Created during construction on the main thread; used only to post and remove timeoutTask.
     */
    private Handler handler = new Handler();
    /**
     * Taken from the last ACTION_LOGIN_MANAGER start that carried extras and reused by every later
     * report; while null, each report is skipped.
     */
    private ResultReceiver resultReceiver;
    /**
     * Read once in onCreate from use_push, so a later change to the preference takes effect only
     * when the service is created again.
     */
    private boolean usePush = false;
    /**
     * Both flags are cleared at the start of each push run (startUcTimeout and fetchUserInfo), so
     * results from a previous run cannot trigger the success code early.
     */
    private boolean ucRegistered = false;
    private boolean sceneParsed = false;

    /**
     * Posted 30 seconds ahead by startUcTimeout and removed by request() on UC registration
     * success or failure; if neither comes in time it shows the reconnect notification and reports
     * 10002 with RESULT_ERROR_UC.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (resultReceiver != null) {
                updateLoginNotification(false);
                Bundle bundle = new Bundle();
                bundle.putString("KEY_RESULT_LOGIN_ERROR", "RESULT_ERROR_UC");
                resultReceiver.send(10002, bundle);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d();

        context = getApplicationContext();
        usePush = CmxPreferences.getBoolean(context, "use_push", false);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The foreground notification is raised in onCreate, before onStartCommand begins any
        // network work.
        startForegroundNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d();

        // A sticky restart delivers a null intent, so the receiver from the earlier start stays in
        // place.
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                Log.i("action=" + action);
                switch (action) {
                    case "com.landario.ipiot.ACTION_LOGIN_MANAGER":
                        if (intent.getExtras() != null) {
                            resultReceiver = intent.getParcelableExtra("EXTRA_LOGIN_RESULT_RECEIVER");
                        }
                        break;
                }
            }
        }

        // Every start, including sticky restarts, the alarm restart from onTaskRemoved and the
        // notification action, reruns the full login chain from the stored account.
        loadAccount();

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // Runs every 20 minutes while a network is connected; KEEP leaves an already queued job
        // with this unique name untouched, so repeated starts do not reset its schedule.
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(LoginManagerWorker.class, 20, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .addTag("WORK_MANAGER_LOGIN")
                .build();

        WorkManager.getInstance().enqueueUniquePeriodicWork("WORK_MANAGER_LOGIN", ExistingPeriodicWorkPolicy.KEEP, workRequest);

        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again with a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d();

        return null;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.d();

        stopSelf();

        // With auto_login on, an alarm starts this service again about one second later; the
        // intent has no action or extras, so the new instance runs the chain without a result
        // receiver.
        if (CmxPreferences.getBoolean(context, "auto_login", false)) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, LoginManagerService.class);
            PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);
            if (Build.VERSION.SDK_INT >= 23) {
                // Fires even in Doze mode
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, pendingIntent);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d();

        // Teardown order is MQTT, UC agent, server push unregister, then the foreground
        // notification.
        releaseResources();

        if (resultReceiver != null) {
            resultReceiver = null;
        }

        // Clearing device_uuid makes the next UC register or unregister fall back to
        // DeviceTool.getDeviceUUID, while authorize2 sends the cleared stored value as is.
        CmxPreferences.setString(context, "device_uuid", "");
    }

    private void loadAccount() {
        Log.v();

        ContentResolver cr = context.getContentResolver();
        // Only the first row is loaded; if the cursor is empty or reading fails, accountData keeps
        // whatever it already held and authorize2 still runs with it.
        Cursor c = cr.query(AccountData.Columns.CONTENT_URI, null, null, null, null);
        try {
            if (c != null && c.moveToFirst()) {
                accountData.setData(c);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        authorize2();
    }

    private void releaseResources() {
        stopMqttService();
        stopUcAgent();
        unregisterPush();
        cancelNotification();
    }

    private void authorize2() {
        Log.v();

        HttpResponse response = new HttpResponse();
        response.listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("Auth success");
                Log.json(response.toString());

                // The authorize reply is parsed into the shared AccountData, which each later
                // request passes to HttpManager.
                accountData.parser(context, null, null, response);

                fetchGatewayInfo();
            }
        };

        response.errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onLoginError(error);
            }
        };

        // Sends the stored account ID and password together with the stored device_uuid
        // preference.
        HttpManager.getInstance(context).authorize(accountData.accountId, accountData.accountPw, CmxPreferences.getString(context, "device_uuid", ""), response);
    }

    private void fetchGatewayInfo() {
        HttpResponse response = new HttpResponse();
        response.listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("Gateway success");
                Log.json(response.toString());

                // Reloads the field from the singleton so fetchDeviceInfo sends the instance this
                // parse filled.
                gatewayData = GatewayData.getInstance();
                // A false parse ends the chain with 10001; device, scene and UC steps never run.
                if (gatewayData.parser(context, response)) {
                    fetchUserInfo();
                } else {
                    if (resultReceiver != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_RESULT_LOGIN_ERROR", "RESULT_ERROR_GATEWAY");
                        resultReceiver.send(10001, bundle);
                    }
                }
            }
        };

        response.errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onLoginError(error);
            }
        };

        HttpManager.getInstance(context).gatewayInfo(accountData, response);
    }

    private void fetchUserInfo() {
        HttpResponse response = new HttpResponse();
        response.listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("User Info success");
                Log.json(response.toString());

                // This parse fills the UserData fields registerUc later reads for building, room,
                // center code and resource number.
                UserData.getInstance().parser(context, response);

                // MQTT is started before the device and scene fetches, not after the chain
                // completes.
                startMqttService();

                // With push on, UC unregister/register runs alongside the device and scene
                // fetches. Final success then comes from whichever of request() and
                // fetchSceneList finishes last.
                sceneParsed = false;
                if (usePush) {
                    startUcTimeout();
                    registerFcmToken();
                }

                fetchDeviceInfo();
            }
        };

        response.errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onLoginError(error);
            }
        };

        HttpManager.getInstance(context).userInfo(accountData, response);
    }

    private void fetchDeviceInfo() {
        Log.v();

        HttpResponse response = new HttpResponse();
        response.listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("Device Info success");
                Log.json(response.toString());

                RootDeviceData data = new RootDeviceData();
                // The parsed device data is not kept on this service; the chain only moves on to
                // the scene list.
                data.parseHttp(context, response);

                fetchSceneList();
            }
        };

        response.errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onLoginError(error);
            }
        };

        HttpManager.getInstance(context).gatewayDeviceInfo(accountData, gatewayData, response);
    }

    private void fetchSceneList() {
        Log.v();

        HttpResponse response = new HttpResponse();
        response.listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("Scene Info success");
                Log.json(response.toString());

                SceneData scene = new SceneData();
                scene.parserHttp(context, response);
                sceneParsed = true;

                // Without push, finishing the scene list is the success signal. With push, it is
                // sent here only if UC registration already succeeded; otherwise request() sends it.
                if ((!usePush || ucRegistered) && resultReceiver != null) {
                    resultReceiver.send(10000, null);
                }
            }
        };

        response.errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onLoginError(error);
            }
        };
        HttpManager.getInstance(context).getSceneList(accountData, response);
    }

    /**
     * Every HTTP step sends its failure here; it goes out under 10000, the same code as success,
     * so a receiver tells them apart by the bundle being non-null.
     */
    private void onLoginError(VolleyError error) {
        Log.e(error.toString());

        if (resultReceiver != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_RESULT_LOGIN_ERROR", error);
            resultReceiver.send(10000, bundle);
        }
    }

    private void startMqttService() {
        Log.d();

        // MQTT starts only when the application is a MainApplication reporting isForground(), so a
        // background restart skips it.
        if (getApplication() instanceof MainApplication && ((MainApplication) getApplication()).isForground()) {
            context.startService(new Intent(context, MqttMessageService.class));
        }
    }

    private void stopMqttService() {
        Log.d();

        context.stopService(new Intent(context, MqttMessageService.class));
    }

    private void startForegroundNotification() {
        notificationBuilder = new NotificationCompat.Builder(context, "com.landario.ipiot.Login")
                .setSmallIcon(R.drawable.icon_noti)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.login_noti))
                .setOngoing(true);
        // ID 1000 is the one cancelNotification clears during teardown.
        startForeground(1000, notificationBuilder.build());
    }

    private void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(1000);
        }
    }

    private void stopUcAgent() {
        // Builds a separate UCAgent with no listener solely to call stop().
        UCAgent agent = new UCAgent(getApplicationContext(), null, true);
        agent.stop();
    }

    private void startUcTimeout() {
        Log.v();

        // Clearing the flag first means fetchSceneList in this run cannot send success until
        // request() sees registration succeed.
        ucRegistered = false;
        unregisterUc();
        // One 30-second window covers both the unregister and the register that follows it; it is
        // not restarted between them.
        handler.postDelayed(timeoutTask, 30 * 1000);
    }

    private void unregisterUc() {
        Log.v();

        String deviceUuid = CmxPreferences.getString(context, "device_uuid", "");
        // The stored device UUID is preferred; when it is empty, DeviceTool supplies one.
        if (deviceUuid == null || deviceUuid.length() == 0) {
            deviceUuid = DeviceTool.getDeviceUUID(getApplicationContext());
        }
        String ucId = UCAgent.getUcId(getApplicationContext());

        UCProfile profile = new UCProfile(ucId, deviceUuid);
        UCServerData serverData = new UCServerData(accountData.ucServerEws, accountData.ucServerNs, null, null);
        UCAgent agent = new UCAgent(getApplicationContext(), getPackageName(), serverData, profile, usePush);
        agent.setRequestListener(this);

        // The stop runs after this agent is built but before unregister; request() handles type 1
        // by starting registerUc.
        stopUcAgent();
        agent.unregister();
    }

    private void registerUc() {
        Log.v();

        String buildingNo = userData.buildingNo, roomNo = userData.roomNo;
        String dongKey = userData.centerCode;
        String gwDeviceId = userData.resourceNo;

        String deviceId = CmxPreferences.getString(context, "device_uuid", "");
        if (deviceId == null || deviceId.length() == 0) {
            deviceId = DeviceTool.getDeviceUUID(getApplicationContext());
        }

        // With centerCode "C1", resourceNo "R9", building "101", room "1203" and device ID "D",
        // gwId is "C1_R9_101_1203_G" and userId is "C1_D_101_1203_IPIOT_M".
        String gwId = dongKey + "_" + gwDeviceId + "_" + buildingNo + "_" + roomNo + "_G";
        String userId = dongKey + "_" + deviceId + "_" + buildingNo + "_" + roomNo + "_IPIOT_M";
        // Joined without a separator, so building "101" and room "1203" give "1011203".
        String homeId = buildingNo + roomNo;

        UCServerData serverData = new UCServerData(accountData.ucServerEws, accountData.ucServerNs, null, null);
        UCProfile profile = new UCProfile(userId, homeId, buildingNo, roomNo, dongKey, gwId, AccountData.getInstance().fcmToken, deviceId);
        UCAgent agent = new UCAgent(getApplicationContext(), getPackageName(), serverData, profile, usePush);
        agent.setRequestListener(this);
        agent.register();
    }

    private void startUcCall() {
        Log.v();

        // The call agent gets only the STUN and TURN servers; the EWS and NS slots used for
        // registration stay null.
        final UCServerData serverData = new UCServerData(null, null, accountData.ucServerStun, accountData.ucServerTurn);
        UCAgent ucAgent = new UCAgent(getApplicationContext(), serverData, usePush);
        ucAgent.setRequestListener(this);
        ucAgent.start(5159);
    }

    @Override
    public void request(int requestType, String result) {
        Log.v("requestType=" + requestType);

        // Type 0 is handled as registration success: start the call agent, clear the UC
        // notification, set ucRegistered, and report 10000 only if the scene list is already
        // parsed.
        if (requestType == 0) {
            Log.i("회원 가입 성공 - UC ID : " + UCAgent.getUcId(getApplicationContext()) + ", Server IP : " + result);

            startUcCall();

            updateLoginNotification(true);

            ucRegistered = true;
            if (resultReceiver != null && sceneParsed) {
                resultReceiver.send(10000, null);
            }

            // 회원 가입 성공 시 timeoutTask 제거
            handler.removeCallbacks(timeoutTask);
        } else if (requestType == 1) {
            Log.i("회원 탈퇴 성공");

            // Type 1 goes straight to registerUc without removing timeoutTask, so the same 30
            // seconds keep running through registration.
            registerUc();
        } else {
            Log.i("실패 : " + result);

            // Every other type counts as failure: show the reconnect notification and report
            // 10002, whatever state the scene branch is in.
            updateLoginNotification(false);

            if (resultReceiver != null) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_RESULT_LOGIN_ERROR", "RESULT_ERROR_UC");
                resultReceiver.send(10002, bundle);
            }

            // 실패 시 timeoutTask 제거
            handler.removeCallbacks(timeoutTask);
        }
    }

    /**
     * Cancels the UC notification, or shows one whose action starts this service with the UC
     * register action, which reruns the login chain.
     */
    private void updateLoginNotification(boolean isCancelNoti) {
        // A local manager is looked up here rather than using the field set in onCreate.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (isCancelNoti) {
            notificationManager.cancel(900001);
        } else {
            // Request code 1001 with FLAG_UPDATE_CURRENT keeps one PendingIntent across calls and
            // refreshes it each time.
            PendingIntent intent = PendingIntent.getService(this, 1001,
                    new Intent(this, LoginManagerService.class).setAction(actionUcRegister), PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.landario.ipiot.CallDisconnect")
                    .setSmallIcon(R.drawable.uc_noti_dereg)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.uc_call_noti_dereg))
                    .setAutoCancel(true)
                    .setOngoing(false);
            // The connect action is added only with push on; otherwise the notification only
            // informs.
            if (usePush) {
                builder.addAction(0, getString(R.string.connect), intent);
            }
            // The fixed ID 900001 lets each failure replace the previous notice and a later
            // success cancel it.
            notificationManager.notify(900001, builder.build());
        }
    }

    /**
     * Fetches the Firebase instance token asynchronously, stores it, then registers it with the
     * server; the login result does not wait on any of it.
     */
    private void registerFcmToken() {
        // Get token
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // On failure nothing is saved or sent, and the login chain carries on
                        // regardless.
                        if (!task.isSuccessful()) {
                            Log.e("getInstanceId() failed : " + task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        Log.i("token=" + token);

                        // The token is saved before the server call, so it stays stored even if
                        // pushUserRegister fails.
                        AccountData.getInstance().saveFcmToken(context, token);

                        HttpResponse response = new HttpResponse();
                        response.listener = new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                Log.json(response.toString());
                            }
                        };

                        response.errorListener = new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                Log.e(error);
                                if (error.networkResponse != null && error.networkResponse.data != null) {
                                    Log.e(new String(error.networkResponse.data));
                                }
                            }
                        };
                        HttpManager.getInstance(context).pushUserRegister(accountData, response);
                    }
                });
    }

    /**
     * Asks the server to drop push for the loaded account; the reply or error is only logged, and
     * teardown does not wait for it.
     */
    private void unregisterPush() {
        HttpResponse response = new HttpResponse();
        response.listener = new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.json(response.toString());
            }
        };

        response.errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(error);
                if (error.networkResponse != null && error.networkResponse.data != null) {
                    Log.e(new String(error.networkResponse.data));
                }
            }
        };
        HttpManager.getInstance(context).pushUserUnregister(accountData, response);
    }
}
