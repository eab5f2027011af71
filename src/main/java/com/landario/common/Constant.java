/*
 * Central constants for the app: SharedPreferences file names and keys, notification channel IDs,
 * names and notification IDs, WorkManager tags, broadcast actions and extras, loader IDs and
 * request or result codes. Most members are compile-time constants. currentAppVersion,
 * serverAppVersion and DB_NAME are plain public static fields, so any code can reassign them at
 * runtime. initPreference is the only behaviour here: it wipes the listed preference files, each
 * through the CmxAesSharedPreferences wrapper.
 */
package com.landario.common;

import android.content.Context;

import com.landario.ipiot.R;

public class Constant {

    /**
     * Not final and not initialised, so both read as 0 until some code assigns them. They are
     * process-wide, so every reader sees the last value written.
     */
    public static int currentAppVersion ;
    public static int serverAppVersion ;

    /**
     * Request code for a lock screen result. Keep it different from the other request and result
     * codes an activity handles, such as 12001–12003 below and PermissionCheck's 1000, so results
     * can be told apart.
     */
    public static final int REQUEST_CODE_LOCK = 11001;


    /**
     * Intent extra key under which a result receiver is passed, paired with the login result keys
     * further down.
     */
    public static final String EXTRA_LOGIN_RESULT_RECEIVER = "EXTRA_LOGIN_RESULT_RECEIVER";
    public static final String KEY_USE_PUSH = "use_push";

    public static final String KEY_AUTO_LOGIN = "auto_login";
    public static final String KEY_LOG_ENABLED = "log_enable";
    public static final String KEY_USE_PW_LOCK = "use_pw_lock";

    public static final String KEY_APP_NOTICE_STORE_NO_SHOW = "app_notice_store_no_show";


    //Shared Preference Key
    public static final String KEY_DEVICE_UUID = "device_uuid";
    /**
     * Keys inside preference files. They are removed along with everything else when
     * initPreference clears the files.
     */
    public static final String KEY_PW_LOCK = "pw_lock";
    public static final String KEY_RUNNING_SCENE_DEFAULT = "running_scene_default";
    public static final String KEY_RUNNING_SCENE_CUSTOM = "running_scene_custom";


    // 로그인 실패 메시지
    public static final String KEY_RESULT_LOGIN_ERROR = "com.landario.ipiot.KEY_RESULT_LOGIN_ERROR";
    /**
     * These keys carry the package prefix, unlike the shorter keys above, so they are less likely
     * to clash with keys from other components.
     */
    public static final String KEY_LOGIN_RESULT_AUTH_ERROR = "com.landario.ipiot.KEY_LOGIN_RESULT_AUTH_ERROR";

    public static final String RESULT_ERROR_UC = "RESULT_ERROR_UC";
    public static final String RESULT_ERROR_GATEWAY = "RESULT_ERROR_GATEWAY";

    /**
     * Result codes 12001–12003 pick the login, gateway or UC outcome. The RESULT_ERROR_* strings
     * above are the matching error labels.
     */
    public static final int RESULT_CODE_LOGIN = 12001;
    public static final int RESULT_CODE_GATEWAY = 12002;
    public static final int RESULT_CODE_UC = 12003;

    //UC
    public static final String UC_APP_ID = "_IPIOT_M";
    /**
     * Suffix strings; the code shown never combines them with anything.
     */
    public static final String UC_APP_ID_BAC = "_IPIOT_BAC_M";
    public static final String UC_GROUP_ID = "_G";

    /**
     * Compile-time false, so the compiler can drop any branch guarded only by this flag.
     */
    public static final boolean USE_NO_PUSH_UC = false;

    //NOTIFICATION CHANNEL
    public static final String NOTI_CH_LOGIN_MANAGE_ID = "com.landario.ipiot.Login";
    /**
     * Each channel ID has a matching NOTI_NAME_* display name below. Android keeps a user's
     * channel settings by ID, so renaming an ID creates a new channel rather than updating the old
     * one.
     */
    public static final String NOTI_CH_MQTT_SERVICE = "com.landario.ipiot.MqttService";
    public static final String NOTI_CH_CALL_SERVICE = "com.landario.ipiot.CallService";
    public static final String NOTI_CH_CALL_BG = "com.landario.ipiot.CallBg";
    public static final String NOTI_CH_EMERGENCY = "com.landario.ipiot.EMERGENCY";
    public static final String NOTI_CH_EMERGENCY_BG = "com.landario.ipiot.EmergencyBg";
    public static final String NOTI_CH_CALL_MISSED = "com.landario.ipiot.CallMissed";
    public static final String NOTI_CH_BLE_LOBBY = "com.landario.ipiot.Lobby";

