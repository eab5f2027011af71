/*
 * Keeps one shared account record for the whole app. It is filled either from a stored row through
 * setData or from a login JSON response through parser, and written back through the content
 * resolver under Columns.CONTENT_URI. parser merges only the keys that are present and rebuilds
 * authorization from the token type and access token. It schedules periodic token refresh when an
 * expiry is given, then inserts a row when a user id is passed or updates the row with the current
 * id otherwise. refreshToken changes the token fields in memory only. saveFcmToken writes a single
 * column and needs id set by an earlier setData.
 */
package com.landario.iphomeiot.data;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.landario.common.Log;
import com.landario.iphomeiot.login.RefreshTokenWorker;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountData {
    public static final boolean USE_MQTT_SSL = true;

    /**
     * Column names and cursor positions for the account table served at CONTENT_URI.
     */
    public static class Columns implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://com.landario.ipiot/account");

        /**
         * These positions follow the order of SELECT_ACCONT, and setData reads by them. A cursor
         * built with another projection would misread fields: in SELECT_SERVER the ns column is at
         * position 1, not 14.
         */
        public static final int INDEX_ID = 0;
        public static final int INDEX_ACCOUNT_ID = 1;
        public static final int INDEX_ACCOUNT_PW = 2;
        public static final int INDEX_TOKEN_TYPE = 3;
        public static final int INDEX_ACCESS_TOKEN = 4;
        public static final int INDEX_REFRESH_TOKEN = 5;
        public static final int INDEX_AUTHORIZATION = 6;
        public static final int INDEX_EXPIRE_IN = 7;
        public static final int INDEX_USER_NO = 8;
        public static final int INDEX_NAME = 9;
        public static final int INDEX_REG_DATE = 10;
        public static final int INDEX_COUNTRY_CODE = 11;
        public static final int INDEX_REGION_CODE = 12;
        public static final int INDEX_DEV_UUID = 13;
        public static final int INDEX_UC_SERVER_NS = 14;
        public static final int INDEX_UC_SERVER_EWS = 15;
        public static final int INDEX_UC_SERVER_TURN = 16;
        public static final int INDEX_UC_SERVER_STUN = 17;
        public static final int INDEX_ACCESS_SERVER = 18;
        public static final int INDEX_IOT_SERVER = 19;
        public static final int INDEX_MQTT_SERVER = 20;
        public static final int INDEX_FCM_TOKEN = 21;

        public static final String ACCOUNT_ID = "accountId";
        public static final String ACCOUNT_PW = "accountPw";
        public static final String TOKEN_TYPE = "token_type";
        public static final String ACCESS_TOKEN = "access_token";
        public static final String REFRESH_TOKEN = "refresh_token";
        public static final String AUTHORIZATION = "authorization";
        public static final String EXPIRE_IN = "expire_in";
        public static final String USER_NO = "userNo";
        public static final String NAME = "name";
        public static final String REG_DATE = "regDate";
        public static final String COUNTRY_CODE = "countryCode";
        public static final String REGION_CODE = "regionCode";
        public static final String DEV_UUID = "dvcUuid";
        public static final String UC_SERVER_NS = "ns";
        public static final String UC_SERVER_EWS = "ews";
        public static final String UC_SERVER_TURN = "turn";
        public static final String UC_SERVER_STUN = "stun";
        public static final String ACCESS_SERVER = "accessServer";
        public static final String IOT_SERVER = "iotServer";
        public static final String MQTT_SERVER = "mqttServer";
        public static final String FCM_TOKEN = "fcmToken";

        public static final String[] SELECT_ACCONT = {
                _ID,
                ACCOUNT_ID,
                ACCOUNT_PW,
                TOKEN_TYPE,
                ACCESS_TOKEN,
                REFRESH_TOKEN,
                AUTHORIZATION,
                EXPIRE_IN,
                USER_NO,
                NAME,
                REG_DATE,
                COUNTRY_CODE,
                REGION_CODE,
                DEV_UUID,
                UC_SERVER_NS,
                UC_SERVER_EWS,
                UC_SERVER_TURN,
                UC_SERVER_STUN,
                ACCESS_SERVER,
                IOT_SERVER,
                MQTT_SERVER,
                FCM_TOKEN
        };

        /**
         * This is a narrower projection of the id and server columns only, so the INDEX_ constants
         * above do not apply to cursors queried with it.
         */
        public static final String[] SELECT_SERVER = {
                _ID,
                UC_SERVER_NS,
                UC_SERVER_EWS,
                UC_SERVER_TURN,
                UC_SERVER_STUN,
                ACCESS_SERVER,
                IOT_SERVER,
                MQTT_SERVER
        };
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile AccountData instance = null;

    /**
     * -1 means no stored row has been loaded; only setData assigns id. saveFcmToken refuses to
     * write while it is -1, and the update path of saveToDatabase targets this id.
     */
    public int id = -1;
    /**
     * Fields start as empty strings so concatenation and ContentValues puts work before any load.
     * setData can still set them to null, because Cursor.getString returns null for SQL NULL.
     */
    public String accountId = "";
    public String accountPw = "";
    public String tokenType = "";
    public String accessToken = "";
    public String refreshToken = "";
    public String authorization = "";
    public String expireIn = "";
    public String userNo = "";
    public String name = "";
    public String regDate = "";
    public String countryCode = "";
    public String regionCode = "";
    public String devUuid = "";
    public String ucServerNs = "";
    public String ucServerEws = "";
    public String ucServerTurn = "";
    public String ucServerStun = "";
    public String accessServer = "";
    public String iotServer = "";
    public String mqttServer = "";
    public String fcmToken = "";

    /**
     * Creates the single instance lazily, checking again under the class lock so two threads
     * cannot both construct one. Every caller then shares and mutates the same fields.
     */
    public static AccountData getInstance(){
        if(instance == null){
            synchronized (AccountData.class){
                if(instance == null){
                    instance = new AccountData();
                }
            }
        }
        return instance;
    }

    private AccountData() { }

    /**
     * The cursor must already be positioned on a row whose columns follow SELECT_ACCONT order.
     * Every field is overwritten, including id, which later updates use to find the row.
     */
    public void setData(Cursor cursor) {
        id = cursor.getInt(Columns.INDEX_ID);
        accountId = cursor.getString(Columns.INDEX_ACCOUNT_ID);
        accountPw = cursor.getString(Columns.INDEX_ACCOUNT_PW);
        tokenType = cursor.getString(Columns.INDEX_TOKEN_TYPE);
        accessToken = cursor.getString(Columns.INDEX_ACCESS_TOKEN);
        refreshToken = cursor.getString(Columns.INDEX_REFRESH_TOKEN);
        authorization = cursor.getString(Columns.INDEX_AUTHORIZATION);
        expireIn = cursor.getString(Columns.INDEX_EXPIRE_IN);
        userNo = cursor.getString(Columns.INDEX_USER_NO);
        name = cursor.getString(Columns.INDEX_NAME);
        regDate = cursor.getString(Columns.INDEX_REG_DATE);
        countryCode = cursor.getString(Columns.INDEX_COUNTRY_CODE);
        regionCode = cursor.getString(Columns.INDEX_REGION_CODE);
        devUuid = cursor.getString(Columns.INDEX_DEV_UUID);
        ucServerNs = cursor.getString(Columns.INDEX_UC_SERVER_NS);
        ucServerEws = cursor.getString(Columns.INDEX_UC_SERVER_EWS);
        ucServerTurn = cursor.getString(Columns.INDEX_UC_SERVER_TURN);
        ucServerStun = cursor.getString(Columns.INDEX_UC_SERVER_STUN);
        accessServer = cursor.getString(Columns.INDEX_ACCESS_SERVER);
        iotServer = cursor.getString(Columns.INDEX_IOT_SERVER);
        mqttServer = cursor.getString(Columns.INDEX_MQTT_SERVER);
        fcmToken = cursor.getString(Columns.INDEX_FCM_TOKEN);

        // toString masks the password and access token, so this log line prints neither.
        Log.d(this.toString());
    }

    // isMqtt selects the ssl/tcp scheme instead of https/http
    private String buildServerUrl(JSONObject obj, boolean isMqtt) {
        // The scheme is chosen first, then ip and port are appended when present. On a
        // JSONException the partial string built so far is returned.
        String tempHttpString = "";

        try {
            if (obj.has("ssl") && obj.getString("ssl").equalsIgnoreCase("Y")) {
                tempHttpString = (isMqtt ? "ssl://" : "https://");
            } else {
                tempHttpString = (isMqtt ? "tcp://" : "http://");
            }

            // get() returns the raw value, so a numeric port or ip is concatenated through its
            // string form just like a string one.
            if (obj.has("ip")) {
                tempHttpString += obj.get("ip");
            }

            if (obj.has("port")) {
                tempHttpString += ":" + obj.get("port");
            }
        } catch (JSONException e) {
            Log.e(e);
        }

        return tempHttpString;
    }

    /**
     * A null userId or userPw keeps the stored value. A null userId also selects an update of the
     * existing row instead of an insert. Keys absent from jsonObj leave their fields unchanged, so
     * a partial response merges into the current data.
     */
    public void parser(Context context, String userId, String userPw, JSONObject jsonObj) {
        try {
            if (null != userId) {
                accountId = userId;
            }
            if (null != userPw) {
                accountPw = userPw;
            }

            if (jsonObj.has("token_type")) {
                tokenType = jsonObj.getString("token_type");
            }

            if (jsonObj.has("access_token")) {
                accessToken = jsonObj.getString("access_token");
            }

            if (jsonObj.has("refresh_token")) {
                refreshToken = jsonObj.getString("refresh_token");
            }

            if (jsonObj.has("expire_in")) {
                expireIn = jsonObj.getString("expire_in");
                // Refresh work is scheduled only when the response carries expire_in. The KEEP
                // policy means repeated logins do not restart an already scheduled job.
                scheduleTokenRefresh(context);
            }

            if (jsonObj.has("user")) {
                JSONObject objUser = jsonObj.getJSONObject("user");
                if (objUser.has("userNo")) {
                    userNo = objUser.getString("userNo");
                }
                if (objUser.has("regionCode")) {
                    regionCode = objUser.getString("regionCode");
                }
                if (objUser.has("countryCode")) {
                    countryCode = objUser.getString("countryCode");
                }

                // mobile is read from the top-level object, not from inside user, and only when a
                // user block is present.
                if (jsonObj.has("mobile")) {
                    JSONObject objMobile = jsonObj.getJSONObject("mobile");
                    if (objMobile.has("dvcUuid")) {
                        devUuid = objMobile.getString("dvcUuid");
                    }
                }
            }

            if (jsonObj.has("server")) {
                JSONObject objServer = jsonObj.getJSONObject("server");

                if (objServer.has("access")) {
                    accessServer = buildServerUrl(objServer.getJSONObject("access"), false);
                }
                if (objServer.has("iot")) {
                    iotServer = buildServerUrl(objServer.getJSONObject("iot"), false);
                }
                // mqtt2 takes precedence; mqtt is used only when mqtt2 is absent.
                if (objServer.has("mqtt2")) {
                    mqttServer = buildServerUrl(objServer.getJSONObject("mqtt2"), USE_MQTT_SSL);
                } else if (objServer.has("mqtt")) {
                    mqttServer = buildServerUrl(objServer.getJSONObject("mqtt"), USE_MQTT_SSL);
                }
            }

            if (jsonObj.has("ucServer")) {
                JSONObject objUCServer = jsonObj.getJSONObject("ucServer");
                if (objUCServer.has("ns")) {
                    ucServerNs = objUCServer.getString("ns");
                }
                if (objUCServer.has("ews")) {
                    ucServerEws = objUCServer.getString("ews");
                }
                if (objUCServer.has("turn")) {
                    ucServerTurn = objUCServer.getString("turn");
                }
                if (objUCServer.has("stun")) {
                    ucServerStun = objUCServer.getString("stun");
                }
            }

            // Rebuilt from whatever the fields hold after merging. For example, token_type
            // "Bearer" and access_token "abc" give "Bearer abc". An empty token type gives " abc"
            // with a leading space.
            authorization = tokenType + " " + accessToken;

        } catch (JSONException e) {
            // A JSON error stops parsing at the failing key. Fields set before it keep their new
            // values, later ones keep their old values, and the save below still runs.
            Log.e(e);
        }

        // 0 = insert, 1 = update
        if (userId == null) {
            // Updates the row whose id was loaded by setData.
            saveToDatabase(context, 1);
        } else {
            // Inserts a new row built from the merged fields.
            saveToDatabase(context, 0);
        }
    }

    /**
     * Applies a refresh response in memory only: nothing is written to the provider and no work is
     * rescheduled. If jsonString is not valid JSON, the constructor throws before any field
     * changes.
     */
    public void refreshToken(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);

            if (jsonObject.has("token_type")) {
                tokenType = jsonObject.getString("token_type");
            }

            if (jsonObject.has("access_token")) {
                accessToken = jsonObject.getString("access_token");
                Log.i("토큰 정보 갱신");
            }

            if (jsonObject.has("refresh_token")) {
                refreshToken = jsonObject.getString("refresh_token");
            }

            if (jsonObject.has("expire_in")) {
                expireIn = jsonObject.getString("expire_in");
            }

            authorization = tokenType + " " + accessToken;

        } catch (JSONException e) {
            Log.e(e);
        }
    }

    /**
     * Writes only the FCM token column of row id. When no row has been loaded (id -1), the token
     * is not even kept in memory, only a warning is logged.
     */
    public void saveFcmToken(Context context, String token) {
        if (id != -1) {
            fcmToken = token;
            Log.i("save fcmToken : " + fcmToken);

            ContentValues contentValues = new ContentValues();
            contentValues.put(Columns.FCM_TOKEN, fcmToken);

            Uri uri = ContentUris.withAppendedId(Columns.CONTENT_URI, id);

            context.getContentResolver().update(uri, contentValues, null, null);
        } else {
            Log.w("id is -1.");
        }
    }

    /**
     * type 0 inserts a new row and type 1 updates the row at id; any other value only logs an
     * error. fcmToken is not included, so an update leaves the stored FCM token unchanged and an
     * insert writes none.
     */
    private void saveToDatabase(Context context, int type) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(Columns.ACCOUNT_ID, accountId);
        contentValues.put(Columns.ACCOUNT_PW, accountPw);
        contentValues.put(Columns.TOKEN_TYPE, tokenType);
        contentValues.put(Columns.ACCESS_TOKEN, accessToken);
        contentValues.put(Columns.REFRESH_TOKEN, refreshToken);
        contentValues.put(Columns.AUTHORIZATION, authorization);
        contentValues.put(Columns.EXPIRE_IN, expireIn);
        contentValues.put(Columns.USER_NO, userNo);
        contentValues.put(Columns.NAME, name);
        contentValues.put(Columns.REG_DATE, regDate);
        contentValues.put(Columns.COUNTRY_CODE, countryCode);
        contentValues.put(Columns.REGION_CODE, regionCode);
        contentValues.put(Columns.DEV_UUID, devUuid);
        contentValues.put(Columns.UC_SERVER_NS, ucServerNs);
        contentValues.put(Columns.UC_SERVER_EWS, ucServerEws);
        contentValues.put(Columns.UC_SERVER_TURN, ucServerTurn);
        contentValues.put(Columns.UC_SERVER_STUN, ucServerStun);
        contentValues.put(Columns.ACCESS_SERVER, accessServer);
        contentValues.put(Columns.IOT_SERVER, iotServer);
        contentValues.put(Columns.MQTT_SERVER, mqttServer);

        if (type == 0) {
            context.getContentResolver().insert(Columns.CONTENT_URI, contentValues);
        } else if (type == 1) {
            Uri uri = ContentUris.withAppendedId(Columns.CONTENT_URI, id);
            context.getContentResolver().update(uri, contentValues, null, null);
        } else {
            Log.e("not support type");
        }
    }

    /**
     * Enqueues RefreshTokenWorker to repeat every three days while a network is connected. Because
     * the work is unique under its name with KEEP, a call while the work is already enqueued
     * leaves the existing schedule in place.
     */
    private void scheduleTokenRefresh(Context context) {

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        PeriodicWorkRequest refreshRequest;
        refreshRequest = new PeriodicWorkRequest.Builder(RefreshTokenWorker.class, 3, TimeUnit.DAYS)
                .setConstraints(constraints)
                .addTag("com.landario.ipiot.WORK_MANAGER_REFRESH_TOKEN")
                .build();

        WorkManager workManager = WorkManager.getInstance(context);
        workManager.enqueueUniquePeriodicWork(
                "com.landario.ipiot.WORK_MANAGER_REFRESH_TOKEN", ExistingPeriodicWorkPolicy.KEEP, refreshRequest);
    }


    @Override
    public String toString() {
        // Includes only identifying and server fields; the password and access token are printed
        // as "****".
        return "\n" +
                "AccountData is\n" +
                "id : " + id + "\n" +
                "accountId : " + accountId + "\n" +
                "accountPw : " + "****" + "\n" +
                "accessToken : " + "****" + "\n" +
                "userNo : " + userNo + "\n" +
                "name : " + name + "\n" +
                "regDate : " + regDate + "\n" +
                "countryCode : " + countryCode + "\n" +
                "devUuid : " + devUuid + "\n" +
                "ucServerNs : " + ucServerNs + "\n" +
                "accessServer : " + accessServer + "\n" +
                "iotServer : " + iotServer + "\n" +
                "mqttServer : " + mqttServer + "\n";
    }
}
