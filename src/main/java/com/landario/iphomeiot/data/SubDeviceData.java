/*
 * Maps one sub-device record between server JSON, a content-provider table, Android parcels and
 * outgoing control JSON. Incoming JSON goes through parseJson, which resets every field and
 * returns the ContentValues for the keys that were present. The CGP path (insert or update) and
 * the HTTP path (upsert) then add the root UUID and write the row. Static helpers read rows back
 * through the fixed column projection. They also keep the useReporter column in step with an
 * encrypted "DeviceReporter" preference set, whose keys are the sub UUIDs that have reporting
 * switched on.
 */
package com.landario.iphomeiot.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.landario.common.CmxAesPreferences;
import com.landario.common.Log;
import com.landario.custom.CmxProgressCgp;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubDeviceData implements Parcelable {
    /**
     * Sent unchanged under the key "KTDummy" by setJson only; no other method here reads it.
     */
    public static final String ktDummy =
            "abcdefghijklmnopqrstuvwxyzabcdefghijklmnopqrstuvwxyzabcdefghijklmnopqrstuvwxyzabcdefghijklmnopqrstuvwxyzabcdefghijklmnopqrstuvwxyzabcdefghijklmnopqrstuvwxyzabcdefghijklmnopqrstuvwxyzabcdefghijklmnopqrstuvwxyzabcdefghijklmnopqrstuvwxyzabcdefghijklmnopqrstuvwxyzabcdefghijklmnopqrstuvwxyzabcdefghijklmnopqrstuvwxyzabcdefghijklmnopqrstuvwxyzabcdefghijklmnopqrstuvwxyzabcdefghijklmnopqrstuvwxyz";

    /**
     * All string fields start as "" so that the TextUtils.isEmpty checks and the equals calls in
     * the parse paths can treat a missing key as empty.
     */
    public String subUuid = "";
    public String type = "";
    public String sort = "";
    public String value = "";
    public String scale = "";
    public String precision = "";
    public String option1 = "";
    public String option2 = "";
    public boolean ifRunvisible;
    public boolean subVisible;
    public String rootUuid = "";
    public String subOption = "";
    public String subGroup = "";
    public boolean useReporter;

    /**
     * Table contract: column names, the content URI, where-clause prefixes and the projection with
     * its matching cursor indexes.
     */
    public static class Columns implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://com.landario.ipiot/sub_device");

        /**
         * FUNC_CMD, declared below, is not part of SELECT_SUB_DEVICE; it is only used as a key in
         * the outgoing JSON.
         */
        public static final String SUB_UUID = "subUuid";
        public static final String TYPE = "type";
        public static final String SORT = "sort";
        public static final String VALUE = "value";
        public static final String SCALE = "scale";
        public static final String PRECISION = "precision";
        public static final String OPTION1 = "option1";
        public static final String OPTION2 = "option2";
        public static final String IFRUNVISIBLE = "ifRunvisible";
        public static final String SUBVISILE = "subVisible";
        public static final String FUNC_CMD = "funcCommand";
        public static final String ROOT_UUID = "rootUuid";
        public static final String SUB_OPTION = "subOption";
        public static final String SUB_GROUP = "subGroup";
        public static final String USE_REPORTER = "useReporter";

        /**
         * Each prefix ends in "=", and callers append "?" and pass the UUID as a selection
         * argument.
         */
        public static final String WHERE_SUB_UUID = SUB_UUID + "=";
        public static final String WHERE_ROOT_UUID = ROOT_UUID + "=";

        public static final String SORT_ORDER_SORT = SORT + " ASC";

        /**
         * loadFromCursor reads by position, so this order must match the INDEX_ constants below;
         * inserting or reordering a column means renumbering every index after it.
         */
        public static final String[] SELECT_SUB_DEVICE = new String[] {
                SUB_UUID, TYPE, SORT, VALUE, SCALE, PRECISION, OPTION1, OPTION2, IFRUNVISIBLE, SUBVISILE,
                ROOT_UUID, SUB_OPTION, SUB_GROUP, USE_REPORTER
        };

        public static final int INDEX_SUB_UUID = 0;
        public static final int INDEX_TYPE = 1;
        public static final int INDEX_SORT = 2;
        public static final int INDEX_VALUE = 3;
        public static final int INDEX_SCALE = 4;
        public static final int INDEX_PRECISION = 5;
        public static final int INDEX_OPTION1 = 6;
        public static final int INDEX_OPTION2 = 7;
        public static final int INDEX_IFRUNVISIBLE = 8;
        public static final int INDEX_SUBVISILE = 9;
        public static final int INDEX_ROOT_UUID = 10;
        public static final int INDEX_SUB_OPTION = 11;
        public static final int INDEX_SUB_GROUP = 12;
        public static final int INDEX_USE_REPORTER = 13;
    }

    /**
     * resetFields sets the same "" and false values the field initialisers already give.
     */
    public SubDeviceData() {
        resetFields();
    }

    /**
     * The cursor must already be on a row; the caller does the moveToFirst/moveToNext.
     */
    public SubDeviceData(Cursor cursor) {
        loadFromCursor(cursor);
    }

    /**
     * Reads in exactly the order writeToParcel writes. The three booleans travel as ints, so any
     * value other than 1 reads back as false.
     */
    public SubDeviceData(Parcel in) {
        subUuid = in.readString();
        type = in.readString();
        sort = in.readString();
        value = in.readString();
        scale = in.readString();
        precision = in.readString();
        option1 = in.readString();
        option2 = in.readString();
        ifRunvisible = in.readInt() == 1;
        subVisible = in.readInt() == 1;
        rootUuid = in.readString();
        subOption = in.readString();
        subGroup = in.readString();
        useReporter = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubDeviceData> CREATOR =
            new Creator<SubDeviceData>() {
                @Override
                public SubDeviceData createFromParcel(Parcel parcel) {
                    return new SubDeviceData(parcel);
                }

                @Override
                public SubDeviceData[] newArray(int i) {
                    return new SubDeviceData[i];
                }
            };

    /**
     * Any field added here must be added at the same position in the Parcel constructor, or every
     * later field is read shifted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(subUuid);
        parcel.writeString(type);
        parcel.writeString(sort);
        parcel.writeString(value);
        parcel.writeString(scale);
        parcel.writeString(precision);
        parcel.writeString(option1);
        parcel.writeString(option2);
        parcel.writeInt(ifRunvisible ? 1 : 0);
        parcel.writeInt(subVisible ? 1 : 0);
        parcel.writeString(rootUuid);
        parcel.writeString(subOption);
        parcel.writeString(subGroup);
        parcel.writeInt(useReporter ? 1 : 0);
    }

    /**
     * parseJson calls this first, so a key absent from the JSON leaves its field at "" or false
     * rather than a value from an earlier parse.
     */
    private void resetFields() {
        subUuid = "";
        type = "";
        sort = "";
        value = "";
        scale = "";
        precision = "";
        option1 = "";
        option2 = "";
        ifRunvisible = false;
        subVisible = false;
        rootUuid = "";
        subOption = "";
        subGroup = "";
        useReporter = false;
    }

    public void setData(Cursor cursor) {
        loadFromCursor(cursor);
    }

    /**
     * Booleans are stored as integers in the table; only 1 counts as true, so 0 or any other
     * number gives false.
     */
    private void loadFromCursor(Cursor cursor) {
        subUuid = cursor.getString(Columns.INDEX_SUB_UUID);
        type = cursor.getString(Columns.INDEX_TYPE);
        sort = cursor.getString(Columns.INDEX_SORT);
        value = cursor.getString(Columns.INDEX_VALUE);
        scale = cursor.getString(Columns.INDEX_SCALE);
        precision = cursor.getString(Columns.INDEX_PRECISION);
        option1 = cursor.getString(Columns.INDEX_OPTION1);
        option2 = cursor.getString(Columns.INDEX_OPTION2);
        ifRunvisible = cursor.getInt(Columns.INDEX_IFRUNVISIBLE) == 1;
        subVisible = cursor.getInt(Columns.INDEX_SUBVISILE) == 1;
        rootUuid = cursor.getString(Columns.INDEX_ROOT_UUID);
        subOption = cursor.getString(Columns.INDEX_SUB_OPTION);
        subGroup = cursor.getString(Columns.INDEX_SUB_GROUP);
        useReporter = cursor.getInt(Columns.INDEX_USE_REPORTER) == 1;
    }

    /**
     * Tests the instance fields, not the map, and writes the default into the same map it returns.
     * For example, if the JSON had no "precision", the field is "" and the row gets "-1". Called
     * only before an insert, so an update never overwrites stored columns with these defaults.
     */
    private ContentValues fillMissingDefaults(ContentValues values) {
        if (TextUtils.isEmpty(value)) values.put(Columns.VALUE, "");
        if (TextUtils.isEmpty(scale)) values.put(Columns.SCALE, "");
        // "-1" is the same marker that setJson checks in order to leave precision, option1 and
        // option2 out of control messages.
        if (TextUtils.isEmpty(precision)) values.put(Columns.PRECISION, "-1");
        if (TextUtils.isEmpty(option1)) values.put(Columns.OPTION1, "-1");
        if (TextUtils.isEmpty(option2)) values.put(Columns.OPTION2, "-1");
        if (TextUtils.isEmpty(subOption)) values.put(Columns.SUB_OPTION, "");
        if (TextUtils.isEmpty(subGroup)) values.put(Columns.SUB_GROUP, "");
        return values;
    }

    /**
     * subUuid is only stored in the field, never in the map: insert callers add it themselves, and
     * update callers use it as the where argument. On a JSONException the fields and map keep
     * whatever was parsed before the failing key.
     */
    private ContentValues parseJson(JSONObject json) {
        resetFields();

        ContentValues values = new ContentValues();

        try {
            if (json.has(Columns.SUB_UUID)) {
                subUuid = json.getString(Columns.SUB_UUID);
            }

            if (json.has(Columns.TYPE)) {
                type = json.getString(Columns.TYPE);
                values.put(Columns.TYPE, type);
            }

            if (json.has(Columns.SORT)) {
                sort = json.getString(Columns.SORT);
                values.put(Columns.SORT, sort);
            }

            if (json.has(Columns.VALUE)) {
                value = json.getString(Columns.VALUE);
                values.put(Columns.VALUE, value);
            }

            // "scale" must be a JSON array; only its first element is kept. For example, ["C","F"]
            // gives "C", and an empty array leaves scale as "" and out of the map.
            if (json.has(Columns.SCALE)) {
                JSONArray array = json.getJSONArray(Columns.SCALE);
                if (array.length() > 0) {
                    scale = array.get(0).toString();
                    values.put(Columns.SCALE, scale);
                }
            }

            if (json.has(Columns.PRECISION)) {
                precision = json.getString(Columns.PRECISION);
                values.put(Columns.PRECISION, precision);
            }

            if (json.has(Columns.OPTION1)) {
                option1 = json.getString(Columns.OPTION1);
                values.put(Columns.OPTION1, option1);
            }

            if (json.has(Columns.OPTION2)) {
                option2 = json.getString(Columns.OPTION2);
                values.put(Columns.OPTION2, option2);
            }

            // Read as text and compared without case, so "true", "TRUE" or a boolean true become 1
            // in the map; any other text becomes 0.
            if (json.has(Columns.SUBVISILE)) {
                subVisible = json.getString(Columns.SUBVISILE).equalsIgnoreCase("true");
                values.put(Columns.SUBVISILE, subVisible ? 1 : 0);
            }

            if (json.has(Columns.IFRUNVISIBLE)) {
                ifRunvisible = json.getString(Columns.IFRUNVISIBLE).equalsIgnoreCase("true");
                values.put(Columns.IFRUNVISIBLE, ifRunvisible ? 1 : 0);
            }

            // Joins the array elements with commas and no spaces, so [1,"a",3] becomes "1,a,3". An
            // empty array still puts "" into the map.
            if (json.has(Columns.SUB_OPTION)) {
                JSONArray array = json.getJSONArray(Columns.SUB_OPTION);
                for (int i=0; i<array.length(); i++) {
                    subOption += array.get(i).toString();
                    if (i < array.length() - 1) {
                        subOption += ",";
                    }
                }
                values.put(Columns.SUB_OPTION, subOption);
            }

            if (json.has(Columns.SUB_GROUP)) {
                subGroup = json.getString(Columns.SUB_GROUP);
                values.put(Columns.SUB_GROUP, subGroup);
            }
        } catch (JSONException e) {
            Log.e(e);
        }

        return values;
    }

    /**
     * The rootUuid and useReporter parameters shadow the fields of the same name, and it is the
     * parameters that go into the row.
     */
    private void insertDevice(Context context, JSONObject json, String rootUuid, boolean useReporter) {
        ContentValues values = parseJson(json);
        // The row is only written when all three keys were present and non-empty; otherwise it
        // logs and returns without touching the provider.
        if (TextUtils.isEmpty(subUuid) || TextUtils.isEmpty(type) || TextUtils.isEmpty(sort)) {
            Log.e("subUuid, type, sort is null");
        } else {
            values.put(Columns.SUB_UUID, subUuid);
            values.put(Columns.ROOT_UUID, rootUuid);
            // 값이 비어 있는 컬럼은 insert 전에 기본값으로 채운다.
            values.putAll(fillMissingDefaults(values));
            // The column is only set when reporting is on, so a false flag leaves it to the
            // table's default. The preference is written in the same step so that
            // updateReporter(Context) can restore it later.
            if (useReporter) {
                values.put(Columns.USE_REPORTER, useReporter);
                saveReporterPreference(context, subUuid, useReporter);
            }
            context.getContentResolver().insert(Columns.CONTENT_URI, values);
            Log.d(toString());
        }
    }

    /**
     * Writes only the keys present in the JSON plus rootUuid, and matches the row by subUuid. If
     * no row has that subUuid, the update changes nothing.
     */
    private void updateDevice(Context context, JSONObject json, String rootUuid) {
        ContentValues values = parseJson(json);
        if (!TextUtils.isEmpty(subUuid) && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(sort)) {
            // 해당 subDevice의 진행 중인 progress 취소
            CmxProgressCgp.getInstance().cancel(subUuid);

            // The progress cancel just above runs before the row changes, for the same subUuid.
            values.put(Columns.ROOT_UUID, rootUuid);
            context.getContentResolver().update(Columns.CONTENT_URI, values, Columns.WHERE_SUB_UUID + "?", new String[] { subUuid });
            Log.d(toString());

            // An "irSearchCommand" result of "200" clears the status of the root device row with
            // this rootUuid. Unlike parseHttp, any other value leaves the status as it is.
            if (sort.equals("irSearchCommand")) {
                if (value.equals("200")) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("status", "");
                    context.getContentResolver().update(RootDeviceData.Columns.CONTENT_URI, contentValues, Columns.WHERE_ROOT_UUID + "?", new String[] { rootUuid });
                }
            }
        }
    }

    /*
     * cgp를 통해 받은 subDevice 정보를 db에 넣는다.
     *
     * @param context context
     * @param json 파싱할 JSONObject
     */
    public void parseCgp(Context context, JSONObject json, String rootUuid, int type, boolean useReporter) {
        // Here type is the operation code, not the field: 0 inserts, 1 updates, and any other
        // value does nothing.
        if (type == 0) { // 추가
            insertDevice(context, json, rootUuid, useReporter);
        } else if (type == 1) { // 수정
            updateDevice(context, json, rootUuid);
        }
    }

    /*
     * http를 통해 받은 subDevice 정보를 db에 넣는다.
     *
     * @param context context
     * @param json 파싱할 JSONObject
     */
    public void parseHttp(Context context, JSONObject json, String rootUuid) {
        // Upserts by subUuid: it counts existing rows, then updates or inserts. Only the insert
        // branch adds subUuid and the defaults.
        ContentValues values = parseJson(json);
        if (TextUtils.isEmpty(subUuid) || TextUtils.isEmpty(type) || TextUtils.isEmpty(sort)) {
            Log.e("subUuid, type, sort is null.");
        } else {
            values.put(Columns.ROOT_UUID, rootUuid);

            // The root status is written before the sub-device row. A value of "200" clears it,
            // and anything else, including "", sets it to "pairing".
            if (sort.equals("irSearchCommand")) {
                ContentValues contentValues = new ContentValues();
                if (value.equals("200")) {
                    contentValues.put("status", "");
                } else {
                    contentValues.put("status", "pairing");
                }
                context.getContentResolver().update(RootDeviceData.Columns.CONTENT_URI, contentValues, Columns.WHERE_ROOT_UUID + "?", new String[] { rootUuid });
            }

            // Only the row count is used; a null cursor counts as 0 and leads to an insert.
            Cursor c = context.getContentResolver().query(Columns.CONTENT_URI, Columns.SELECT_SUB_DEVICE, Columns.WHERE_SUB_UUID + "?", new String[] { subUuid }, null);
            int count = 0;
            if (c != null) {
                count = c.getCount();
                c.close();
            }

            if (count > 0) {
                context.getContentResolver().update(Columns.CONTENT_URI, values, Columns.WHERE_SUB_UUID + "?", new String[] { subUuid });
            } else {
                // The update branch skips this so that columns the JSON did not include keep their
                // stored values.
                values.put(Columns.SUB_UUID, subUuid);
                // 값이 비어 있는 컬럼은 insert 전에 기본값으로 채운다.
                values.putAll(fillMissingDefaults(values));
                context.getContentResolver().insert(Columns.CONTENT_URI, values);
            }
        }
    }


    /**
     * 서버에 제어값을 설정 하기 위한 json object 생성
     *
     * @return JSONObject
     */
    public JSONObject setJson() {
        // If a put throws, the object built so far is returned after logging.
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put(Columns.SUB_UUID, subUuid);
            json.put(Columns.TYPE, type);
            json.put(Columns.SORT, sort);
            // Empty values and the "-1" marker written by fillMissingDefaults are both left out,
            // so the server only sees options and precision that were actually set.
            if (!TextUtils.isEmpty(option1) && !option1.equals("-1")) {
                json.put(Columns.OPTION1, option1);
            }
            if (!TextUtils.isEmpty(option2) && !option2.equals("-1")) {
                json.put(Columns.OPTION2, option2);
            }
            json.put(Columns.FUNC_CMD, "set");
            json.put(Columns.VALUE, value);
            json.put("KTDummy", ktDummy);
            if (!TextUtils.isEmpty(precision) && !precision.equals("-1")) {
                json.put(Columns.PRECISION, precision);
            }
        } catch (JSONException e) {
            Log.e(e);
        }
        return json;
    }

    /**
     * A shorter form than setJson, with only subUuid, sort, the "set" command and the value; type,
     * options and precision are left out.
     */
    public JSONObject setSceneJson() {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put(Columns.SUB_UUID, subUuid);
            json.put(Columns.SORT, sort);
            json.put(Columns.FUNC_CMD, "set");
            json.put(Columns.VALUE, value);
        } catch (JSONException e) {
            Log.e(e);
        }
        return json;
    }

    /**
     * Returns null only when the query returns no cursor. If no row matches, the result is a
     * device with all defaults. If several rows match, each one overwrites the same object, so the
     * last one wins.
     */
    public static SubDeviceData getDevice(Context context, String uuid) {
        Cursor c = context.getContentResolver().query(Columns.CONTENT_URI, Columns.SELECT_SUB_DEVICE, Columns.WHERE_SUB_UUID + "?", new String[] { uuid }, null);
        SubDeviceData device = new SubDeviceData();
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    do {
                        device.setData(c);
                    } while (c.moveToNext());
                }
            } catch (NullPointerException e) {
                Log.e(e);
            } catch (Throwable e) {
                Log.e(e);
            } finally {
                c.close();
            }
        } else {
            Log.w("cursor is null");
            device = null;
        }
        return device;
    }

    /**
     * Same as getDevice but filtered by rootUuid with no sort order. With several sub-devices
     * under one root, the result holds only the last row the cursor returns.
     */
    public static SubDeviceData getSubDevice(Context context, String rootUuid) {
        Cursor c = context.getContentResolver().query(Columns.CONTENT_URI, Columns.SELECT_SUB_DEVICE, Columns.WHERE_ROOT_UUID + "?", new String[] { rootUuid }, null);
        SubDeviceData device = new SubDeviceData();
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    do {
                        device.setData(c);
                    } while (c.moveToNext());
                }
            } catch (NullPointerException e) {
                Log.e(e);
            } catch (Throwable e) {
                Log.e(e);
            } finally {
                c.close();
            }
        } else {
            Log.w("cursor is null");
            device = null;
        }
        return device;
    }

    /**
     * Returns null both when the cursor is null and when no rows match, never an empty array. Rows
     * come in ascending order of the sort column.
     */
    public static SubDeviceData[] getSubDevices(Context context, String rootUuid) {
        Cursor c = context.getContentResolver().query(Columns.CONTENT_URI, Columns.SELECT_SUB_DEVICE, Columns.WHERE_ROOT_UUID + "?", new String[] { rootUuid }, Columns.SORT_ORDER_SORT);
        SubDeviceData[] array = null;
        if (c != null) {
            int count = c.getCount();
            if (count > 0) {
                try {
                    // If setData throws part way through, the error is logged. The array is still
                    // returned, with null entries from that index on.
                    array = new SubDeviceData[count];
                    c.moveToFirst();
                    for (int i=0; i<count; i++) {
                        array[i] = new SubDeviceData();
                        array[i].setData(c);
                        c.moveToNext();
                    }
                } catch (NullPointerException e) {
                    Log.e(e);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
            c.close();
        } else {
            Log.w("cursor is null");
        }
        return array;
    }

    /**
     * Writes 1 or 0 to the row, then stores the preference key when true or removes it when false.
     * The preference set therefore holds only enabled sub UUIDs.
     */
    public static void updateReporter(Context context, SubDeviceData device) {
        ContentValues values = new ContentValues();
        values.put(Columns.USE_REPORTER, device.useReporter ? 1 : 0);
        context.getContentResolver().update(Columns.CONTENT_URI, values, Columns.WHERE_SUB_UUID + "?", new String[] { device.subUuid });
        saveReporterPreference(context, device.subUuid, device.useReporter);
    }

    /**
     * preference에 저장된 subUuid를 기반으로 db update
     *
     * @param context
     */
    public static void updateReporter(Context context) {
        // Only the keys are used; each stored subUuid gets useReporter = 1. Rows that are not
        // listed are not reset to 0.
        Map<String, ?> preferenceMap = CmxAesPreferences.getAll(context, "DeviceReporter");
        for (Map.Entry<String, ?> entry : preferenceMap.entrySet()) {
            Log.d("key=" + entry.getKey() + ", value=" + entry.getValue());
            ContentValues values = new ContentValues();
            values.put(Columns.USE_REPORTER, 1);
            context.getContentResolver().update(Columns.CONTENT_URI, values, Columns.WHERE_SUB_UUID + "?", new String[] { entry.getKey() });
        }
    }

    /**
     * A false flag removes the key instead of storing false, which keeps key presence equal to
     * "enabled".
     */
    private static void saveReporterPreference(Context context, String subUuid, boolean checked) {
        if (checked) {
            CmxAesPreferences.setBoolean(context, "DeviceReporter", subUuid, checked);
        } else {
            CmxAesPreferences.remove(context, "DeviceReporter", subUuid);
        }
    }

    /**
     * Finds the sub UUIDs through getSubDevices, so it only clears entries whose rows still exist
     * under that rootUuid when it runs.
     */
    public static void removePreferenceReporter(Context context, String rootUuid) {
        SubDeviceData[] subDevices = SubDeviceData.getSubDevices(context, rootUuid);
        if (subDevices != null) {
            for (SubDeviceData subDevice : subDevices) {
                CmxAesPreferences.remove(context, "DeviceReporter", subDevice.subUuid);
            }
        }
    }

    @Override
    public String toString() {
        // Multi-line dump of every field, used by the insert and update paths for debug logging.
        return "\n" + SubDeviceData.class.getSimpleName() + " : " +
                "\nsubUuid : " + subUuid +
                "\ntype : " + type +
                "\nsort : " + sort +
                "\nvalue : " + value +
                "\nscale : " + scale +
                "\nprecision : " + precision +
                "\noption1 : " + option1 +
                "\noption2 : " + option2 +
                "\nifRunvisible : " + ifRunvisible +
                "\nsubVisible : " + subVisible +
                "\nrootUuid : " + rootUuid +
                "\nsubOption : " + subOption +
                "\nsubGroup : " + subGroup +
                "\nuseReporter : " + useReporter;
    }
}