    /**
     * User-visible channel names, shown by Android in the app's notification settings.
     */
    public static final String NOTI_NAME_LOGIN_MANAGE = "Login Manager";
    public static final String NOTI_NAME_MQTT_SERVICE = "MQTT Service";
    public static final String NOTI_NAME_CALL_SERVICE = "Call Service";
    public static final String NOTI_NAME_CALL_BG = "Call Background";
    public static final String NOTI_NAME_EMERGENCY = "Emergency";
    public static final String NOTI_NAME_EMERGENCY_BG = "Emergency Background";
    public static final String NOTI_NAME_CALL_MISSED = "Call Missed";
    public static final String NOTI_NAME_BLE_LOBBY = "BleLobby";

    /**
     * Posting a notification with an ID already on screen replaces that notification. So each
     * background emergency type gets its own ID (1302–1313), letting several alerts show at once.
     */
    public static final int NOTI_ID_LOGIN_MANAGE = 1001;
    public static final int NOTI_ID_MQTT_DISCONNECT = 1101;
    public static final int NOTI_ID_CALL_SERVICE = 9001;
    public static final int NOTI_ID_CALL_BG = 9003;
    public static final int NOTI_ID_EMERGENCY = 1301;
    public static final int NOTI_ID_EMERGENCY_BG_EMER = 1302;
    public static final int NOTI_ID_EMERGENCY_BG_FIRE = 1303;
    public static final int NOTI_ID_EMERGENCY_BG_GAS = 1304;
    public static final int NOTI_ID_EMERGENCY_BG_LADDER = 1305;
    public static final int NOTI_ID_EMERGENCY_BG_LEAK = 1306;
    public static final int NOTI_ID_EMERGENCY_BG_AREA1 = 1307;
    public static final int NOTI_ID_EMERGENCY_BG_AREA2 = 1308;
    public static final int NOTI_ID_EMERGENCY_BG_AREA3 = 1309;
    public static final int NOTI_ID_EMERGENCY_BG_AREA4 = 1310;
    public static final int NOTI_ID_EMERGENCY_BG_AREA5 = 1311;
    public static final int NOTI_ID_EMERGENCY_LOW_BATTERY = 1312;
    public static final int NOTI_ID_EMERGENCY_EARTH_QUAKE = 1313;
    public static final int NOTI_ID_EMERGENCY_NOTICE = 1314;
    public static final int NOTI_ID_BLE_LOBBY = 2001;

    //SharedPreferences names
    public static final String NAME_DEFAULT = "com.landario.ipiot";
    /**
     * Names of the five preference files. initPreference clears every one of them, so a new file
     * added here must also be added there to be reset.
     */
    public static final String NAME_HIDDEN_MENU = "HiddenMenu";
    public static final String NAME_SCENE_ICON_URI = "SceneIconUri";
    public static final String NAME_DEVICE_FAVORITE = "DeviceFavorite";
    public static final String NAME_DEVICE_REPORTER = "DeviceReporter";

    //Worker tag name
    public static final String WORK_MANAGER_MQTT_CONNECT = "com.landario.ipiot.WORK_MANAGER_MQTT_CONNECT";
    /**
     * Tags for WorkManager jobs, used to find, replace or cancel queued work by name.
     */
    public static final String WORK_MANAGER_LOGIN = "com.landario.ipiot.WORK_MANAGER_LOGIN";
    public static final String WORK_MANAGER_UC_REGISTER = "com.landario.ipiot.WORK_MANAGER_UC_REGISTER";
    public static final String WORK_MANAGER_REFRESH_TOKEN = "com.landario.ipiot.WORK_MANAGER_REFRESH_TOKEN";

    //BROADCAST ACTION
    public static final String ACTION_INIT_DEVICE = "com.landario.ipiot.ACTION_INIT_DEVICE";
    /**
     * Broadcast action strings prefixed with the package name. Sender and receiver must use the
     * same constant.
     */
    public static final String ACTION_LOGIN_MANAGER = "com.landario.ipiot.ACTION_LOGIN_MANAGER";
    public static final String ACTION_UC_REGISTER = "com.landario.ipiot.ACTION_UC_REGISTER";

