/*
 * Holds one root device row and keeps it in step with a content provider table at CONTENT_URI,
 * moving the same fields between cursors, parcels, JSON and ContentValues. Server data reaches the
 * table by two paths: parseHttp walks a full gateway device list and inserts or updates each root
 * by rootUuid, while parseCgp applies a single add, update or delete message. Both paths pass JSON
 * through jsonToValues, which also overwrites this instance's fields. The instance therefore
 * serves as scratch state, and the later null checks and sub device calls read those fields. Sub
 * devices and scene defaults are handed to other data classes after the root row is written, and
 * home cells are deleted before the root row is.
 */
package com.landario.ipiot.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

import com.landario.common.Log;
import com.landario.protocol.cgp.Cgp;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RootDeviceData implements Parcelable {
    /**
     * Row id from the table. reset sets it to -1, so an instance built with the no-argument
     * constructor carries -1 until a cursor fills it.
     */
    public int id;
    public String rootUuid;
    public String rootDevice;
    public String landarioDevice;
    public String nickName;
    public String comType;
    /**
     * favorite and useHome are stored as 1 or 0 in both the table and the parcel, and any stored
     * value other than 1 reads back as false.
     */
    public boolean favorite;
    public boolean useHome;
    /**
     * Written to the status column for a smartIR root when an add message carries sub devices.
     */
    public static final String STATUS_PAIRING = "pairing";
    public String status;

    /**
     * Rebuilds instances through the Parcel constructor, which reads the fields in the same order
     * that writeToParcel writes them.
     */
    public static final Parcelable.Creator<RootDeviceData> CREATOR = new Parcelable.Creator<RootDeviceData>() {
        @Override
        public RootDeviceData createFromParcel(Parcel source) {
            return new RootDeviceData(source);
        }

        @Override
        public RootDeviceData[] newArray(int size) {
            return new RootDeviceData[size];
        }
    };

    /**
     * Column names are also the JSON keys read by jsonToValues, so a server key such as nickname
     * is read and stored under the same string.
     */
    public static class Columns implements BaseColumns {
        public static final String ROOT_UUID = "rootUuid";
        public static final String ROOT_DEVICE = "rootDevice";
        public static final String LANDARIO_DEVICE = "landarioDevice";
        public static final String NICK_NAME = "nickname";
        public static final String COM_TYPE = "comType";
        public static final String FAVORITE = "favorite";
        public static final String USE_HOME = "useHome";
        public static final String STATUS = "status";

        // index values
        public static final int INDEX_ID = 0;
        /**
         * Each INDEX value is the position of its column in SELECT_ROOT_DEVICE. The Cursor
         * constructor and setData read by these positions, so reordering either list shifts every
         * field read.
         */
        public static final int INDEX_ROOT_UUID = 1;
        public static final int INDEX_ROOT_DEVICE = 2;
        public static final int INDEX_LANDARIO_DEVICE = 3;
        public static final int INDEX_NICK_NAME = 4;
        public static final int INDEX_COM_TYPE = 5;
        public static final int INDEX_FAVORITE = 6;
        public static final int INDEX_USE_HOME = 7;
        public static final int INDEX_STATUS = 8;

        // projection/selection arrays
        public static final String[] SELECT_ROOT_DEVICE = new String[]{
                _ID,
                ROOT_UUID,
                ROOT_DEVICE,
                LANDARIO_DEVICE,
                NICK_NAME,
                COM_TYPE,
                FAVORITE,
                USE_HOME,
                STATUS
        };

        public static final String[] SELECT_FAVORITE = new String[]{
                _ID,
                FAVORITE
        };

        // selection, sort queries
        public static final String WHERE_ID = _ID + "=";
        /**
         * These clauses end at the equals sign and expect a value to be appended. parseSubDevices
         * completes WHERE_ROOT_UUID with an SQL-escaped uuid.
         */
        public static final String WHERE_ROOT_UUID = ROOT_UUID + "=";
        public static final String WHERE_FAVORITE = FAVORITE + "=1";
        public static final String WHERE_USE_HOME = USE_HOME + "=1";
        public static final String SORT_DEVICE = LANDARIO_DEVICE + " ASC";
        public static final String SORT_NICK_NAME = NICK_NAME + " ASC";
        /**
         * ASC binds only to nickname here, and landarioDevice falls back to SQL's default, which is
         * also ascending.
         */
        public static final String SORT_DEVICE_NICK_NAME = LANDARIO_DEVICE + ", " + NICK_NAME + " ASC";

        public static final Uri CONTENT_URI = Uri.parse("content://com.landario.ipiot/root_device");

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the reads in the Parcel constructor exactly. Booleans travel
        // as the ints 1 or 0.
        dest.writeInt(id);
        dest.writeString(rootUuid);
        dest.writeString(rootDevice);
        dest.writeString(landarioDevice);
        dest.writeString(nickName);
        dest.writeString(comType);
        dest.writeInt(favorite ? 1 : 0);
        dest.writeInt(useHome ? 1 : 0);
        dest.writeString(status);
    }

    public RootDeviceData(Parcel in) {
        id = in.readInt();
        rootUuid = in.readString();
        rootDevice = in.readString();
        landarioDevice = in.readString();
        nickName = in.readString();
        comType = in.readString();
        favorite = in.readInt() == 1;
        useHome = in.readInt() == 1;
        status = in.readString();
    }

    /**
     * Reads by fixed index, so the cursor must already sit on a row whose columns follow the
     * SELECT_ROOT_DEVICE order.
     */
    public RootDeviceData(Cursor c) {
        id = c.getInt(Columns.INDEX_ID);
        rootUuid = c.getString(Columns.INDEX_ROOT_UUID);
        rootDevice = c.getString(Columns.INDEX_ROOT_DEVICE);
        landarioDevice = c.getString(Columns.INDEX_LANDARIO_DEVICE);
        nickName = c.getString(Columns.INDEX_NICK_NAME);
        comType = c.getString(Columns.INDEX_COM_TYPE);
        favorite = c.getInt(Columns.INDEX_FAVORITE) == 1;
        useHome = c.getInt(Columns.INDEX_USE_HOME) == 1;
        status = c.getString(Columns.INDEX_STATUS);
    }

    /**
     * Same reads as the Cursor constructor, but refills this existing object. getRootDevice uses
     * it while stepping through rows.
     */
    public void setData(Cursor c) {
        id = c.getInt(Columns.INDEX_ID);
        rootUuid = c.getString(Columns.INDEX_ROOT_UUID);
        rootDevice = c.getString(Columns.INDEX_ROOT_DEVICE);
        landarioDevice = c.getString(Columns.INDEX_LANDARIO_DEVICE);
        nickName = c.getString(Columns.INDEX_NICK_NAME);
        comType = c.getString(Columns.INDEX_COM_TYPE);
        favorite = c.getInt(Columns.INDEX_FAVORITE) == 1;
        useHome = c.getInt(Columns.INDEX_USE_HOME) == 1;
        status = c.getString(Columns.INDEX_STATUS);
    }

    public RootDeviceData() {
        reset();
    }

    /**
     * Sets id to -1, the strings to empty and the flags to false. comType keeps whatever value it
     * already had.
     */
    private void reset() {
        id = -1;
        rootUuid = "";
        rootDevice = "";
        landarioDevice = "";
        nickName = "";
        favorite = false;
        useHome = false;
        status = "";
    }

    @Override
    public String toString() {
        // Multi-line dump that the insert, update and parse paths pass to Log.d.
        return "\n" + "RootDeviceData is\n" + "id : " + id + "\nrootUuid : " + rootUuid + "\nrootDevice : " + rootDevice + "\nlandarioDevice : " + landarioDevice + "\nnickName : " + nickName + "\ncomType : " + comType + "\nfavorite : " + favorite + "\nuseHome : " + useHome + "\nstatus : " + status;
    }

    /**
     * Resets this instance, then copies each key that is present into its field and, except for
     * rootUuid, into the returned values. comType comes from a nested information object. A
     * missing key leaves its field as the empty string set by reset. Any exception is logged, and
     * the values gathered so far are returned. Example: {rootUuid:"u1", nickname:"Hall"} yields
     * values {nickname=Hall}, with the field rootUuid set to "u1" and rootDevice left as "".
     */
    private ContentValues jsonToValues(JSONObject json) {
        reset();
        ContentValues values = new ContentValues();
        try {
            if (json.has(Columns.ROOT_UUID)) rootUuid = json.getString(Columns.ROOT_UUID);
            if (json.has(Columns.ROOT_DEVICE)) {
                rootDevice = json.getString(Columns.ROOT_DEVICE);
                values.put(Columns.ROOT_DEVICE, rootDevice);
            }
            if (json.has(Columns.LANDARIO_DEVICE)) {
                landarioDevice = json.getString(Columns.LANDARIO_DEVICE);
                values.put(Columns.LANDARIO_DEVICE, landarioDevice);
            }
            if (json.has(Columns.NICK_NAME)) {
                nickName = json.getString(Columns.NICK_NAME);
                values.put(Columns.NICK_NAME, nickName);
            }
            if (json.has("information")) {
                JSONObject infoJson = json.getJSONObject("information");
                if (infoJson.has(Columns.COM_TYPE)) {
                    comType = infoJson.getString(Columns.COM_TYPE);
                    values.put(Columns.COM_TYPE, comType);
                }
            }
        } catch (Exception e) {
            Log.e(e);
        }
        return values;
    }

    /**
     * jsonToValues leaves rootUuid out of the values, so this method adds it together with
     * favorite 0 and useHome 0 before inserting. No status is put.
     */
    private void insertDevice(Context context, JSONObject json) {
        ContentValues values = jsonToValues(json);
        if (rootUuid != null && rootDevice != null && landarioDevice != null) {
            values.put(Columns.FAVORITE, 0);
            values.put(Columns.USE_HOME, 0);
            values.put(Columns.ROOT_UUID, rootUuid);
            context.getContentResolver().insert(Columns.CONTENT_URI, values);
            Log.d(this.toString());
        }
    }

    /**
     * Updates the row that matches the parsed rootUuid, writing only the columns present in the
     * JSON. Favorite, useHome and status keep their stored values.
     */
    private void updateDevice(Context context, JSONObject json) {
        ContentValues values = jsonToValues(json);
        if (rootUuid == null) {
            Log.e("rootUuid is null.");
        } else {
            context.getContentResolver().update(Columns.CONTENT_URI, values, whereRootUuid(rootUuid), null);
            Log.d(this.toString());

        }
    }

    private void deleteDevice(Context context, JSONObject json) {
        try {
            // rootDevice and landarioDevice are not read from this JSON, so the null check uses
            // whatever this instance already holds.
            if (json.has(Columns.ROOT_UUID)) rootUuid = json.getString(Columns.ROOT_UUID);
        } catch (Exception e) {
            Log.e(e);
        }
        if (rootUuid == null || rootDevice == null || landarioDevice == null) {
            Log.e("data is null.");
        } else {
            // Home cells that reference this rootUuid are deleted first, then the root row itself.
            HomeCellData data = new HomeCellData();
            data.deleteByRootUuid(context, rootUuid);
            context.getContentResolver().delete(Columns.CONTENT_URI, whereRootUuid(rootUuid), null);
        }
    }

    /**
     * Expects dataJson.gateway.devices.object to be an array of root objects. Each item is written
     * by rootUuid: a query counts the matching rows, an existing row is updated with the parsed
     * columns, and a new row is inserted with favorite 0, useHome 0 and an empty status. A
     * JSONException ends the whole walk, and items already handled stay written.
     */
    public void parseHttp(Context context, JSONObject dataJson) {
        try {
            if (dataJson.has("gateway")) {
                JSONObject gatewayJson = dataJson.getJSONObject("gateway");
                if (gatewayJson.has("devices")) {
                    JSONObject devicesJson = gatewayJson.getJSONObject("devices");
                    if (devicesJson.has("object")) {
                        JSONArray objArray = devicesJson.getJSONArray("object");
                        for (int i = 0; i < objArray.length(); i++) {
                            JSONObject objJson = objArray.getJSONObject(i);
                            ContentValues values = jsonToValues(objJson);
                            // Returning here skips this item and every later item in the array.
                            if (rootUuid == null || rootDevice == null || landarioDevice == null) {
                                Log.e();
                                return;
                            } else {
                                int count = 0;
                                // Only the row count is used, and the cursor is closed straight
                                // away.
                                Cursor cursor = context.getContentResolver().query(Columns.CONTENT_URI, Columns.SELECT_ROOT_DEVICE, whereRootUuid(rootUuid), null, null);
                                if (cursor != null) {
                                    count = cursor.getCount();
                                    cursor.close();
                                }
                                if (count > 0) {
                                    // The update leaves favorite, useHome and status untouched, so
                                    // values set on the device survive a resync.
                                    context.getContentResolver().update(Columns.CONTENT_URI, values, whereRootUuid(rootUuid), null);
                                } else {
                                    values.put(Columns.ROOT_UUID, rootUuid);
                                    values.put(Columns.FAVORITE, 0);
                                    values.put(Columns.USE_HOME, 0);
                                    values.put(Columns.STATUS, "");
                                    context.getContentResolver().insert(Columns.CONTENT_URI, values);
                                }
                                Log.d(this.toString());
                                // Sub devices and scene defaults are parsed only after the root
                                // row has been written. Scene defaults are keyed by landarioDevice,
                                // not by root uuid.
                                if (objJson.has("subDevice")) {
                                    JSONArray subDevices = objJson.getJSONArray("subDevice");
                                    for (int sub = 0; sub < subDevices.length(); sub++) {
                                        SubDeviceData subDeviceData = new SubDeviceData();
                                        subDeviceData.parseHttp(context, subDevices.getJSONObject(sub), rootUuid);
                                    }
                                }
                                if (objJson.has("awayMode")) {
                                    new SceneDefaultData().parser(context, landarioDevice, objJson.getJSONObject("awayMode"));
                                }
                                if (objJson.has("preventMode")) {
                                    new SceneDefaultData().parser(context, landarioDevice, objJson.getJSONObject("preventMode"));
                                }
                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            Log.e(e);
        }
    }

    /**
     * Passes each sub device object to SubDeviceData.parseCgp together with the root's uuid taken
     * from this instance's fields. For msgType 0, the last argument is true only when
     * landarioDevice is listed in Cgp.CATEGORY_HOME_SENSOR. Every other msgType passes false.
     */
    private void parseSubDevices(Context context, JSONObject json, int msgType) {
        try {
            if (json.has("subDevice")) {
                JSONArray subDevice = json.getJSONArray("subDevice");
                for (int sub = 0; sub < subDevice.length(); sub++) {
                    if (msgType == 0) {
                        if (Arrays.asList(Cgp.CATEGORY_HOME_SENSOR).contains(landarioDevice))
                            new SubDeviceData().parseCgp(context, subDevice.getJSONObject(sub), rootUuid, msgType, true);
                        else {
                            new SubDeviceData().parseCgp(context, subDevice.getJSONObject(sub), rootUuid, msgType, false);
                            // For a smartIR root on an add message, status is set to pairing. This
                            // update runs once for each sub device and writes the same value every
                            // time.
                            if (landarioDevice.equals("smartIR")) {
                                ContentValues values = new ContentValues();
                                values.put(RootDeviceData.Columns.STATUS, RootDeviceData.STATUS_PAIRING);
                                context.getContentResolver().update(RootDeviceData.Columns.CONTENT_URI, values, RootDeviceData.Columns.WHERE_ROOT_UUID + DatabaseUtils.sqlEscapeString(rootUuid), null);
                            }
                        }
                    } else
                        new SubDeviceData().parseCgp(context, subDevice.getJSONObject(sub), rootUuid, msgType, false);
                }
            }
        } catch (JSONException e) {
            Log.e(e);
        }
    }

    /**
     * Dispatches on msgType: 0 inserts the root and then its sub devices, 1 updates both, and 2
     * deletes the root and its home cells. Any other value does nothing. The root step runs first
     * because it fills rootUuid and landarioDevice, which parseSubDevices reads.
     */
    public void parseCgp(Context context, JSONObject dataJson, int msgType) {
        if (msgType == 0) {
            insertDevice(context, dataJson);
            parseSubDevices(context, dataJson, msgType);
        } else if (msgType == 1) {
            updateDevice(context, dataJson);
            parseSubDevices(context, dataJson, msgType);
        } else if (msgType == 2) {
            deleteDevice(context, dataJson);
        }
    }

    /**
     * Builds the rootUuid equality clause with the value quoted for SQL. For example, abc gives
     * rootUuid='abc', and O'x gives rootUuid='O''x'. String.valueOf turns a null argument into the
     * text null, so the clause then becomes rootUuid='null'.
     */
    private static String whereRootUuid(String rootUuid) {
        return Columns.ROOT_UUID + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(rootUuid));
    }

    /**
     * Builds the outgoing JSON from rootUuid, rootDevice and nickname. subDeviceList must not be
     * null, because its size is read directly.
     */
    public JSONObject setJson(ArrayList<SubDeviceData> subDeviceList) {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put(Columns.ROOT_UUID, rootUuid);
            json.put(Columns.ROOT_DEVICE, rootDevice);
            json.put("nickname", nickName);
            // The subDevice key is added only when the list has entries, and any entry whose
            // setJson returns null is left out.
            if (subDeviceList.size() > 0) {
                JSONArray subDevice = new JSONArray();
                for (int i = 0; i < subDeviceList.size(); i++) {
                    SubDeviceData data = subDeviceList.get(i);
                    JSONObject dataJson = data.setJson();
                    if (dataJson != null)
                        subDevice.put(dataJson);
                }
                json.put("subDevice", subDevice);
            }
        } catch (JSONException e) {
            Log.e(e);
        }
        return json;
    }

    /**
     * Writes only the favorite column, choosing the row by data.rootUuid.
     */
    public static void updateFavorite(Context context, RootDeviceData data) {
        ContentValues values = new ContentValues();
        values.put(Columns.FAVORITE, data.favorite ? 1 : 0);
        context.getContentResolver().update(Columns.CONTENT_URI, values, whereRootUuid(data.rootUuid), null);
    }

    public static void updateNickName(Context context, String rootUuid, String nickName) {
        ContentValues values = new ContentValues();
        values.put(Columns.NICK_NAME, nickName);
        context.getContentResolver().update(Columns.CONTENT_URI, values, whereRootUuid(rootUuid), null);
    }

    /**
     * Reads no instance fields; the row is chosen only by the rootUuid argument.
     */
    public void updateUseHome(Context context, String rootUuid, boolean useHome) {
        ContentValues values = new ContentValues();
        values.put(Columns.USE_HOME, useHome ? 1 : 0);
        context.getContentResolver().update(Columns.CONTENT_URI, values, whereRootUuid(rootUuid), null);
    }

    /**
     * Queries every column through a null projection but reads them by INDEX positions, so the
     * table's column order must match SELECT_ROOT_DEVICE. Returns null if the resolver gives no
     * cursor, and a default instance with id -1 if no row matches. Otherwise it returns the last
     * matching row, since each row overwrites the one before.
     */
    public static RootDeviceData getRootDevice(Context context, String rootUuid) {
        Cursor cursor = context.getContentResolver().query(Columns.CONTENT_URI, null, whereRootUuid(rootUuid), null, null);
        RootDeviceData data = new RootDeviceData();
        if (cursor == null) {
            Log.w("cursor is null");
            return null;
        }
        try {
            if (cursor.moveToFirst()) {
                do {
                    data.setData(cursor);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e(e);
        } finally {
            cursor.close();
        }
        return data;
    }

}
