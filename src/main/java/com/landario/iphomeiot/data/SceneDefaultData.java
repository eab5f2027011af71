/*
 * Stores the default-scene settings for one device key: away and return times, visitor photos,
 * bypass call and five zone values. parser merges the keys present in a server reply into these
 * fields and upserts them into scene_default, finding the row through whereName. awayEventValue
 * and preventEventValue turn an error event into a message and show it through CmxDialogActivity.
 * The cursor readers depend on the column order of SELECT_SCENE_DEFAULT in Columns.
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

import com.landario.common.Log;
import com.landario.custom.CmxDialogActivity;
import com.landario.iphomeiot.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row of the scene_default table, keyed by landarioDevice, also passed as a Parcelable.
 */
public class SceneDefaultData implements Parcelable {

    public String landarioDevice = "";

    /**
     * These null initializers never survive construction: the no-arg constructor replaces them
     * with empty strings, and the other two copy every field from the cursor or parcel.
     */
    public String awayTime = null;
    public String returnTime = null;
    public String visitorPhotos = null;
    public String bypassCall = null;

    public String zone1 = null;
    public String zone2 = null;
    public String zone3 = null;
    public String zone4 = null;
    public String zone5 = null;

    /**
     * Ten strings, in the order SceneDefaultData(Parcel) reads them back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(landarioDevice);

        parcel.writeString(awayTime);
        parcel.writeString(returnTime);
        parcel.writeString(visitorPhotos);
        parcel.writeString(bypassCall);

        parcel.writeString(zone1);
        parcel.writeString(zone2);
        parcel.writeString(zone3);
        parcel.writeString(zone4);
        parcel.writeString(zone5);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SceneDefaultData> CREATOR =
            new Parcelable.Creator<SceneDefaultData>() {

                @Override
                public SceneDefaultData createFromParcel(Parcel parcel) {
                    return new SceneDefaultData(parcel);
                }

                @Override
                public SceneDefaultData[] newArray(int size) {
                    return new SceneDefaultData[size];
                }
            };

    /**
     * The empty-string defaults matter to parser: zone1 is then non-null, so a fresh instance
     * writes its row even when the reply has no zone1.
     */
    public SceneDefaultData() {
        resetFields();
    }

    /**
     * Positions follow SELECT_SCENE_DEFAULT. This table's projection has no _ID, so position 0 is
     * landarioDevice.
     */
    public SceneDefaultData(Cursor cursor) {
        landarioDevice = cursor.getString(Columns.INDEX_LANDARIO_DEVICE);

        awayTime = cursor.getString(Columns.INDEX_AWAY_TIME);
        returnTime = cursor.getString(Columns.INDEX_RETURN_TIME);
        visitorPhotos = cursor.getString(Columns.INDEX_VISITOR_PHOTOS);
        bypassCall = cursor.getString(Columns.INDEX_BYPASS_CALL);

        // A NULL zone1 column leaves zone1 null, and parser then writes nothing unless the reply
        // has a zone1 key.
        zone1 = cursor.getString(Columns.INDEX_ZONE1);
        zone2 = cursor.getString(Columns.INDEX_ZONE2);
        zone3 = cursor.getString(Columns.INDEX_ZONE3);
        zone4 = cursor.getString(Columns.INDEX_ZONE4);
        zone5 = cursor.getString(Columns.INDEX_ZONE5);
    }

    /**
     * Reads in the order writeToParcel used; null strings written there come back as null.
     */
    public SceneDefaultData(Parcel parcel) {
        landarioDevice = parcel.readString();

        awayTime = parcel.readString();
        returnTime = parcel.readString();
        visitorPhotos = parcel.readString();
        bypassCall = parcel.readString();

        zone1 = parcel.readString();
        zone2 = parcel.readString();
        zone3 = parcel.readString();
        zone4 = parcel.readString();
        zone5 = parcel.readString();

    }

    private void resetFields() {
        landarioDevice = "";

        awayTime = "";
        returnTime = "";
        visitorPhotos = "";
        bypassCall = "";

        zone1 = "";
        zone2 = "";
        zone3 = "";
        zone4 = "";
        zone5 = "";
    }

