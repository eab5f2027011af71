/*
 * Keeps the user signed in from a foreground service. Each start command reloads the stored
 * account and runs a series of HTTP requests, where each success callback sends the next request
 * and any error callback reports the failure and stops the series. With push on, the user-info
 * step also starts a UC unregister-then-register cycle and an FCM token request, which run
 * alongside device and scene loading. The flags ucRegistered and sceneParsed, shared by both
 * paths, decide whether onSceneInfo or request() sends completion. A 30-second timeout and a
 * delayed retry worker cover UC registration that never finishes, and a 20-minute periodic worker
 * can restart the service.
 */
package com.landario.iphomeiot.login;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.android.volley.VolleyError;
import com.landario.common.CmxAesPreferences;
import com.landario.common.Constant;
import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.data.GatewayData;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SceneData;
import com.landario.iphomeiot.data.SceneDefaultData;
import com.landario.iphomeiot.data.SceneDetailData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.data.UserData;
import com.landario.iphomeiot.database.DatabaseUtil;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;
import com.landario.protocol.mqtt.MqttMessageService;
import com.landario.uc.UCAgent;
import com.landario.uc.data.UCProfile;
import com.landario.uc.data.UCServerData;
import com.landario.uc.tools.DeviceTool;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Foreground service that reruns the login chain (authorize → gateway → user → devices → scenes)
 * on every start command. It reports through the caller's ResultReceiver: RESULT_CODE_LOGIN on
 * completion and on HTTP errors (with an error bundle), RESULT_CODE_GATEWAY when the gateway fails
 * to parse, and RESULT_CODE_UC on UC failure.
 */
public class LoginManagerService extends Service implements UCAgent.RequestListener {

    /**
     * Application context, set in onCreate and used by every preference, HTTP, WorkManager and
     * broadcast call below, so none of them may run before onCreate.
     */
    private Context context = null;

    /**
     * Shared singletons read at construction. loadAccount fills accountData from the content
     * provider, and the auth reply then updates it; every later HTTP and UC call takes its fields
     * from it.
     */
    private AccountData accountData = AccountData.getInstance();
    private GatewayData gatewayData = GatewayData.getInstance();
    /**
     * Supplies the building, room, center and resource numbers that registerUcAgent turns into the
     * UC IDs and password.
     */
    private UserData userData = UserData.getInstance();

    /**
     * Replaced only by a start intent with action ACTION_LOGIN_MANAGER and extras; starts without
     * them keep the current value. Every report is skipped while it is null.
     */
    private ResultReceiver resultReceiver;

    /**
     * Kept for cancelNotification; updateUcNotification and isUcNotificationActive fetch their own
     * manager.
     */
    private NotificationManager notificationManager = null;
    private NotificationCompat.Builder notificationBuilder = null;

    /**
     * Built on the main thread, where the service is constructed, so ucTimeoutTask runs there.
     */
    private Handler handler = new Handler();
    /**
     * With push on, completion needs both flags. onSceneInfo sets sceneParsed and request(0) sets
     * ucRegistered, and whichever runs second sends RESULT_CODE_LOGIN. onUserInfo clears
     * sceneParsed and startUcRegistration clears ucRegistered, so values from an earlier run do
     * not count.
     */
    private boolean ucRegistered = false;
    private boolean sceneParsed = false;

    /**
     * Read once in onCreate, so a changed use_push preference takes effect only in a new instance.
     */
    private boolean usePush = false;

