/*
 * Keeps one MQTT connection for the signed-in account inside a started service. onCreate builds
 * the client through MqttConnectionHelper when a server address is stored; otherwise it stops and,
 * if auto login is on, schedules LoginManagerService three seconds later. Intents carry either a
 * connect-state check, which reconnects when offline, or a request to publish a topic and message.
 * Each completed connect subscribes to /app/<userNo>, and arriving messages are parsed by
 * CgpParser into broadcasts, a toast or a reset to login. Failed connects raise a notification and
 * enqueue MqttManagerWorker to check again.
 */
package com.landario.protocol.mqtt;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.landario.common.CmxAesPreferences;
import com.landario.common.Constant;
import com.landario.common.Log;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.database.DatabaseUtil;
import com.landario.iphomeiot.login.LoginActivity;
import com.landario.iphomeiot.login.LoginManagerService;
import com.landario.ipiot.R;
import com.landario.protocol.cgp.CgpParser;
import com.landario.protocol.cgp.CgpResult;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONException;
import org.json.JSONObject;

public class MqttMessageService extends Service implements MqttConnectionListener, MqttCallbackExtended {

    private static final String ACTION_MQTT_REQUEST = "com.landario.ipiot.action.mqtt.REQUEST";
    public static final String ACTION_MQTT_CONNECT_STATE = "com.landario.ipiot.action.mqtt.CONNECT_STATE";
    private static final String ACTION_MQTT_CONNECTED = "com.landario.ipiot.action.mqtt.CONNECTED";
    private static final String ACTION_MQTT_DISCONNECTED = "com.landario.ipiot.action.mqtt.DISCONNECTED";
    /**
     * One id shared by every connection notification, so a new one replaces the old and
     * cancelConnectionWork removes it.
     */
    private static final int NOTIFICATION_ID_MQTT_DISCONNECTED = 1101;
    /**
     * Topic prefixes: subscriptions use /app/ plus the user number, and requests are published to
     * /gw/ plus a serial number.
     */
    private static final String SUBSC_GATEWAY = "/app/";
    private static final String PUBLI_GATEWAY = "/gw/";

    private static final String EXTRA_TOPIC = "topic";
    private static final String EXTRA_MESSAGE = "message";

    private final boolean flag = false;
    private MqttConnectionHelper connectionHelper = null;
    private MqttAndroidClient mqttClient = null;
    private PlaceholderHolder holder = null;
    private AccountData accountData;
    private MqttAsyncClient asyncClient = null;
    /**
     * Client id from generatePid, made anew on each onCreate.
     */
    private String pid;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d();
        accountData = AccountData.getInstance();
        accountData.devUuid = CmxAesPreferences.getString(this, "device_uuid", "");
        Log.i("mqttServer=" + accountData.mqttServer);

