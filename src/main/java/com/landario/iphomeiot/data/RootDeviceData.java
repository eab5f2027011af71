/*
 * Mirrors one root-device row of the content provider at Columns.CONTENT_URI as a Parcelable
 * object, and turns server JSON into inserts, updates and deletes on that table. parseHttp walks a
 * full device list and inserts or updates each element by rootUuid. It hands nested sub devices
 * and scene modes to their own classes, then reapplies the useHome flag from home cells and the
 * favorite flag from preferences. parseCgp applies a single insert, update or delete chosen by an
 * action id. Each parse step first resets and then refills this instance's fields, so one instance
 * serves as scratch state across elements and calls. Favorites live both in the table and in the
 * "DeviceFavorite" preference store, which syncFavorites uses to restore the flag after rows are
 * rewritten.
 */
package com.landario.iphomeiot.data;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.landario.common.CmxAesPreferences;
import com.landario.common.Log;
import com.landario.custom.CmxProgressCgp;
import com.landario.protocol.cgp.Cgp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Public fields hold one row of the root_device table; string fields start as empty strings so
 * code that builds an instance without a cursor never sees null.
 */
public class RootDeviceData implements Parcelable {

    /**
     * Written to the status column of a smartIR root device when sub devices arrive with insert
     * action 0.
     */
    public static final String STATUS_PAIRING = "pairing";

    /**
     * Row _ID from the provider; resetFields sets it to -1, which marks an instance not read from
     * the table.
     */
    public int id;
    public String rootUuid;
    public String rootDevice;
    public String landarioDevice;
    public String nickName;
    public String comType;
    /**
     * favorite and useHome are stored as 1 or 0 both in the table and in the parcel.
     */
    public boolean favorite;
    public boolean useHome;
    public String status;
    public String batteryEvent;
    public String batteryLevel;