    /**
     * Same mapping as the Cursor constructor, for reloading an existing instance, and logs the
     * result at debug level.
     */
    public void setData(Cursor cursor) {

        landarioDevice = cursor.getString(Columns.INDEX_LANDARIO_DEVICE);

        awayTime = cursor.getString(Columns.INDEX_AWAY_TIME);
        returnTime = cursor.getString(Columns.INDEX_RETURN_TIME);
        visitorPhotos = cursor.getString(Columns.INDEX_VISITOR_PHOTOS);
        bypassCall = cursor.getString(Columns.INDEX_BYPASS_CALL);

        zone1 = cursor.getString(Columns.INDEX_ZONE1);
        zone2 = cursor.getString(Columns.INDEX_ZONE2);
        zone3 = cursor.getString(Columns.INDEX_ZONE3);
        zone4 = cursor.getString(Columns.INDEX_ZONE4);
        zone5 = cursor.getString(Columns.INDEX_ZONE5);

        Log.d(toString());
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("\n").append(SceneDefaultData.class.getSimpleName()).append(" : \n");

        sb.append("landarioDevice : ").append(landarioDevice).append("\n");

        sb.append("awayTime : ").append(awayTime).append("\n");
        sb.append("returnTime : ").append(returnTime).append("\n");
        sb.append("visitorPhotos : ").append(visitorPhotos).append("\n");
        sb.append("bypassCall : ").append(bypassCall).append("\n");

        sb.append("zone1 : ").append(zone1).append("\n");
        sb.append("zone2 : ").append(zone2).append("\n");
        sb.append("zone3 : ").append(zone3).append("\n");
        sb.append("zone4 : ").append(zone4).append("\n");
        sb.append("zone5 : ").append(zone5).append("\n");

        return sb.toString();
    }

    /**
     * Only keys present in the response overwrite fields. Absent keys keep the current values,
     * which are then written as well. name is the landarioDevice key of the row to upsert.
     */
    public void parser(Context context, String name, JSONObject response) {
        try {

                if (response.has("awayTime")) {
                    awayTime = response.getString("awayTime");
                }

                if (response.has("returnTime")) {
                    returnTime = response.getString("returnTime");
                }

                if (response.has("visitorPhotos")) {
                    visitorPhotos = response.getString("visitorPhotos");
                }

                if (response.has("bypassCall")) {
                    bypassCall = response.getString("bypassCall");
                }

                if (response.has("zone1")) {
                    zone1 = response.getString("zone1");
                }

                if (response.has("zone2")) {
                    zone2 = response.getString("zone2");
                }

                if (response.has("zone3")) {
                    zone3 = response.getString("zone3");
                }

                if (response.has("zone4")) {
                    zone4 = response.getString("zone4");
                }

                if (response.has("zone5")) {
                    zone5 = response.getString("zone5");
                }

                // zone1 gates the write. For example, new SceneDefaultData() followed by
                // {"zone1":"on"} writes zone1 as on and the other setting columns as empty
                // strings, while an instance whose zone1 came null from a cursor writes nothing
                // for {"awayTime":"10"}.
                if (zone1 != null) {
                    ContentValues values = new ContentValues();
                    values.put(Columns.AWAY_TIME, awayTime);
                    values.put(Columns.RETURN_TIME, returnTime);
                    values.put(Columns.VISITOR_PHOTOS, visitorPhotos);
                    values.put(Columns.BYPASS_CALL, bypassCall);

                    values.put(Columns.ZONE1, zone1);
                    values.put(Columns.ZONE2, zone2);
                    values.put(Columns.ZONE3, zone3);
                    values.put(Columns.ZONE4, zone4);
                    values.put(Columns.ZONE5, zone5);

                    // The match count decides between update and insert; a null cursor counts as
                    // none, so the row is inserted with LANDARIO_DEVICE set to name.
                    Cursor cursor = context.getContentResolver().query(Columns.CONTENT_URI,
                            Columns.SELECT_SCENE_DEFAULT, whereName(name), null, null);

                    int count = 0;

                    if (cursor != null) {
                        count = cursor.getCount();
                        cursor.close();
                    }

                    if (count > 0) {
                        context.getContentResolver().update(Columns.CONTENT_URI, values, whereName(name), null);
                    } else {
                        values.put(Columns.LANDARIO_DEVICE, name);
                        context.getContentResolver().insert(Columns.CONTENT_URI, values);
                    }
                }


        } catch (JSONException e) {
            Log.e(e);
        }
    }