        // Without a server address no client is created, so mqttClient stays null and later
        // commands only log or show the disconnected notification.
        if (TextUtils.isEmpty(accountData.mqttServer)) {
            stopSelf();

            if (CmxAesPreferences.getBoolean(this, "auto_login", false)) {
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(this, LoginManagerService.class);
                PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, 0);

                // Three seconds from now in wall-clock time, which matches RTC_WAKEUP so the alarm
                // wakes the device.
                long triggerTime = System.currentTimeMillis() + 3000;
                // From API 23, setExactAndAllowWhileIdle lets the alarm fire during Doze. API 19
                // to 22 use setExact, because set may be deferred there, and older versions use
                // set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
                }
            }
            return;
        } else {
            pid = generatePid();
            connectionHelper = new MqttConnectionHelper();
            // The connect is already under way before the callback and listener are attached
            // below; its result arrives through the token callback, which reads the listener when
            // it fires.
            mqttClient = connectionHelper.createClient(getApplicationContext(), accountData.mqttServer, pid);
            mqttClient.setCallback(this);
            connectionHelper.setConnectionListener(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Because START_STICKY is returned, the system may restart the service with a null intent,
        // and this check skips it.
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                Log.i("action=" + action);

                if (action.equalsIgnoreCase(ACTION_MQTT_CONNECT_STATE)) {
                    if (mqttClient != null) {
                        if (mqttClient.isConnected()) {
                            Log.w("already connected");
                            handleConnectionState(ACTION_MQTT_CONNECTED);
                        } else {
                            Log.w("try connect");
                            handleConnectionState(ACTION_MQTT_DISCONNECTED);
                            // Reports disconnected first, so the notification shows while the
                            // reconnect runs; a successful reconnect clears it through
                            // onConnectionSuccess.
                            connectionHelper.reconnect();
                        }
                    } else {
                        Log.e("mqttAndroidClient is null");
                    }

                } else if (action.equalsIgnoreCase(ACTION_MQTT_REQUEST)) {
                    Bundle bundle = intent.getExtras();
                    String topic = bundle.getString(EXTRA_TOPIC);
                    String message = bundle.getString(EXTRA_MESSAGE);

                    // Publishing only when connected means the helper's offline buffer is never
                    // used here. When offline, the message is not published and the disconnected
                    // notification appears.
                    if (connectionHelper != null && mqttClient != null && mqttClient.isConnected()) {
                        Log.i("MQTT 요청 topic : " + topic + ", message : " + message);
                        try {
                            // Sent at QoS 0, and the helper also marks the message as retained.
                            connectionHelper.publish(mqttClient, message, 0, topic);
                        } catch (MqttException e) {
                            Log.e(e);
                        } catch (UnsupportedEncodingException e) {
                            Log.e(e);
                        }

                    } else {
                        if (mqttClient != null) {
                            Log.e("MQTT 발송 실패 Connected : " + mqttClient.isConnected());
                        } else {
                            Log.e("MQTT 발송 실패 : connection unknown");
                        }
                        handleConnectionState(ACTION_MQTT_DISCONNECTED);
                    }
                }
            }
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding always fails, so the service can be used only through startService.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        Log.d();
        // Stops when the app's task is removed, for example swiped from recents, and onDestroy
        // then closes the connection.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        Log.d();
        closeConnection();
        super.onDestroy();
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        try {
            connectionHelper.subscribe(mqttClient, SUBSC_GATEWAY + accountData.userNo, 1);
            Log.i("MQTT subscribe=" + SUBSC_GATEWAY + accountData.userNo);
            handleConnectionState(ACTION_MQTT_CONNECTED);

        } catch (MqttException e) {
            Log.e(e);
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        // Only logs. Recovery relies on the automatic reconnect set in the connect options, whose
        // success comes back through connectComplete.
        if (cause != null) {
            Log.e("MQTT connectionLost : " + cause.toString());
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        if (message != null) {
            Log.json(message.toString());

            // MqttMessage.toString gives the payload as text, and CgpParser turns that text into a
            // typed result.
            CgpResult cgpResult = CgpParser.cgp(this, message.toString());
            Log.i(cgpResult.toString());

            switch (cgpResult.type) {
                case 2:
                    broadcastCctvList(cgpResult);
                    break;

                case 1:
                    broadcastAddDevice();
                    showToast(getString(R.string.add_device_success));
                    break;

                // Type 3 erases preferences and the database and sends the user back to login.
                case 3:
                    resetToLogin();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        Log.d();
    }

    @Override
    public void onConnectionSuccess() {
        Log.w("MQTT Success");
        // Clears the disconnected notification and cancels the tagged work.
        cancelConnectionWork();
    }

    @Override
    public void onConnectionFail(String msg) {
        Log.e("MQTT Failure " + msg);
        showConnectionNotification("Server connection is failed");

        Log.i("mqttServer=" + accountData.mqttServer);

        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(MqttManagerWorker.class)
                .build();

        WorkManager.getInstance(this)
                .beginWith(oneTimeWorkRequest)
                .enqueue();
    }

    // Random 20-character client id made of digits and letters
    private String generatePid() {
        // For each of the 20 positions, one of three classes is chosen with equal odds. nextInt(9)
        // yields the digits 0 to 8, and nextInt(24) yields the letters A to X or a to x.
        SecureRandom random = new SecureRandom();
        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < 20; i++) {
            switch (random.nextInt(3)) {
                case 0:
                    stringBuilder.append((char) (random.nextInt(9) + '0'));
                    break;
                case 1:
                    stringBuilder.append((char) (random.nextInt(24) + 'A'));
                    break;
                case 2:
                    stringBuilder.append((char) (random.nextInt(24) + 'a'));
                    break;
            }
        }

        Log.i("Make PID : " + stringBuilder.toString());
        return stringBuilder.toString();
    }

    /**
     * Static entry point that other components use to ask for a connection check.
     */
    public static void requsetIsConnected(Context context) {
        Intent connectIntent = new Intent(context, MqttMessageService.class);
        connectIntent.setAction(ACTION_MQTT_CONNECT_STATE);
        context.startService(connectIntent);
    }

    /**
     * Builds
     * {"apiCode":"cgp","commandId":…,"gatewayNo":userNo,"cgp":{"command":"get","object":{"action":"cctv"}}}
     * and sends it to topic /gw/<serialNo>. accumulate on fresh keys acts like put.
     */
    public static void requestCctvList(Context context, String userNo, String serialNo) {
        JSONObject newObject = null;
        try {
            newObject = new JSONObject();
            newObject.accumulate("apiCode", "cgp");
            newObject.accumulate("commandId", "5922865e0d9f7ba00bfd6ce2");
            newObject.accumulate("gatewayNo", userNo);

            JSONObject newSubObject = new JSONObject();
            newSubObject.accumulate("command", "get");

            JSONObject objObject = new JSONObject();
            objObject.accumulate("action", "cctv");
            newSubObject.accumulate("object", objObject);

            newObject.accumulate("cgp", newSubObject);

        } catch (JSONException e) {
            Log.e(e);
        }

        if (newObject != null) {
            String topic = PUBLI_GATEWAY + serialNo;
            String message = newObject.toString();
            Log.i("CCTV 리스트 요청");

            // Goes through onStartCommand, which publishes only while the client is connected.
            Intent intent = new Intent(context, MqttMessageService.class);
            intent.setAction(ACTION_MQTT_REQUEST);
            intent.putExtra(EXTRA_TOPIC, topic);
            intent.putExtra(EXTRA_MESSAGE, message);
            context.startService(intent);
        }
    }

    private void broadcastAddDevice() {
        Intent intent = new Intent("com.landario.ipiot.ACTION_ADD_DEVICE");
        sendBroadcast(intent);
    }

    private void broadcastCctvList(CgpResult cgpResult) {
        Intent intent = new Intent("com.landario.ipiot.ACTION_CCTV_LIST");
        intent.putExtra("EXTRA_CCTV_LIST", cgpResult.cctv);
        sendBroadcast(intent);
    }

    /**
     * Any action other than DISCONNECTED clears the notification and cancels the tagged work.
     */
    private void handleConnectionState(String action) {
        if (action.equals(ACTION_MQTT_DISCONNECTED)) {
            showConnectionNotification("Server connection is losted");

        } else {
            cancelConnectionWork();
        }
    }

    /**
     * disconnect runs asynchronously, so the fields are cleared before it finishes. Because the
     * callback is removed at once, later messages and connect events no longer reach this service.
     */
    private void closeConnection() {
        if (mqttClient != null) {
            try {
                if (connectionHelper != null) {
                    connectionHelper.disconnect(mqttClient);
                }

                if (mqttClient != null) {
                    mqttClient.setCallback(null);
                }
            } catch (MqttException e) {
                Log.e(e);
            }

        }
        mqttClient = null;
        connectionHelper = null;
        cancelConnectionWork();
    }

    private void showConnectionNotification(String message) {
        Intent start = new Intent(this, MqttMessageService.class);
        start.setAction(ACTION_MQTT_CONNECT_STATE);
        // Request code 2001 with FLAG_UPDATE_CURRENT reuses one PendingIntent. Tapping the connect
        // action sends a connect-state intent, which reconnects when offline.
        PendingIntent pendingIntent = PendingIntent.getService(this, 2001, start, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder;
        builder = new NotificationCompat.Builder(this, "com.landario.ipiot.MqttService")
                .setSmallIcon(R.drawable.ic_mqtt_disconnect)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(message)
                .setAutoCancel(true)
                .setOngoing(false);
        builder.addAction(0, getString(R.string.connect), pendingIntent);

        notificationManager.notify(NOTIFICATION_ID_MQTT_DISCONNECTED, builder.build());
    }

    private void cancelConnectionWork() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID_MQTT_DISCONNECTED);

        WorkManager workManager = WorkManager.getInstance(this);
        // Cancels only work that carries this tag.
        workManager.cancelAllWorkByTag("com.landario.ipiot.WORK_MANAGER_MQTT_CONNECT");
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void resetToLogin() {
        try {
            Toast.makeText(MqttMessageService.this, getString(R.string.wallpad_system_init), Toast.LENGTH_LONG).show();
            // Preferences and the database are cleared before the login service is stopped and
            // LoginActivity is opened. CLEAR_TOP with SINGLE_TOP reuses an existing LoginActivity
            // and closes the activities above it.
            Constant.initPreference(MqttMessageService.this);
            DatabaseUtil.deleteAll(MqttMessageService.this);
            stopService(new Intent(MqttMessageService.this, LoginManagerService.class));

            Intent intent = new Intent(MqttMessageService.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // A service has no task of its own: without NEW_TASK startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (NullPointerException e) {
            Log.e(e);
        }
    }
}
