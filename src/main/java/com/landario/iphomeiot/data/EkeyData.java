/*
 * Maps one row of the table at .../user to a plain object, with one instance per row. The cursor
 * constructor reads by the INDEX_ positions, which follow QUERY_EKEY order. The no-argument
 * constructor gives an unsaved placeholder. The Parcel constructor reads an int followed by eight
 * strings in a fixed order.
 */
package com.landario.iphomeiot.data;

import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.provider.BaseColumns;

public class EkeyData {

    public static class Columns implements BaseColumns {
        public static final Uri CONTENT_URI = Uri.parse("content://com.landario.ipiot/user");

        public static final int INDEX_ID = 0;
        public static final int INDEX_EKEY_ID = 1;
        public static final int INDEX_VALUE = 2;
        public static final int INDEX_TYPE = 3;
        public static final int INDEX_EXPIRE_TYPE = 4;
        public static final int INDEX_FROM_DT = 5;
        public static final int INDEX_EXPIRE_DT = 6;
        public static final int INDEX_REGISTER_DT = 7;
        public static final int INDEX_UPDATE_DT = 8;

        public static final String EKEY_ID = "ekey_id";
        public static final String VALUE = "value";
        public static final String TYPE = "type";
        public static final String EXPIRE_TYPE = "expire_type";
        public static final String FROM_DT = "from_dt";
        public static final String EXPIRE_DT = "expire_dt";
        public static final String REGISTER_DT = "register_dt";
        public static final String UPDATE_DT = "update_dt";

        /**
         * This projection's order matches the INDEX_ constants, which the cursor constructor
         * relies on.
         */
        public static final String[] QUERY_EKEY = {
                _ID,
                EKEY_ID,
                VALUE,
                TYPE,
                EXPIRE_TYPE,
                FROM_DT,
                EXPIRE_DT,
                REGISTER_DT,
                UPDATE_DT
        };
    }

    public int id;
    public String ekeyId;
    public String value;
    public String type;
    public String expireType;
    public String fromDt;
    public String expireDt;
    public String registerDt;
    public String updateDt;

    /**
     * The cursor must be positioned on a row queried with QUERY_EKEY. SQL NULL columns become null
     * fields here, unlike the empty-string defaults of the no-argument constructor.
     */
    public EkeyData(Cursor cursor) {
        id = cursor.getInt(Columns.INDEX_ID);
        ekeyId = cursor.getString(Columns.INDEX_EKEY_ID);
        value = cursor.getString(Columns.INDEX_VALUE);
        type = cursor.getString(Columns.INDEX_TYPE);
        expireType = cursor.getString(Columns.INDEX_EXPIRE_TYPE);
        fromDt = cursor.getString(Columns.INDEX_FROM_DT);
        expireDt = cursor.getString(Columns.INDEX_EXPIRE_DT);
        registerDt = cursor.getString(Columns.INDEX_REGISTER_DT);
        updateDt = cursor.getString(Columns.INDEX_UPDATE_DT);
    }

    /**
     * id -1 marks an object that is not backed by a stored row.
     */
    public EkeyData() {
        this.id = -1;
        this.ekeyId = "";
        this.value = "";
        this.type = "";
        this.expireType = "";
        this.fromDt = "";
        this.expireDt = "";
        this.registerDt = "";
        this.updateDt = "";
    }

    /**
     * Reads id as an int, then ekeyId through updateDt as strings. Whatever wrote the Parcel must
     * use exactly this order, since any shift moves every later field into the wrong slot.
     */
    public EkeyData(Parcel src) {
        id = src.readInt();
        ekeyId = src.readString();
        value = src.readString();
        type = src.readString();
        expireType = src.readString();
        fromDt = src.readString();
        expireDt = src.readString();
        registerDt = src.readString();
        updateDt = src.readString();
    }

    @Override
    public String toString() {
        // Lists every field, one per line, for logging.
        return "HomeData is\n" +
                "id : " + id + "\n" +
                "ekeyId : " + ekeyId + "\n" +
                "value : " + value + "\n" +
                "type : " + type + "\n" +
                "expireType : " + expireType + "\n" +
                "fromDt : " + fromDt + "\n" +
                "expireDt : " + expireDt + "\n" +
                "registerDt : " + registerDt + "\n" +
                "updateDt : " + updateDt + "\n";
    }
}