    /**
     * The explicit assignments are overwritten by resetFields, which also sets id to -1 and both
     * flags to false.
     */
    public RootDeviceData() {
        this.rootUuid = "";
        this.rootDevice = "";
        this.landarioDevice = "";
        this.nickName = "";
        this.comType = "";
        this.status = "";
        this.batteryEvent = "";
        this.batteryLevel = "";

        resetFields();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. requireNonNull throws
     * NullPointerException if a null string was written, for example a field read from a NULL
     * column by the cursor constructor.
     */
    public RootDeviceData(Parcel in) {
        this.rootUuid = "";
        this.rootDevice = "";
        this.landarioDevice = "";
        this.nickName = "";
        this.comType = "";
        this.status = "";
        this.batteryEvent = "";
        this.batteryLevel = "";
        id = in.readInt();
        rootUuid = Objects.requireNonNull(in.readString());
        rootDevice = Objects.requireNonNull(in.readString());
        landarioDevice = Objects.requireNonNull(in.readString());
        nickName = Objects.requireNonNull(in.readString());
        comType = Objects.requireNonNull(in.readString());
        favorite = in.readInt() == 1;
        useHome = in.readInt() == 1;
        status = Objects.requireNonNull(in.readString());
        batteryEvent = Objects.requireNonNull(in.readString());
        batteryLevel = Objects.requireNonNull(in.readString());
    }

    /**
     * Used by Android to rebuild instances from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<RootDeviceData> CREATOR = new Creator<RootDeviceData>() {
        @Override
        public RootDeviceData createFromParcel(Parcel in) {
            return new RootDeviceData(in);
        }

        @Override
        public RootDeviceData[] newArray(int size) {
            return new RootDeviceData[size];
        }
    };

    /**
     * Reads by fixed index, so the cursor's columns must be in SELECT_ROOT_DEVICE order. A NULL
     * column leaves the matching field null instead of the empty string.
     */
    public RootDeviceData(Cursor cursor) {
        this.id = cursor.getInt(Columns.INDEX_ID);
        this.rootUuid = cursor.getString(Columns.INDEX_ROOT_UUID);
        this.rootDevice = cursor.getString(Columns.INDEX_ROOT_DEVICE);
        this.landarioDevice = cursor.getString(Columns.INDEX_LANDARIO_DEVICE);
        this.nickName = cursor.getString(Columns.INDEX_NICK_NAME);
        this.comType = cursor.getString(Columns.INDEX_COM_TYPE);
        this.favorite = cursor.getInt(Columns.INDEX_FAVORITE) == 1;
        this.useHome = cursor.getInt(Columns.INDEX_USE_HOME) == 1;
        this.status = cursor.getString(Columns.INDEX_STATUS);
        this.batteryEvent = cursor.getString(Columns.INDEX_BATTERY_EVENT);
        this.batteryLevel = cursor.getString(Columns.INDEX_BATTERY_LEVEL);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(rootUuid);
        dest.writeString(rootDevice);
        dest.writeString(landarioDevice);
        dest.writeString(nickName);
        dest.writeString(comType);
        dest.writeInt(favorite? 1:0);
        dest.writeInt(useHome? 1:0);
        dest.writeString(status);
        dest.writeString(batteryEvent);
        dest.writeString(batteryLevel);
    }

    /**
     * Same mapping as the cursor constructor, but it refills this existing instance, so
     * getRootDevice can reuse one object for each row.
     */
    public void setData(Cursor cursor) {
        this.id = cursor.getInt(Columns.INDEX_ID);
        this.rootUuid = cursor.getString(Columns.INDEX_ROOT_UUID);
        this.rootDevice = cursor.getString(Columns.INDEX_ROOT_DEVICE);
        this.landarioDevice = cursor.getString(Columns.INDEX_LANDARIO_DEVICE);
        this.nickName = cursor.getString(Columns.INDEX_NICK_NAME);
        this.comType = cursor.getString(Columns.INDEX_COM_TYPE);
        this.favorite = cursor.getInt(Columns.INDEX_FAVORITE) == 1;
        this.useHome = cursor.getInt(Columns.INDEX_USE_HOME) == 1;
        this.status = cursor.getString(Columns.INDEX_STATUS);
        this.batteryEvent = cursor.getString(Columns.INDEX_BATTERY_EVENT);
        this.batteryLevel = cursor.getString(Columns.INDEX_BATTERY_LEVEL);
    }

    private void resetFields() {
        this.id = -1;
        this.rootUuid = "";
        this.rootDevice = "";
        this.landarioDevice = "";
        this.nickName = "";
        this.comType = "";
        this.favorite = false;
        this.useHome = false;
        this.status = "";
        this.batteryEvent = "";
        this.batteryLevel = "";
    }

    /**
     * Checks the object's fields, not the keys in values. For each of comType, nickName,
     * batteryEvent and batteryLevel that is still empty after parsing, it puts an empty string
     * into values, so an inserted row holds "" rather than NULL in those columns.
     */
    private ContentValues fillEmptyDefaults(ContentValues values) {
        if (TextUtils.isEmpty(comType)) {
            values.put(Columns.COM_TYPE, "");
        }
        if (TextUtils.isEmpty(nickName)) {
            values.put(Columns.NICK_NAME, "");
        }
        if (TextUtils.isEmpty(batteryEvent)) {
            values.put(Columns.BATTERY_EVENT, "");
        }
        if (TextUtils.isEmpty(batteryLevel)) {
            values.put(Columns.BATTERY_LEVEL, "");
        }
        return values;
    }

    /**
     * Clears every field, then copies each key present in the JSON into both the field and the
     * returned ContentValues. An absent key leaves the field at "" and adds no column, so an
     * update touches only columns the JSON carries. rootUuid goes only into the field: callers add
     * it to values or use it in the where clause. Example: {"rootUuid":"a","nickname":"n"} gives
     * rootUuid "a", nickName "n" and values {nickname:"n"}. A JSONException stops parsing and
     * keeps what was read so far.
     */
    private ContentValues parseJsonToValues(JSONObject object) {
        resetFields();

        ContentValues values = new ContentValues();
        JSONObject information;
        JSONObject batteryAttribute;

        try {
            if (object.has("rootUuid")) {
                this.rootUuid = object.getString("rootUuid");
            }

            if (object.has("rootDevice")) {
                this.rootDevice = object.getString("rootDevice");
                values.put(Columns.ROOT_DEVICE, this.rootDevice);
            }

            if (object.has("landarioDevice")) {
                this.landarioDevice = object.getString("landarioDevice");
                values.put(Columns.LANDARIO_DEVICE, this.landarioDevice);
            }

            if (object.has("nickname")) {
                this.nickName = object.getString("nickname");
                values.put(Columns.NICK_NAME, this.nickName);
            }

            // comType comes from the nested "information" object, not from the top level.
            if (object.has("information")) {
                information = object.getJSONObject("information");
                if (information.has("comType")) {
                    this.comType = information.getString("comType");
                    values.put(Columns.COM_TYPE, this.comType);
                }
            }

            // Battery event and level come from the nested "batteryAttribute" object; either key
            // may be missing on its own.
            if (object.has("batteryAttribute")) {
                batteryAttribute = object.getJSONObject("batteryAttribute");

                if (batteryAttribute.has("batteryEvent")) {
                    this.batteryEvent = batteryAttribute.getString("batteryEvent");
                    values.put(Columns.BATTERY_EVENT, this.batteryEvent);
                }

                if (batteryAttribute.has("batteryLevel")) {
                    this.batteryLevel = batteryAttribute.getString("batteryLevel");
                    values.put(Columns.BATTERY_LEVEL, this.batteryLevel);
                }
            }
        } catch (JSONException e) {
            Log.e(e);
        }
        return values;
    }

    /**
     * Inserts only when rootUuid, rootDevice and landarioDevice are all non-empty; otherwise
     * nothing is written and no log line is made.
     */
    private void insertFromJson(Context context, JSONObject object) {
        ContentValues values = parseJsonToValues(object);

        if (TextUtils.isEmpty(rootUuid) || TextUtils.isEmpty(rootDevice) || TextUtils.isEmpty(landarioDevice)) {
            return;
        }

        // A new row starts not favorite and not used on home; parseHttp's syncUseHome and
        // syncFavorites later set these flags back from home cells and preferences.
        values.put(Columns.FAVORITE, 0);    // default
        values.put(Columns.USE_HOME, 0);    // default

        values.putAll(fillEmptyDefaults(values));

        values.put(Columns.STATUS, "");     // default

        // rootUuid 는 마지막에
        values.put(Columns.ROOT_UUID, rootUuid);

        context.getContentResolver().insert(Columns.CONTENT_URI, values);
        Log.d(toString());
    }

    /**
     * Changes only the columns present in the JSON; favorite, useHome and status stay as they are,
     * and rootUuid only selects the row.
     */
    private void updateFromJson(Context context, JSONObject object) {
        ContentValues values = parseJsonToValues(object);

        if (TextUtils.isEmpty(rootUuid)) {
            Log.e("rootUuid is null.");
            return;
        }

        context.getContentResolver().update(Columns.CONTENT_URI, values, whereRootUuid(rootUuid), null);
        Log.d(toString());
    }

    /**
     * If the JSON has no rootUuid, the field keeps whatever value an earlier call left in it, and
     * that value drives every delete below.
     */
    private void deleteFromJson(Context context, JSONObject object) {
        try {
            if (object.has("rootUuid")) {
                rootUuid = object.getString("rootUuid");
                CmxProgressCgp.getInstance().cancel(rootUuid);
            }
        } catch (JSONException e) {
            Log.e(e);
        }

        // Dependent data goes first: home cells for this uuid, its favorite preference and the sub
        // device reporter preferences.
        new HomeCellData().deleteByRootUuid(context, rootUuid);
        removeFavoritePreference(context, rootUuid);
        SubDeviceData.removePreferenceReporter(context, rootUuid);

        // The broadcast is sent before the row itself is deleted from the provider.
        Intent intent = new Intent("com.landario.ipiot.ACTION_DELETE_DEVICE");
        context.sendBroadcast(intent);

        context.getContentResolver().delete(Columns.CONTENT_URI, whereRootUuid(rootUuid), null);
    }

    /**
     * Expects gateway.devices.object to be an array of root devices; if any of those keys is
     * missing, nothing is changed and the sync calls are not made.
     */
    public void parseHttp(Context context, JSONObject object) {
        try {
            if (object.has("gateway")) {
                JSONObject gateway = object.getJSONObject("gateway");
                if (gateway.has("devices")) {
                    JSONObject devices = gateway.getJSONObject("devices");
                    if (devices.has("object")) {
                        JSONArray array = devices.getJSONArray("object");
                        JSONObject jObject;
                        for (int i = 0; i < array.length(); i++) {
                            jObject = array.getJSONObject(i);

                            ContentValues values = parseJsonToValues(jObject);

                            // One element missing any of the three identifiers ends the whole pass
                            // through return, so the remaining elements and the three sync calls
                            // after the loop are skipped.
                            if (TextUtils.isEmpty(rootUuid) || TextUtils.isEmpty(rootDevice) || TextUtils.isEmpty(landarioDevice)) {
                                Log.e("rootUuid, rootDevice, landarioDevice is null.");
                                return;
                            }

                            // The query is used only for its row count, to choose between update
                            // and insert.
                            Cursor cursor = context.getContentResolver().query(Columns.CONTENT_URI, Columns.SELECT_ROOT_DEVICE, whereRootUuid(rootUuid), null, null);
                            int count = 0;
                            if (cursor != null) {
                                count = cursor.getCount();
                                cursor.close();
                            }

                            // The update path keeps the existing favorite, useHome and status
                            // columns, since values holds only keys found in the JSON.
                            if (count > 0) {
                                context.getContentResolver().update(Columns.CONTENT_URI, values, whereRootUuid(rootUuid), null);
                            } else {
                                // The insert path adds the same defaults as insertFromJson, plus
                                // rootUuid, which parseJsonToValues leaves out of values.
                                values.put(Columns.ROOT_UUID, rootUuid);
                                values.put(Columns.FAVORITE, 0);    // default
                                values.put(Columns.USE_HOME, 0);    // default
                                values.putAll(fillEmptyDefaults(values));
                                values.put(Columns.STATUS, "");     // default

                                context.getContentResolver().insert(Columns.CONTENT_URI, values);
                            }

                            // Sub devices are stored under this element's rootUuid, while the
                            // scene modes are keyed by landarioDevice.
                            if (jObject.has("subDevice")) {
                                JSONArray subArray = jObject.getJSONArray("subDevice");

                                for (int j = 0; j < subArray.length(); j++) {
                                    new SubDeviceData().parseHttp(context, subArray.getJSONObject(j), rootUuid);
                                }
                            }

                            if (jObject.has("awayMode")) {
                                new SceneDefaultData().parser(context, landarioDevice, jObject.getJSONObject("awayMode"));
                            }

                            if (jObject.has("preventMode")) {
                                new SceneDefaultData().parser(context, landarioDevice, jObject.getJSONObject("preventMode"));
                            }
                        }
                        // Runs once after every element: useHome is set to 1 for each rootUuid
                        // with a home cell, favorite to 1 for each uuid in the preference store,
                        // then sub device reporters are updated.
                        syncUseHome(context);
                        syncFavorites(context);
                        SubDeviceData.updateReporter(context);
                    }
                }
            }
        } catch (JSONException e) {
            Log.e(e);
        }
    }

    /**
     * Hands each sub device object to a fresh SubDeviceData with this root's rootUuid. With insert
     * action 0 the last argument is true only when landarioDevice is in Cgp.CATEGORY_HOME_SENSOR;
     * every other case passes false.
     */
    private void parseSubDevices(Context context, JSONObject object, int cgpActionId) {
        try {
            if (object.has("subDevice")) {
                JSONArray array = object.getJSONArray("subDevice");
                for (int j = 0; j < array.length(); j++) {
                    if(cgpActionId == 0) {
                        if(Arrays.asList(Cgp.CATEGORY_HOME_SENSOR).contains(landarioDevice)) {
                            new SubDeviceData().parseCgp(context, array.getJSONObject(j), rootUuid, cgpActionId, true);
                        } else {
                            new SubDeviceData().parseCgp(context, array.getJSONObject(j), rootUuid, cgpActionId, false);

                            // landarioDevice is never null here, because parseJsonToValues resets
                            // it to "" when the key is absent. The pairing status is written again
                            // for each sub device element.
                            if(landarioDevice.equals("smartIR")) {
                                ContentValues values = new ContentValues();
                                values.put(Columns.STATUS, STATUS_PAIRING);
                                context.getContentResolver().update(Columns.CONTENT_URI, values, whereRootUuid(rootUuid), null);
                            }
                        }
                    } else {
                        new SubDeviceData().parseCgp(context, array.getJSONObject(j), rootUuid, cgpActionId, false);
                    }
                }
            }
        } catch (JSONException e) {
            Log.e(e);
        }
    }

    // cgpActionId: 0 = insert, 1 = update, 2 = delete
    public void parseCgp(Context context, JSONObject object, int cgpActionId) {
        // Sub devices are parsed even when the insert or update above returned early, using
        // whatever rootUuid was parsed. Delete does not parse sub devices, and any other action id
        // does nothing.
        if (cgpActionId == 0) {
            insertFromJson(context, object);
            parseSubDevices(context, object, cgpActionId);
        } else if (cgpActionId == 1) {
            updateFromJson(context, object);
            parseSubDevices(context, object, cgpActionId);
        } else if (cgpActionId == 2) {
            deleteFromJson(context, object);
        }
    }

    /**
     * Output keys are the column names rootUuid, rootDevice and nickname. The "subDevice" array is
     * added only when the list is non-empty, and null elements from SubDeviceData.setJson are
     * skipped. The list must not be null.
     */
    public JSONObject setJson(ArrayList<SubDeviceData> list) {
        JSONObject root = null;
        try {
            root = new JSONObject();
            root.put(Columns.ROOT_UUID, rootUuid);
            root.put(Columns.ROOT_DEVICE, rootDevice);
            root.put(Columns.NICK_NAME, nickName);

            if(list.size() > 0) {
                JSONArray subList = new JSONArray();
                SubDeviceData subDevice;
                JSONObject element;
                for (int i = 0; i < list.size(); i++) {
                    subDevice = list.get(i);
                    element = subDevice.setJson();
                    if (element != null) {
                        subList.put(element);
                    }
                }
                root.put("subDevice", subList);
            }
        } catch (JSONException e) {
            Log.e(e);
        }
        return root;
    }

    /**
     * Writes the flag to the table and mirrors it in preferences: true stores the uuid, false
     * removes it. The store therefore holds only favorited uuids, which syncFavorites relies on.
     */
    public static void updateFavorite(Context context, RootDeviceData rootDevice) {
        ContentValues values = new ContentValues();
        values.put(Columns.FAVORITE, rootDevice.favorite? 1:0);
        context.getContentResolver().update(Columns.CONTENT_URI, values, whereRootUuid(rootDevice.rootUuid), null);

        if(rootDevice.favorite) {
            CmxAesPreferences.setBoolean(context, "DeviceFavorite", rootDevice.rootUuid, rootDevice.favorite);
        } else {
            CmxAesPreferences.remove(context, "DeviceFavorite", rootDevice.rootUuid);
        }
    }

    /**
     * Only ever sets favorite to 1. Example: a row re-inserted by parseHttp starts at 0, and if
     * its uuid is still a key in "DeviceFavorite", this pass turns it back to 1.
     */
    private void syncFavorites(Context context) {
        Map<String, ?> preferences = CmxAesPreferences.getAll(context, "DeviceFavorite");
        for(Map.Entry<String, ?> entry : preferences.entrySet()) {
            Log.d("key=" + entry.getKey() + ", value=" + entry.getValue());
            ContentValues values = new ContentValues();
            values.put(Columns.FAVORITE, 1);
            context.getContentResolver().update(Columns.CONTENT_URI, values, whereRootUuid(entry.getKey()), null);
        }
    }

    private void removeFavoritePreference(Context context, String rootUuid) {
        CmxAesPreferences.remove(context, "DeviceFavorite", rootUuid);   // preferences 삭제
    }

    /**
     * Changes only the nickname column of rows matching rootUuid; the preference store is not
     * touched.
     */
    public static void updateNickName(Context context, String rootUuid, String nickName) {
        ContentValues values = new ContentValues();
        values.put(Columns.NICK_NAME, nickName);
        context.getContentResolver().update(Columns.CONTENT_URI, values, whereRootUuid(rootUuid), null);
    }

    /**
     * Uses no instance field; the row is chosen only by the rootUuid argument.
     */
    public void updateUseHome(Context context, String rootUuid, boolean useHome) {
        ContentValues values = new ContentValues();
        values.put(Columns.USE_HOME, useHome ? 1 : 0);
        context.getContentResolver().update(Columns.CONTENT_URI, values, whereRootUuid(rootUuid), null);
    }

    /**
     * Each home cell row marks its rootUuid as used on home; rows without a home cell are not
     * reset to 0 here.
     */
    private void syncUseHome(Context context) {
        Cursor cursor = context.getContentResolver().query(HomeCellData.Columns.CONTENT_URI, null, null, null, null);
        if(cursor != null && cursor.moveToFirst()) {
            do {
                updateUseHome(context, new HomeCellData(cursor).rootUuid, true);
            } while (cursor.moveToNext());
            cursor.close();
        }
    }

    /**
     * Returns null only when the provider returns a null cursor. With no matching row it returns a
     * blank instance with id -1 and empty strings; with several matches the last row read wins.
     * The null projection relies on the table's column order matching the INDEX_* constants.
     */
    public static RootDeviceData getRootDevice(Context context, String rootUuid) {
        Cursor cursor = context.getContentResolver().query(Columns.CONTENT_URI, null, whereRootUuid(rootUuid), null, null);
        RootDeviceData rootDevice = new RootDeviceData();
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        rootDevice.setData(cursor);
                    } while (cursor.moveToNext());
                }
            } catch (NullPointerException npe) {
                Log.e(npe);
            } catch (Throwable t) {
                cursor.close();
            }
            cursor.close();
        } else {
            Log.w("cursor is null");
            return null;
        }
        return rootDevice;
    }

    /**
     * Builds a literal clause. Example: uuid ab'c gives rootUuid='ab''c'.
     */
    private static String whereRootUuid(String uuid) {
        // Escape single quotes so the value stays inside the SQL string literal
        return Columns.ROOT_UUID + "='" + (uuid == null ? null : uuid.replace("'", "''")) + "'";
    }

    /**
     * Column names also match the JSON keys read in parseJsonToValues, so renaming one side breaks
     * the other.
     */
    public static class Columns implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://com.landario.ipiot/root_device");

        /**
         * WHERE_ROOT_UUID and WHERE_ID end in "=" and need a value appended; WHERE_FAVORITE and
         * WHERE_USE_HOME are complete clauses.
         */
        public static final String WHERE_ROOT_UUID = Columns.ROOT_UUID + "=";
        public static final String WHERE_ID = _ID + "=";
        public static final String WHERE_FAVORITE = Columns.FAVORITE + "=1";
        public static final String WHERE_USE_HOME = Columns.USE_HOME + "=1";
        public static final String SORT_DEVICE = Columns.LANDARIO_DEVICE + " ASC";
        public static final String SORT_NICK_NAME = Columns.NICK_NAME + " ASC";
        /**
         * ASC binds only to the nickname. landarioDevice uses SQL's default order, which is also
         * ascending.
         */
        public static final String SORT_DEVICE_NICK_NAME = Columns.LANDARIO_DEVICE + ", " + Columns.NICK_NAME + " ASC";

        public static final String ROOT_UUID = "rootUuid";
        public static final String ROOT_DEVICE = "rootDevice";
        public static final String LANDARIO_DEVICE = "landarioDevice";
        public static final String NICK_NAME = "nickname";
        public static final String COM_TYPE = "comType";
        public static final String FAVORITE = "favorite";
        public static final String USE_HOME = "useHome";
        public static final String STATUS = "status";
        public static final String BATTERY_EVENT = "batteryEvent";
        public static final String BATTERY_LEVEL = "batteryLevel";

        /**
         * Each index is the position of its column in SELECT_ROOT_DEVICE; changing the projection
         * order requires changing these, and the reverse.
         */
        public static final int INDEX_ID             = 0;
        public static final int INDEX_ROOT_UUID      = 1;
        public static final int INDEX_ROOT_DEVICE    = 2;
        public static final int INDEX_LANDARIO_DEVICE  = 3;
        public static final int INDEX_NICK_NAME      = 4;
        public static final int INDEX_COM_TYPE       = 5;
        public static final int INDEX_FAVORITE       = 6;
        public static final int INDEX_USE_HOME       = 7;
        public static final int INDEX_STATUS         = 8;
        public static final int INDEX_BATTERY_EVENT  = 9;
        public static final int INDEX_BATTERY_LEVEL  = 10;

        public static final String[] SELECT_ROOT_DEVICE = {
                Columns._ID,
                Columns.ROOT_UUID,
                Columns.ROOT_DEVICE,
                Columns.LANDARIO_DEVICE,
                Columns.NICK_NAME,
                Columns.COM_TYPE,
                Columns.FAVORITE,
                Columns.USE_HOME,
                Columns.STATUS,
                Columns.BATTERY_EVENT,
                Columns.BATTERY_LEVEL
        };

        /**
         * Projection of only _ID and favorite, so INDEX_FAVORITE (6) does not apply to a cursor
         * built with it; favorite sits at position 1.
         */
        public static final String[] SELECT_FAVORITE = {
                Columns._ID,
                Columns.FAVORITE,
        };
    }

    @Override
    public String toString() {
        String s = "\n";
        s += RootDeviceData.class.getSimpleName() + " : \n";
        s += "id"                    + " : " + id            + "\n";
        s += Columns.ROOT_UUID       + " : " + rootUuid      + "\n";
        s += Columns.ROOT_DEVICE     + " : " + rootDevice    + "\n";
        s += Columns.LANDARIO_DEVICE   + " : " + landarioDevice  + "\n";
        s += "nickName"              + " : " + nickName      + "\n";
        s += Columns.COM_TYPE        + " : " + comType       + "\n";
        s += Columns.FAVORITE        + " : " + favorite      + "\n";
        s += Columns.USE_HOME        + " : " + useHome       + "\n";
        s += Columns.STATUS          + " : " + status        + "\n";
        s += Columns.BATTERY_EVENT   + " : " + batteryEvent  + "\n";
        s += Columns.BATTERY_LEVEL   + " : " + batteryLevel  + "\n";

        return s;
    }
}