    /**
     * Starts from scene_set_error and, on a new line, appends the door sensor notice for
     * area4Error or the PIR sensor notice for area5Error; any other event shows the base text
     * alone. The message goes to CmxDialogActivity in EXTRA_MESSAGE.
     */
    public void awayEventValue(Context context, String event) {
        String scene_set_error_text = context.getString(R.string.scene_set_error);

        if (event.equals("area4Error")) {
            scene_set_error_text = scene_set_error_text + "\n" + context.getString(R.string.scene_notice_door_sensor);
        } else if (event.equals("area5Error")) {
            scene_set_error_text = scene_set_error_text + "\n" + context.getString(R.string.scene_notice_pir_sensor);
        }

        final Intent dialogIntent = new Intent(context, CmxDialogActivity.class);
        // NEW_TASK allows a non-Activity context; CLEAR_TOP with SINGLE_TOP hands the intent to a
        // CmxDialogActivity already in the task, clearing anything above it, instead of stacking a
        // second one.
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        dialogIntent.putExtra("EXTRA_MESSAGE", scene_set_error_text);
        context.startActivity(dialogIntent);
    }

    /**
     * Builds the same message from the same event values as awayEventValue and shows it the same
     * way.
     */
    public void preventEventValue(Context context, String event) {
        String scene_set_error_text = context.getString(R.string.scene_set_error);

        if (event.equals("area4Error")) {
            scene_set_error_text = scene_set_error_text + "\n" +context.getString(R.string.scene_notice_door_sensor);
        } else if (event.equals("area5Error")) {
            scene_set_error_text = scene_set_error_text + "\n" +context.getString(R.string.scene_notice_pir_sensor);
        }

        final Intent dialogIntent = new Intent(context, CmxDialogActivity.class);
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        dialogIntent.putExtra("EXTRA_MESSAGE", scene_set_error_text);
        context.startActivity(dialogIntent);
    }

    // quotes inside the value are doubled so the selection stays valid SQL
    public String whereName(String name) {
        // For example, a name O'Brien becomes landarioDevice='O''Brien'. A null name becomes
        // landarioDevice='null'.
        return Columns.WHERE_LANDARIO_DEVICE + "'" + String.valueOf(name).replace("'", "''") + "'";
    }


    /**
     * Contract for the scene_default table: its content URI, column names, the landarioDevice
     * selection prefix and the positions used by the cursor readers.
     */
    public static class Columns implements BaseColumns {

        public static final Uri CONTENT_URI = Uri.parse("content://com.landario.ipiot/scene_default");

        public static final String   LANDARIO_DEVICE = "landarioDevice";

        public static final String   AWAY_TIME  = "awayTime";
        public static final String RETURN_TIME = "returnTime";
        public static final String VISITOR_PHOTOS = "visitorPhotos";
        public static final String BYPASS_CALL = "bypassCall";

        public static final String   ZONE1  = "zone1";
        public static final String ZONE2 = "zone2";
        public static final String ZONE3    = "zone3";
        public static final String  ZONE4  = "zone4";
        public static final String ZONE5 = "zone5";

        public static final String WHERE_LANDARIO_DEVICE  = LANDARIO_DEVICE + "=";

        /**
         * Every INDEX_ constant is an offset from this one and has to match its column's place in
         * SELECT_SCENE_DEFAULT; moving a column there means renumbering here.
         */
        public static final int INDEX_LANDARIO_DEVICE = 0;

        public static final int INDEX_AWAY_TIME   = INDEX_LANDARIO_DEVICE + 1;
        public static final int INDEX_RETURN_TIME    = INDEX_LANDARIO_DEVICE + 2;
        public static final int INDEX_VISITOR_PHOTOS = INDEX_LANDARIO_DEVICE + 3;
        public static final int INDEX_BYPASS_CALL  = INDEX_LANDARIO_DEVICE + 4;

        public static final int INDEX_ZONE1   = INDEX_LANDARIO_DEVICE + 5;
        public static final int INDEX_ZONE2    = INDEX_LANDARIO_DEVICE + 6;
        public static final int INDEX_ZONE3  = INDEX_LANDARIO_DEVICE + 7;
        public static final int INDEX_ZONE4 = INDEX_LANDARIO_DEVICE + 8;
        public static final int INDEX_ZONE5  = INDEX_LANDARIO_DEVICE + 9;

        /**
         * The projection for parser's existence check; its order is the one the INDEX_ constants
         * describe.
         */
        public static final String[] SELECT_SCENE_DEFAULT = {LANDARIO_DEVICE,
                AWAY_TIME, RETURN_TIME, VISITOR_PHOTOS, BYPASS_CALL, ZONE1, ZONE2, ZONE3, ZONE4, ZONE5};

    }


}
