/*
 * Keeps one shared gateway record. parser takes the first entry of the gateways.gateway array in a
 * JSON response and saves it, updating the first existing row of the table or inserting when the
 * table is empty. setData loads the record from a cursor using the INDEX_ positions, which follow
 * SELECT_GATEWAY order.
 */
package com.landario.iphomeiot.data;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.landario.common.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GatewayData {

    public static class Columns implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://com.landario.ipiot/gateway");

        /**
         * These positions follow the order of SELECT_GATEWAY, and setData reads by them.
         */
        public static final int INDEX_ID = 0;
        public static final int INDEX_GATEWAY_NO = 1;
        public static final int INDEX_MODEL = 2;
        public static final int INDEX_TYPE = 3;

        public static final String GATEWAY_NO = "gatewayNo";
        public static final String MODEL = "model";
        public static final String TYPE = "type";

        public static final String[] SELECT_GATEWAY = {
                _ID,
                GATEWAY_NO,
                MODEL,
                TYPE
        };
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object.
     */
    private static volatile GatewayData instance = null;

    /**
     * -1 until setData loads a row; parser never assigns id.
     */
    public int id = -1;
    public String gatewayNo = "";
    public String model = "";
    public String type = "";

    public static GatewayData getInstance(){
        if(instance == null){
            synchronized (GatewayData.class){
                if(instance == null){
                    instance = new GatewayData();
                }
            }
        }
        return instance;
    }

    private GatewayData() { }

    /**
     * The cursor must be on a row whose columns follow SELECT_GATEWAY order; all four fields are
     * overwritten.
     */
    public void setData(Cursor cursor) {
        id = cursor.getInt(Columns.INDEX_ID);
        gatewayNo = cursor.getString(Columns.INDEX_GATEWAY_NO);
        model = cursor.getString(Columns.INDEX_MODEL);
        type = cursor.getString(Columns.INDEX_TYPE);

        Log.d(this.toString());
    }

    @Override
    public String toString() {
        return "\n" +
                "GatewayData is\n" +
                "id : " + id + "\n" +
                "gatewayNo : " + gatewayNo + "\n" +
                "model : " + model + "\n" +
                "type : " + type + "\n";
    }

    /**
     * Returns false when the gateway array is empty or a NullPointerException occurs while saving.
     * A response without gateways still saves the current fields and returns true.
     */
    public boolean parser(Context context, JSONObject jsonObj) {
        try {
            if (jsonObj.has("gateways")) {
                JSONObject objGateways = jsonObj.getJSONObject("gateways");
                if (objGateways.has("gateway")) {
                    JSONArray jArrayGateway = objGateways.getJSONArray("gateway");
                    // An empty array returns before anything is written, so the stored row keeps
                    // its old values.
                    if (jArrayGateway.length() <= 0) {
                        return false;
                    }

                    // Only the first gateway is used; any further entries are ignored.
                    JSONObject jObjectGateway = jArrayGateway.getJSONObject(0);
                    if (jObjectGateway.has("gatewayNo")) {
                        gatewayNo = jObjectGateway.getString("gatewayNo");
                    }
                    if (jObjectGateway.has("model")) {
                        String gatewayModel = jObjectGateway.getString("model");
                        if (gatewayModel == null) {
                            model = "Landario Wallpad";
                        } else {
                            model = gatewayModel;
                        }
                    }
                    if (jObjectGateway.has("type")) {
                        type = jObjectGateway.getString("type");
                    }
                }
            }
        } catch (JSONException e) {
            // On a JSON error, fields parsed so far keep their new values and the save below still
            // runs.
            Log.e(e);
        }

        /* save database */
        ContentValues contentValues;
        Uri uri;
        contentValues = new ContentValues();
        contentValues.put(Columns.GATEWAY_NO, gatewayNo);
        contentValues.put(Columns.MODEL, model);
        contentValues.put(Columns.TYPE, type);

        try {
            // Queries the whole table with a null projection. Column 0 is read below as the row
            // id, which depends on the table's first column being _ID.
            Cursor cursor = context.getContentResolver().query(Columns.CONTENT_URI, null, null, null, null);
            // An empty or null result inserts a row; otherwise the first row is updated. Repeated
            // calls therefore keep overwriting that row instead of adding rows.
            if (null == cursor || !cursor.moveToFirst()) {
                context.getContentResolver().insert(Columns.CONTENT_URI, contentValues);
            } else {
                if (cursor.getCount() >= 1) {
                    uri = ContentUris.withAppendedId(Columns.CONTENT_URI, cursor.getInt(0));
                    context.getContentResolver().update(uri, contentValues, null, null);
                } else {
                    context.getContentResolver().insert(Columns.CONTENT_URI, contentValues);
                }
            }
            if (null != cursor) {
                cursor.close();
            }
        } catch (NullPointerException e) {
            // A NullPointerException from the query, insert or update is reported as a false
            // result instead of propagating.
            return false;
        }

        return true;
    }
}