    public static final String ACTION_DELETE_DEVICE = "com.landario.ipiot.ACTION_DELETE_DEVICE";
    public static final String ACTION_ADD_DEVICE = "com.landario.ipiot.ACTION_ADD_DEVICE";
    public static final String ACTION_CCTV_LIST = "com.landario.ipiot.ACTION_CCTV_LIST";

    /**
     * Extra keys carried with the broadcasts above, such as the CCTV list action.
     */
    public static final String EXTRA_CCTV_LIST = "EXTRA_CCTV_LIST";
    public static final String EXTRA_ROOT_UUID = "EXTRA_ROOT_UUID";

    public static final String SEPARATOR = "/";


    public static final String WP_MODEL_CIOT = "CIOT";
    public static final String WP_MODEL_CDV_70UX = "CDV-70UX";

    //Loader ID
    public static final int LOADER_CONTROL_LIGHT = 10001;
    /**
     * Loader IDs must be unique within one LoaderManager. Reusing an ID hands back the loader
     * already registered under it instead of creating a new one.
     */
    public static final int LOADER_CONTROL_INNER = 10002;
    public static final int LOADER_CONTROL_ENERGY = 10003;
    public static final int LOADER_CONTROL_SAFETY = 10004;
    public static final int LOADER_CONTROL_ETC = 10005;
    public static final int LOADER_CONTROL_FAVORITE = 10006;
    public static final int LOADER_CONTROL_EDIT = 10007;

    public static final int LOADER_HOME_DEVICE = 10009;
    public static final int LOADER_HOME_REPORTER = 10010;

    public static final int LOADER_REPORTER = 10011;

    public static final int LOADER_ADD_SPACE = 10012;
    public static final int LOADER_SCENE_LIST = 10013;
    public static final int LOADER_SCENE_ADD_LIGHT = 10014;
    public static final int LOADER_SCENE_ADD_INNER = 10015;
    public static final int LOADER_SCENE_ADD_ENERGY = 10016;
    public static final int LOADER_SCENE_ADD_SAFETY = 10017;
    public static final int LOADER_SCENE_ADD_ETC = 10018;
    public static final int LOADER_SCENE_ADD_ALL = 10019;


    /**
     * Six raw resource IDs, so valid indexes are 0–5; any other index throws
     * ArrayIndexOutOfBoundsException. The array reference is final, but its elements can still be
     * reassigned.
     */
    public static final int[] homeSpaceBg = {
            R.raw.img_home_1,
            R.raw.img_home_2,
            R.raw.img_home_3,
            R.raw.img_home_4,
            R.raw.img_home_5,
            R.raw.img_home_6
    };

    /**
     * Not final, so it can be swapped at runtime. It only affects databases opened after the
     * change.
     */
    public static String DB_NAME= "iphomeiot.db";

    public static final boolean USE_HOME_AUTO_SET = false;

    public static final int LOCAL_PORT = 5159;

    /**
     * Empties NAME_DEFAULT and the four other named files. Each file gets a fresh wrapper, then
     * edit().clear().apply(). Preference files not listed here are left as they are.
     */
    public static void initPreference(Context context){
        //기본 preference 에서 가지고 있는 모든 데이터 삭제
        new CmxAesSharedPreferences(context, context.getSharedPreferences(NAME_DEFAULT, Context.MODE_PRIVATE)).edit().clear().apply();
        new CmxAesSharedPreferences(context, context.getSharedPreferences(NAME_HIDDEN_MENU,Context.MODE_PRIVATE)).edit().clear().apply();
        new CmxAesSharedPreferences(context, context.getSharedPreferences(NAME_SCENE_ICON_URI,Context.MODE_PRIVATE)).edit().clear().apply();
        new CmxAesSharedPreferences(context, context.getSharedPreferences(NAME_DEVICE_FAVORITE,Context.MODE_PRIVATE)).edit().clear().apply();
        new CmxAesSharedPreferences(context, context.getSharedPreferences(NAME_DEVICE_REPORTER,Context.MODE_PRIVATE)).edit().clear().apply();
    }


    public static final String URL_LICENSE = "https://iot.devicemaker.example/en/app/oss-android.html";
    public static final String URL_EMS_PROGRESSIVE_INFO = "https://cyber.kepco.co.kr/ckepco/mobile/cy_search/pt_house01_h.jsp";


}