    /**
     * Posted for 30 seconds by each startUcRegistration and removed in request() on both the
     * success and failure codes. If it fires first, it shows the reconnect notice, queues the
     * retry worker and reports RESULT_CODE_UC. With no receiver held it does none of these.
     */
    private final Runnable ucTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (resultReceiver != null) {
                updateUcNotification(false);

                Bundle bundle = new Bundle();
                bundle.putString("com.landario.ipiot.KEY_RESULT_LOGIN_ERROR", "RESULT_ERROR_UC");

                resultReceiver.send(Constant.RESULT_CODE_UC, bundle);
            }
        }
    };

    /**
     * Registered in onCreate and unregistered in onDestroy. A local broadcast with
     * Constant.ACTION_UC_REGISTER restarts the unregister-then-register cycle together with its
     * timeout.
     */
    private final BroadcastReceiver ucRegisterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("action=" + action);
            // Empty or null actions return here, so equals below never runs on null.
            if (TextUtils.isEmpty(action)) {
                return;
            }

            if (action.equals(Constant.ACTION_UC_REGISTER)) {
                Log.w("try uc register...");
                startUcRegistration();
            }
        }
    };

    /**
     * startForegroundNotification runs here rather than per start, so the ongoing notice is posted
     * once per instance, before the first onStartCommand.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.d();

        // Context 설정
        context = getApplicationContext();

        // 푸시 사용 여부 설정
        usePush = CmxAesPreferences.getBoolean(context, "use_push", false);

        // NotificationManager 가져오기
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // UC 등록 브로트케스트 리시버 등록
        LocalBroadcastManager.getInstance(context).registerReceiver(ucRegisterReceiver, new IntentFilter(Constant.ACTION_UC_REGISTER));

        // 포그라운드 노티피케이션 등록
        startForegroundNotification();
    }

    /**
     * Each start reruns the whole chain through loadAccount, including a null-intent restart after
     * START_STICKY. The intent decides only whether resultReceiver is replaced. A start carrying
     * ACTION_UC_REGISTER, as from the notice button, also lands here and reruns the chain.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d();

        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                Log.i("action=" + action);

                if (action.equals("com.landario.ipiot.ACTION_LOGIN_MANAGER")) {
                    Bundle bundle = intent.getExtras();
                    if (bundle != null) {
                        // Read only when extras exist; a missing extra yields null, which silences
                        // later reports.
                        resultReceiver = intent.getParcelableExtra("EXTRA_LOGIN_RESULT_RECEIVER");
                    }
                }
            }
        }

        // 계정 정보 로드
        loadAccount();

        // The periodic login worker runs only while a network is connected.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        PeriodicWorkRequest periodicWorkRequest = new PeriodicWorkRequest.Builder(LoginManagerWorker.class, 20, TimeUnit.MINUTES)
                .setConstraints(constraints)
                .addTag("com.landario.ipiot.WORK_MANAGER_LOGIN")
                .build();

        // KEEP leaves an already scheduled job untouched, so repeated starts neither duplicate it
        // nor reset its 20-minute period.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                "com.landario.ipiot.WORK_MANAGER_LOGIN"
                , ExistingPeriodicWorkPolicy.KEEP
                , periodicWorkRequest
        );

        // Lets the system recreate the service after it is killed; the recreated start has a null
        // intent and therefore no new receiver.
        return START_STICKY;
    }


    /**
     * Binding is not supported; callers start the service and get results through the
     * ResultReceiver extra.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Log.d();

        return null;
    }

    /**
     * Runs when the app's task is removed from recents. The service stops itself, and with
     * auto_login set, an alarm one second later starts it again. That alarm intent carries no
     * action, so it never installs a receiver.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.d();

        stopSelf();

        // 자동로그인 설정이 되어 있는지 확인
        boolean isLogin = CmxAesPreferences.getBoolean(context, "auto_login", false);

        // 자동로그인 설정이 되어있으면 서비스를 재실행
        if (isLogin) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, LoginManagerService.class);
            PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, 0);
            // From API 23, setExactAndAllowWhileIdle makes the restart fire even in Doze. API 19
            // to 22 need setExact for exact timing, and before 19, set() is already exact.
            if (Build.VERSION.SDK_INT >= 23) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, pendingIntent);
            } else if (Build.VERSION.SDK_INT >= 19) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, pendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000, pendingIntent);
            }
        }
    }

    /**
     * Teardown runs in cleanup's order, then the receiver is dropped, the local receiver
     * unregistered and device_uuid emptied. The next authorize then sends an empty UUID, and the
     * UC helpers fall back to DeviceTool.getDeviceUUID.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d();

        // 서비스 종료에 따른 리소스 정리
        cleanup();

        if (resultReceiver != null) {
            resultReceiver = null;
        }

        // 브로드케스트 리시버 정리
        LocalBroadcastManager.getInstance(context).unregisterReceiver(ucRegisterReceiver);

        // Device Uuid 삭제
        CmxAesPreferences.setString(context, "device_uuid", "");
    }


    /**
     * 계정 정보 로드
     */
    private void loadAccount() {
        Log.v();

        // Only the first row is read. A null cursor or empty table leaves accountData as it was,
        // and requestAuthorization still runs with those values.
        Cursor cursor = context.getContentResolver().query(AccountData.Columns.CONTENT_URI, null, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    accountData.setData(cursor);
                }
            } catch (NullPointerException e) {
                // Only a NullPointerException from setData is caught; the finally block closes the
                // cursor in every case.
                Log.e(e);
            } finally {
                cursor.close();
            }
        }

        // 인증정보 요청 시작
        requestAuthorization();
    }

    /**
     * Called only from onDestroy. The push-unregister request can finish after the service is
     * gone; its callbacks are static and only log, so they touch no instance state.
     */
    private void cleanup() {
        // Mqtt 서비스 종료
        stopMqttService();

        // UC 서비스 종료
        stopUcAgent();

        // 푸시 사용자 등록 해지
        unregisterPushUser();

        // 노티피케이션 취소
        cancelNotification();

        // Cancels every job tagged WORK_MANAGER_REFRESH_TOKEN. The periodic login job and the UC
        // retry jobs use other tags and stay scheduled.
        cancelRefreshTokenWork();
    }


    /*****************************************************************************
     * 인증
     *****************************************************************************/
    private void requestAuthorization() {
        // First step of the chain. It sends the credentials held in accountData and the stored
        // device_uuid, which is empty if none is stored. Success continues in onAuthorized; any
        // error goes to notifyLoginError and ends the chain.
        Log.v();

        HttpResponse response = new HttpResponse();
        response.listener = this::onAuthorized;
        response.errorListener = this::notifyLoginError;

        HttpManager.getInstance(context).authorize(
                accountData.accountId
                , accountData.accountPw
                , CmxAesPreferences.getString(context, "device_uuid", "")
                , response
        );
    }

    private void onAuthorized(JSONObject jsonObject) {
        Log.i("Auth success");
        Log.json(jsonObject.toString());

        // The id and password are passed as null here, unlike LoginPresenter, which passes the
        // typed ones. The reply updates the shared accountData that the next requests read.
        accountData.parser(context, null, null, jsonObject);

        requestGatewayInfo();
    }


    /*****************************************************************************
     * 게이트웨이 정보
     *****************************************************************************/
    private void requestGatewayInfo() {

        // Sends the freshly updated accountData; success goes to onGatewayInfo and failure through
        // handleGatewayError.
        HttpResponse response = new HttpResponse();
        response.listener = this::onGatewayInfo;
        response.errorListener = this::handleGatewayError;

        HttpManager.getInstance(context).gatewayInfo(accountData, response);
    }

    private void onGatewayInfo(JSONObject jsonObject) {
        Log.i("Gateway success");
        Log.json(jsonObject.toString());

        // requestDeviceInfo later passes this field, so it is refreshed from the singleton before
        // parsing. If parsing fails the chain stops and only RESULT_CODE_GATEWAY is reported.
        gatewayData = GatewayData.getInstance();
        boolean result = gatewayData.parser(context, jsonObject);

        if (result) {
            requestUserInfo();
        } else {
            if (resultReceiver != null) {
                Bundle bundle = new Bundle();
                bundle.putString("com.landario.ipiot.KEY_RESULT_LOGIN_ERROR", "RESULT_ERROR_GATEWAY");

                // Here the error key holds a String, whereas notifyLoginError stores a VolleyError
                // under the same key, so the value's type differs between reports.
                resultReceiver.send(Constant.RESULT_CODE_GATEWAY, bundle);
            }
        }
    }

    private void handleGatewayError(VolleyError error) {
        // Same effect as passing notifyLoginError directly, as requestAuthorization and
        // requestSceneList do.
        notifyLoginError(error);
    }


    /*****************************************************************************
     * 사용자 정보
     *****************************************************************************/
    private void requestUserInfo() {
        // Runs only after the gateway reply parsed successfully; success goes to onUserInfo.
        HttpResponse response = new HttpResponse();
        response.listener = this::onUserInfo;
        response.errorListener = this::handleUserInfoError;

        HttpManager.getInstance(context).userInfo(accountData, response);
    }

    private void onUserInfo(JSONObject jsonObject) {
        Log.i("User Info success");
        Log.json(jsonObject.toString());

        // Parsed into UserData.getInstance(); registerUcAgent later reads the IDs through the
        // userData field captured at construction.
        UserData.getInstance().parser(context, jsonObject);

        // MQTT 서비스 시작
        startMqttService();

        // Registration is skipped while notification NOTI_ID_CALL_BG is showing, which can only be
        // detected on API 29 and later. The FCM token request runs alongside it, so registerUcAgent
        // uses whatever token AccountData holds when the unregister reply arrives.
        sceneParsed = false;
        if (usePush) {
            if (!isUcNotificationActive()) {
                // UC 등록
                startUcRegistration();
            } else {
                // Counts as already registered, so onSceneInfo alone can send completion, and no
                // timeout is posted.
                ucRegistered = true;
            }

            // 푸시 토큰 가져오기
            requestFcmToken();
        }

        // 단지 항목 요청
        requestDeviceInfo();
    }

    private void handleUserInfoError(VolleyError error) {
        notifyLoginError(error);
    }


    /*****************************************************************************
     * 단지항목정보
     *****************************************************************************/
    private void requestDeviceInfo() {
        // Uses the gatewayData refreshed in onGatewayInfo together with accountData.
        Log.v();

        HttpResponse response = new HttpResponse();
        response.listener = this::onDeviceInfo;
        response.errorListener = this::handleDeviceInfoError;

        HttpManager.getInstance(context).gatewayDeviceInfo(accountData, gatewayData, response);
    }

    /**
     * Empties the root device, sub device and default scene tables before parsing, so the reply
     * replaces rather than adds to them, then moves on to scenes. Nothing checks the parse result.
     */
    private void onDeviceInfo(JSONObject jsonObject) {
        Log.i("Device Info success");
        Log.json(jsonObject.toString());

        // 데이터베이스 초기화
        DatabaseUtil.delete(context,
                new Uri[]{RootDeviceData.Columns.CONTENT_URI,
                        SubDeviceData.Columns.CONTENT_URI,
                        SceneDefaultData.Columns.CONTENT_URI
                });


        RootDeviceData rootDeviceData = new RootDeviceData();
        rootDeviceData.parseHttp(context, jsonObject);

        // 씬 리스트 요청
        requestSceneList();
    }

    private void handleDeviceInfoError(VolleyError error) {
        notifyLoginError(error);
    }

    /**
     * Last HTTP step; its error goes straight to notifyLoginError.
     */
    private void requestSceneList() {
        Log.v();

        HttpResponse response = new HttpResponse();
        response.listener = this::onSceneInfo;
        response.errorListener = this::notifyLoginError;

        HttpManager.getInstance(context).getSceneList(accountData, response);
    }

    /**
     * Empties the scene and scene detail tables before parsing so the reply replaces them, then
     * sets sceneParsed for request() to see.
     */
    private void onSceneInfo(JSONObject jsonObject) {
        Log.i("Scene Info success");
        Log.json(jsonObject.toString());

        // 데이터베이스 초기화
        DatabaseUtil.delete(context,
                new Uri[]{SceneData.Columns.CONTENT_URI,
                        SceneDetailData.Columns.CONTENT_URI
                });

        SceneData sceneData = new SceneData();
        sceneData.parserHttp(context, jsonObject);
        sceneParsed = true;

        // 파싱이 완료되었을 때 UC 등록이 완료되었으면 로그인 완료 처리를 한다.
        if (!usePush) {
            // With push on, completion is sent here only when ucRegistered is set. Otherwise
            // request() sends RESULT_CODE_LOGIN when UC registration succeeds.
            if (resultReceiver != null) {
                resultReceiver.send(Constant.RESULT_CODE_LOGIN, null);
            }
        } else {
            if (ucRegistered) {
                // 푸시 사용
                if (resultReceiver != null) {
                    resultReceiver.send(Constant.RESULT_CODE_LOGIN, null);
                }
            }
        }
    }

    /*****************************************************************************
     * Request Error
     *****************************************************************************/
    private void notifyLoginError(VolleyError error) {
        // Sent with code RESULT_CODE_LOGIN, the same code as completion. Only the non-null bundle,
        // holding the Serializable VolleyError, carries the error.
        Log.e(error.toString());

        // Used for failures of authorize, gateway, user info, devices and scenes; nothing here
        // retries the failed request.
        if (resultReceiver != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("com.landario.ipiot.KEY_RESULT_LOGIN_ERROR", error);

            resultReceiver.send(Constant.RESULT_CODE_LOGIN, bundle);
        }
    }


    /**
     * MQTT Service Start or Stop
     */
    private void startMqttService() {
        // Started after user info is parsed, on every run. From API 26, startService throws
        // IllegalStateException when background starts are not allowed; that exception is logged
        // and skipped.
        Log.d();

        try {
            Intent intent = new Intent(context, MqttMessageService.class);
            context.startService(intent);
        } catch (IllegalStateException e) {
            Log.e(e);
        }

    }

    /**
     * Calling stopService when MQTT is not running has no effect.
     */
    private void stopMqttService() {
        Log.d();
        Intent intent = new Intent(context, MqttMessageService.class);
        context.stopService(intent);
    }

    /**
     * Foreground Service Notification
     */
    private void startForegroundNotification() {

        // Marked ongoing, so the user cannot swipe the notice away while the service runs.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.landario.ipiot.Login")
                .setSmallIcon(R.drawable.icon_noti)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.login_noti))
                .setOngoing(true);

        notificationBuilder = builder;

        // Id NOTI_ID_LOGIN_MANAGE is the one cancelNotification removes. On API 26 and later the
        // channel "com.landario.ipiot.Login" must exist for the notice to show.
        startForeground(Constant.NOTI_ID_LOGIN_MANAGE, builder.build());
    }

    /**
     * Removes the foreground notice by id during teardown.
     */
    private void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(Constant.NOTI_ID_LOGIN_MANAGE);
        }
    }

    /**
     * Stops the UC service through a short-lived UCAgent; both teardown and unregisterUcAgent call
     * this.
     */
    private void stopUcAgent() {
        new UCAgent(getApplicationContext(), null, true).stop();
    }


    /*****************************************************************************
     * UC Registration
     *****************************************************************************/
    private void startUcRegistration() {
        // Clears ucRegistered, asks for unregistration and arms the 30-second timeout. The
        // unregister success reply arrives as request(1), which then registers. Callers are
        // onUserInfo and the local broadcast receiver.
        Log.v();

        ucRegistered = false;

        // 기존 등록 해지 후 다시 UC 등록
        unregisterUcAgent();

        // UC 등록 타임아웃 등록
        handler.postDelayed(ucTimeoutTask, 30000L);
    }

    private void unregisterUcAgent() {
        Log.v();

        // Uses the stored UUID, or one from DeviceTool when it is empty, as it is after onDestroy
        // clears it.
        String deviceUuid = CmxAesPreferences.getString(context, "device_uuid", "");
        if (TextUtils.isEmpty(deviceUuid)) {
            deviceUuid = DeviceTool.getDeviceUUID(getApplicationContext());    // UUID 생성
        }
        String ucId = UCAgent.getUcId(getApplicationContext());

        // UC 프로파일 정보 설정
        UCProfile ucProfile = new UCProfile(ucId, deviceUuid);

        // UC 서버 정보 설정
        UCServerData ucServerData = new UCServerData(
                accountData.ucServerEws
                , accountData.ucServerNs
                , null
                , null
        );

        // This agent gets only the EWS and NS addresses; startUcAgent gets STUN and TURN. The
        // running UC service is stopped before unregister, and the result arrives in request().
        UCAgent ucAgent = new UCAgent(getApplicationContext(), getPackageName(), ucServerData, ucProfile, usePush);
        ucAgent.setRequestListener(this);

        // Uc Service 종료
        stopUcAgent();

        // UC Agent 등록해지
        ucAgent.unregister();
    }


    /*****************************************************************************
     * UC Agent
     *****************************************************************************/
    private void registerUcAgent() {
        // Called from request(1) once unregistration succeeded; the result of register() comes
        // back through request().
        Log.v();

        String complex = userData.buildingNo;
        String dong = userData.roomNo;
        String server_id = userData.centerCode;
        String gatewayId = userData.resourceNo;

        // UUID가 전달되었는지 확인한다.
        String deviceUuid = CmxAesPreferences.getString(context, "device_uuid", "");
        if (TextUtils.isEmpty(deviceUuid)) {
            deviceUuid = DeviceTool.getDeviceUUID(getApplicationContext());    // UUID 생성
        }

        // Example: center C1, resource R9, building 101, room 202 and UUID U give ipIotId
        // C1_R9_101_202_G, agent ID C1_U_101_202_IPIOT_M and password 101202.
        String ipIotId = server_id + "_" + gatewayId + "_" + complex + "_" + dong + "_G";
        String ucAgentId = server_id + "_" + deviceUuid + "_" + complex + "_" + dong + "_IPIOT_M";
        String password = complex + dong;

        // UC 서버 정보 설정
        UCServerData ucServerData = new UCServerData(
                accountData.ucServerEws
                , accountData.ucServerNs
                , null
                , null
        );

        // UC Registration 정보 설정
        UCProfile ucProfile = new UCProfile(ucAgentId, password, complex, dong
                , server_id, ipIotId
                , AccountData.getInstance().fcmToken
                , deviceUuid);

        // UC Agent 등록
        UCAgent ucAgent = new UCAgent(getApplicationContext(), getPackageName(), ucServerData, ucProfile, usePush);
        ucAgent.setRequestListener(this);
        ucAgent.register();
    }

    /**
     * Called after registration succeeds; starts the UC service on Constant.LOCAL_PORT with only
     * the STUN and TURN addresses.
     */
    private void startUcAgent() {
        Log.v();

        // UC 서버 정보 설정
        UCServerData ucServerData = new UCServerData(
                null
                , null
                , accountData.ucServerStun
                , accountData.ucServerTurn
        );

        // UC Agent 시작
        UCAgent ucAgent = new UCAgent(getApplicationContext(), ucServerData, usePush);
        ucAgent.setRequestListener(this);
        ucAgent.start(Constant.LOCAL_PORT);
    }

    private void updateUcNotification(boolean cancel) {
        // true clears notice NOTI_ID_CALL_SERVICE and any queued retry. false posts the notice and
        // queues a retry, unless one is already queued or running.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (cancel) {
            notificationManager.cancel(Constant.NOTI_ID_CALL_SERVICE);

            WorkManager.getInstance(context).cancelAllWorkByTag("com.landario.ipiot.WORK_MANAGER_UC_REGISTER");
        } else {
            Intent intent = new Intent(this, LoginManagerService.class);
            intent.setAction(Constant.ACTION_UC_REGISTER);
            // Request code 1001 with FLAG_UPDATE_CURRENT keeps one PendingIntent. Its start intent
            // carries ACTION_UC_REGISTER and is delivered to onStartCommand.
            PendingIntent pendingIntent = PendingIntent.getService(this, 1001, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.landario.ipiot.CallService")
                    .setSmallIcon(R.drawable.uc_noti_dereg)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.uc_call_noti_dereg))
                    .setDefaults(0)
                    .setAutoCancel(true)
                    .setOngoing(false);

            if (usePush) {
                builder.addAction(0, getString(R.string.connect), pendingIntent);
            }

            // The fixed id means repeated failures replace one notice rather than stacking new
            // ones.
            notificationManager.notify(Constant.NOTI_ID_CALL_SERVICE, builder.build());

            boolean alreadyRunning = false;

            try {
                // get() blocks until WorkManager answers the tag query. On an exception
                // alreadyRunning stays false, and another retry is queued.
                ListenableFuture<List<WorkInfo>> workInfoList = WorkManager.getInstance(this).getWorkInfosByTag("com.landario.ipiot.WORK_MANAGER_UC_REGISTER");
                for (WorkInfo workInfo : workInfoList.get()) {
                    WorkInfo.State state = workInfo.getState();
                    if (state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING) {
                        alreadyRunning = true;
                    }
                }
            } catch (ExecutionException e) {
                Log.e(e);
            } catch (InterruptedException e) {
                Log.e(e);
            }

            if (!alreadyRunning) {
                Log.w("LoginManagerUcWorker is start");
                Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build();

                // One-time retry that runs one minute later once a network is up;
                // LoginManagerUcWorker then asks this service to register again.
                OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(LoginManagerUcWorker.class)
                        .setConstraints(constraints)
                        .setInitialDelay(1, TimeUnit.MINUTES)
                        .addTag("com.landario.ipiot.WORK_MANAGER_UC_REGISTER")
                        .build();

                WorkManager.getInstance(context).beginWith(oneTimeWorkRequest).enqueue();
            }
        }
    }


    /*****************************************************************************
     * Firebase Push
     *****************************************************************************/
    private void requestFcmToken() {
        // Runs alongside UC registration; the token is saved and then registered with the push
        // server.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(this::onFcmTokenResult);
    }


    private void onFcmTokenResult(Task<InstanceIdResult> task) {
        // On failure nothing is saved or registered, and no login result is reported.
        if (!task.isSuccessful()) {
            Log.e("getInstanceId() failed : " + task.getException());
            return;
        }

        // Get new Instance ID token
        String deviceToken = task.getResult().getToken();
        Log.i("token=" + deviceToken);

        // Push 푸사 토큰 저장
        AccountData.getInstance().saveFcmToken(context, deviceToken);

        // 푸시 클라이언트 등록
        HttpResponse response = new HttpResponse();
        response.listener = LoginManagerService::logPushRegisterResponse;
        response.errorListener = this::onPushRegisterError;

        // The push registration result is only logged, or toasted on error; it never changes the
        // login result.
        HttpManager.getInstance(context).pushUserRegister(accountData, response);
    }

    private static void logPushRegisterResponse(JSONObject jsonObject) {
        Log.json(jsonObject.toString());
    }

    /**
     * Shows a short toast and logs the server body when the error has one; the body is decoded
     * with the platform default charset.
     */
    private void onPushRegisterError(VolleyError error) {
        Toast.makeText(context, "push register failed", Toast.LENGTH_SHORT).show();
        Log.e(error);
        if (error.networkResponse != null && error.networkResponse.data != null) {
            Log.e(new String(error.networkResponse.data));
        }
    }

    private void unregisterPushUser() {
        // 푸시 클라이언트 등록 해지
        HttpResponse response = new HttpResponse();
        response.listener = LoginManagerService::logPushUnregisterResponse;
        response.errorListener = LoginManagerService::logPushUnregisterError;

        HttpManager.getInstance(context).pushUserUnregister(accountData, response);
    }

    private static void logPushUnregisterResponse(JSONObject jsonObject) {
        Log.json(jsonObject.toString());
    }

    private static void logPushUnregisterError(VolleyError error) {
        Log.e(error);
        if (error.networkResponse != null && error.networkResponse.data != null) {
            Log.e(new String(error.networkResponse.data));
        }
    }

    /**
     * UC callback. Code 0 means registration finished: the UC service starts, the reconnect notice
     * and retry jobs are cleared, ucRegistered is set, and completion is sent if scenes are
     * already parsed. Code 1 means unregistration finished, and registration follows. Any other
     * code shows the notice, queues a retry and reports RESULT_CODE_UC. Both code 0 and the
     * failure branch remove the pending timeout.
     */
    @Override
    public void request(int what, String message) {
        Log.v("requestType=" + what);

        if (what == 0) {
            Log.i("회원 가입 성공 - UC ID : " + UCAgent.getUcId(getApplicationContext()) + ", Server IP : " + message);

            startUcAgent();

            // 푸시 통지 메시지 초기화
            updateUcNotification(true);

            ucRegistered = true;
            if (resultReceiver != null && sceneParsed) {
                resultReceiver.send(Constant.RESULT_CODE_LOGIN, null);
            }

            handler.removeCallbacks(ucTimeoutTask);
        } else if (what == 1) {
            Log.i("회원 탈퇴 성공");
            registerUcAgent();
        } else {
            Log.i("실패 : " + message);

            updateUcNotification(false);

            if (resultReceiver != null) {
                Bundle bundle = new Bundle();
                bundle.putString("com.landario.ipiot.KEY_RESULT_LOGIN_ERROR", "RESULT_ERROR_UC");

                resultReceiver.send(Constant.RESULT_CODE_UC, bundle);
            }

            handler.removeCallbacks(ucTimeoutTask);
        }
    }

    /**
     * Reports whether notice NOTI_ID_CALL_BG is showing among this app's active notices. Below API
     * 29 it always answers false.
     */
    private boolean isUcNotificationActive() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            boolean isActive = false;
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            for (StatusBarNotification notification : notificationManager.getActiveNotifications()) {
                if (notification.getId() == Constant.NOTI_ID_CALL_BG) {
                    isActive = true;
                    break;
                }
            }

            return isActive;
        }

        return false;
    }

    /**
     * Called only from cleanup.
     */
    private void cancelRefreshTokenWork() {
        WorkManager.getInstance(this).cancelAllWorkByTag("com.landario.ipiot.WORK_MANAGER_REFRESH_TOKEN");
    }

}
