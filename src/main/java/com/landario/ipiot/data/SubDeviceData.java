/*
 * Maps one sub-device row between JSON messages, a content provider table and Android Parcels.
 * Incoming JSON goes through parseJson, which fills the fields and builds ContentValues. parseCgp
 * or parseHttp then writes those values by insert, by update, or by an update-or-insert chosen
 * from a row count, and some sort and value pairs also change the status column of the matching
 * root device row. The static readers query the same table by rootUuid and fill objects through
 * loadFromCursor, whose fixed column positions must match the Columns projection. setJson and
 * setSceneJson turn the current fields back into outgoing JSON.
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
import com.landario.custom.CmxProgressCgp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubDeviceData implements Parcelable {

    public String subUuid = "";
    public String type = "";
    public String sort = "";
    public String value = "";
    public String scale = "";
    public String precision = "";
    /**
     * Declared null here, but every constructor overwrites it: the no-argument one sets it to ""
     * through resetFields, and the others read it from the Parcel or Cursor.
     */
    public String option1 = null;
    public String option2 = null;
    public boolean ifRunvisible = false;
    public boolean subVisible = false;
    public String rootUuid = "";
    public String subOption = "";
    public String subGroup = "";
    public boolean useReporter;

    public SubDeviceData(){
        resetFields();
    }

    public SubDeviceData(Cursor cursor){
        loadFromCursor(cursor);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so the two methods must change
     * together. Booleans travel as ints, so any value other than 1 becomes false.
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subUuid);
        dest.writeString(type);
        dest.writeString(sort);
        dest.writeString(value);
        dest.writeString(scale);
        dest.writeString(precision);
        dest.writeString(option1);
        dest.writeString(option2);
        dest.writeInt(ifRunvisible ? 1 : 0);
        dest.writeInt(subVisible ? 1 : 0);
        dest.writeString(rootUuid);
        dest.writeString(subOption);
        dest.writeString(subGroup);
        dest.writeInt(useReporter ? 1 : 0);
    }

    public static final Creator<SubDeviceData> CREATOR = new Creator<SubDeviceData>() {
        @Override
        public SubDeviceData createFromParcel(Parcel in) {
            return new SubDeviceData(in);
        }

        @Override
        public SubDeviceData[] newArray(int size) {
            return new SubDeviceData[size];
        }
    };

    /**
     * Runs in the no-argument constructor and at the start of every JSON parse, so keys missing
     * from a message leave "" and false rather than values from an earlier parse. option1 and
     * option2 become "" here, not null, so setJson then includes them.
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

    public void setData(Cursor cursor){
        loadFromCursor(cursor);
    }

    /**
     * Reads by fixed positions from Columns.INDEX_*, so the cursor must come from a query
     * projected with Columns.SELECT_SUB_DEVICE. A flag is true only when its stored int is exactly
     * 1.
     */
    private void loadFromCursor(Cursor cursor){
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

    @Override
    public String toString(){
        StringBuilder sb = new StringBuilder();
        sb.append("\nSubDeviceData is");
        sb.append("\nsubUuid : ").append(subUuid);
        sb.append("\ntype : ").append(type);
        sb.append("\nsort : ").append(sort);
        sb.append("\nvalue : ").append(value);
        sb.append("\nscale : ").append(scale);
        sb.append("\nprecision : ").append(precision);
        sb.append("\noption1 : ").append(option1);
        sb.append("\noption2 : ").append(option2);
        sb.append("\nifRunvisible : ").append(ifRunvisible);
        sb.append("\nsubVisible : ").append(subVisible);
        sb.append("\nrootUuid : ").append(rootUuid);
        sb.append("\nsubOption : ").append(subOption);
        sb.append("\nsubGroup : ").append(subGroup);
        sb.append("\nuseReporter : ").append(useReporter);
        return sb.toString();
    }

    /**
     * Each key present in the message is copied into its field and into the result, except
     * subUuid, which is set only on the field so callers can use it as the row key or add it
     * themselves. A JSONException stops parsing at the failing key and is logged, and the values
     * collected up to then are still returned.
     */
    private ContentValues parseJson(JSONObject json){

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

            if (json.has(Columns.SCALE)) {
                // Only the first element of the scale array is kept; an empty array leaves scale
                // as "" and adds no column.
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

            if (json.has(Columns.SUBVISILE)) {
                // Read as text and compared case-insensitively, so "true" or "TRUE" give 1 and
                // anything else, such as "1", gives 0.
                subVisible = json.getString(Columns.SUBVISILE).equalsIgnoreCase("true");
                values.put(Columns.SUBVISILE, subVisible ? 1 : 0);
            }

            if (json.has(Columns.IFRUNVISIBLE)) {
                ifRunvisible = json.getString(Columns.IFRUNVISIBLE).equalsIgnoreCase("true");
                values.put(Columns.IFRUNVISIBLE, ifRunvisible ? 1 : 0);
            }

            if (json.has(Columns.SUB_OPTION)) {
                JSONArray array = json.getJSONArray(Columns.SUB_OPTION);

                // Joins the array into one comma-separated string starting from the "" left by
                // resetFields: for ["a","b","c"] it appends a, comma, b, comma, c, giving "a,b,c"
                // with no comma after the last item.
                for(int i = 0; i < array.length(); i++){
                    subOption += array.get(i).toString();
                    if (i < array.length() - 1){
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
     * The rootUuid and useReporter parameters shadow the fields of the same names, so they go into
     * the inserted row but not into this object.
     */
    private void insertWithReporter(Context context, JSONObject json, String rootUuid, boolean useReporter){
        ContentValues values = parseJson(json);

        if (subUuid != null && type != null && sort != null){
            values.put(Columns.SUB_UUID, subUuid);
            values.put(Columns.ROOT_UUID, rootUuid);
            // The reporter column is added only when true; when false this insert does not set it
            // at all.
            if (useReporter){
                values.put(Columns.USE_REPORTER, useReporter);
            }

            context.getContentResolver().insert(Columns.CONTENT_URI, values);
            Log.d(toString());
        } else {
            Log.e();
        }
    }

    /**
     * Updates the existing row matched by subUuid. The subUuid column itself is not written, since
     * the where clause already selects the row.
     */
    private void updateWithRootUuid(Context context, JSONObject json, String rootUuid) {
        ContentValues values = parseJson(json);

        if (subUuid != null && type != null && sort != null) {
            CmxProgressCgp.getInstance().cancel(subUuid);

            values.put(Columns.ROOT_UUID, rootUuid);
            context.getContentResolver().update(
                    SubDeviceData.Columns.CONTENT_URI,
                    values,
                    subUuidWhere(subUuid),
                    null
            );
            Log.d(toString());

            // When an irSearchCommand reports value "200", the root device row's status is cleared
            // to an empty string. Other values leave status alone on this path, unlike parseHttp,
            // which sets "pairing" for them.
            if (sort.equals("irSearchCommand") && value.equals("200")) {
                ContentValues status = new ContentValues();
                status.put("status", "");
                context.getContentResolver().update(RootDeviceData.Columns.CONTENT_URI,
                        status, rootUuidWhere(rootUuid), null);
            }
        }
    }

    /**
     * Action 0 inserts a new row and action 1 updates the row with the same subUuid. Any other
     * action value does nothing, not even parsing.
     */
    public void parseCgp(Context context, JSONObject json, String rootUuid, int action, boolean useReporter) {

        if (action == 0){
            insertWithReporter(context, json, rootUuid, useReporter);
        } else if (action == 1){
            updateWithRootUuid(context, json, rootUuid);
        }
    }

    /**
     * Writes the message as an update-or-insert: it counts rows that already have this subUuid,
     * updates them if there is at least one, and otherwise inserts. For irSearchCommand it first
     * sets the root row's status to "" when value is "200" and to "pairing" for any other value.
     */
    public void parseHttp(Context context, JSONObject json, String rootUuid){
        ContentValues values = parseJson(json);

        if (subUuid != null && type != null && sort != null) {
            values.put(Columns.ROOT_UUID, rootUuid);

            if (sort.equals("irSearchCommand")){
                ContentValues status = new ContentValues();
                if (value.equals("200")) {
                    status.put("status", "");
                } else {
                    status.put("status", "pairing");
                }
                context.getContentResolver().update(RootDeviceData.Columns.CONTENT_URI,
                        status, rootUuidWhere(rootUuid), null);
            }

            // Only the row count is needed here; a null cursor counts as zero and leads to an
            // insert.
            Cursor cursor = context.getContentResolver().query(Columns.CONTENT_URI,
                    Columns.SELECT_SUB_DEVICE, subUuidWhere(subUuid), null, null);
            int cursorCount = 0;
            if (cursor != null){
                cursorCount = cursor.getCount();
                cursor.close();
            }

            if (cursorCount > 0){
                context.getContentResolver().update(Columns.CONTENT_URI, values,
                        subUuidWhere(subUuid), null);
            } else {
                // subUuid is added only on insert, because parseJson leaves it out of the values
                // and an update already selects the row by it.
                values.put(Columns.SUB_UUID, subUuid);
                context.getContentResolver().insert(Columns.CONTENT_URI, values);
            }
            Log.d(toString());
        } else {
            Log.e("subUuid, type, sort is null.");
        }
    }

    /**
     * Builds an outgoing report from the current fields, with funcCommand fixed to "report".
     * option1 and option2 are left out only when null, and precision only when null or empty. If a
     * put fails, the exception is logged and the partly filled object is returned, not null.
     */
    public JSONObject setJson(){
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put(Columns.SUB_UUID, subUuid);
            json.put(Columns.TYPE, type);
            json.put(Columns.SORT, sort);
            if (option1 != null) {
                json.put(Columns.OPTION1, option1);
            }
            if (option2 != null) {
                json.put(Columns.OPTION2, option2);
            }
            json.put(Columns.FUNC_CMD, "report");
            json.put(Columns.VALUE, value);
            if (precision != null && precision.length() > 0) {
                json.put(Columns.PRECISION, precision);
            }

        } catch (JSONException e) {
            Log.e(e);
        }
        return json;
    }

    /**
     * Builds a scene command with funcCommand "set" carrying only subUuid, sort and value; scale,
     * precision and the options are not sent.
     */
    public JSONObject setSceneJson(){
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
     * Returns null only when the query gives no cursor. Every matched row is loaded into the same
     * object in turn, so with several rows the result holds the last one read, and with none it is
     * a fresh object of "" and false.
     */
    public static SubDeviceData getSubDevice(Context context, String rootUuid){

        Cursor cursor = context.getContentResolver().query(Columns.CONTENT_URI,
                Columns.SELECT_SUB_DEVICE, rootUuidWhere(rootUuid), null, null);

        SubDeviceData sub = new SubDeviceData();

        if (cursor != null){
            try {
                if (cursor.moveToFirst()){
                    do {
                        sub.setData(cursor);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e){
                Log.e(e);
            } catch (Throwable e){
                Log.e(e);
            } finally {
                cursor.close();
            }

        } else {
            Log.w("cursor is null");
            return null;
        }

        return sub;
    }

    /**
     * Returns the sub-devices of one root ordered by the sort column ascending, or null when the
     * cursor is null or has no rows.
     */
    public static SubDeviceData[] getSubDevices(Context context, String rootUuid) {

        Cursor cursor = context.getContentResolver().query(Columns.CONTENT_URI,
                Columns.SELECT_SUB_DEVICE, rootUuidWhere(rootUuid), null, Columns.SORT_ORDER_SORT);

        SubDeviceData[] subs = null;

        if (cursor != null) {
            final int count = cursor.getCount();
            if (count > 0) {
                try {
                    // The array is sized from getCount before iterating; if an exception
                    // interrupts the loop, the entries already filled are kept and the rest stay
                    // null.
                    subs = new SubDeviceData[count];
                    cursor.moveToFirst();
                    for (int i = 0; i < count; i++) {
                        subs[i] = new SubDeviceData();
                        subs[i].setData(cursor);
                        cursor.moveToNext();
                    }

                } catch (Exception e) {
                    Log.e(e);
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
            cursor.close();

        } else {
            Log.w("cursor is null");
            return null;
        }
        return subs;
    }

    /**
     * Writes only the reporter flag, as 1 or 0, to the row with this object's subUuid; other
     * columns are untouched.
     */
    public static void updateReporter(Context context, SubDeviceData subDeviceData) {
        ContentValues values = new ContentValues();
        values.put(Columns.USE_REPORTER, subDeviceData.useReporter ? 1 : 0);
        context.getContentResolver().update(Columns.CONTENT_URI,
                values, subUuidWhere(subDeviceData.subUuid), null);
    }

    // The value is quoted and escaped as an SQL string literal.
    private static String rootUuidWhere(String rootUuid){
        StringBuilder sb = new StringBuilder();
        sb.append(Columns.WHERE_ROOT_UUID);
        // String.valueOf turns a null id into the text null; an id of abc'd gives the clause
        // rootUuid='abc''d'.
        DatabaseUtils.appendEscapedSQLString(sb, String.valueOf(rootUuid));
        return sb.toString();
    }

    // The value is quoted and escaped as an SQL string literal.
    private static String subUuidWhere(String subUuid){
        StringBuilder sb = new StringBuilder();
        sb.append(Columns.WHERE_SUB_UUID);
        DatabaseUtils.appendEscapedSQLString(sb, String.valueOf(subUuid));
        return sb.toString();
    }

    /**
     * These names double as JSON keys in parseJson and setJson, so renaming one changes both the
     * table column and the message format.
     */
    public static class Columns implements BaseColumns {

        public static final String SUB_UUID = "subUuid";
        public static final String ROOT_UUID = "rootUuid";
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
        public static final String SUB_OPTION = "subOption";
        public static final String SUB_GROUP = "subGroup";
        public static final String USE_REPORTER = "useReporter";

        public static final Uri CONTENT_URI = Uri.parse("content://com.landario.ipiot/sub_device");

        /**
         * Order here defines the INDEX_* positions below: the column at position i is read at
         * index i in loadFromCursor, so adding or moving a column means changing both.
         */
        public static final String[] SELECT_SUB_DEVICE = {SUB_UUID, TYPE, SORT, VALUE,
                SCALE, PRECISION, OPTION1, OPTION2, IFRUNVISIBLE, SUBVISILE, ROOT_UUID,
                SUB_OPTION, SUB_GROUP, USE_REPORTER};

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

        public static final String SORT_ORDER_SORT = SORT + " ASC";

        /**
         * Completed by rootUuidWhere and subUuidWhere, which append the escaped, quoted value
         * directly after the equals sign.
         */
        public static final String WHERE_ROOT_UUID = "rootUuid=";
        public static final String WHERE_SUB_UUID = "subUuid=";
    }
}
