/*
 * Maps one row of the home_cell table, reached through a content provider, to a parcelable object,
 * and wraps the provider calls that read, insert, update and delete those rows. Rows are addressed
 * either by _id or by the pair of cell position and pager position. Cursors from the static query
 * helpers use the SELECT_HOME_CELL projection, so setData(Cursor) can read columns by the fixed
 * INDEX_ constants. getEmptyPos scans pagers in order to find where a new cell can be placed.
 */
package com.landario.iphomeiot.data;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

import com.landario.common.Log;
import com.landario.iphomeiot.main.MainConstant;

import java.util.Arrays;

public class HomeCellData implements Parcelable, Cloneable {

    /**
     * The INDEX_ constants follow the order of SELECT_HOME_CELL, so any cursor given to
     * setData(Cursor) must come from a query with that projection and column order.
     */
    public static class Columns implements BaseColumns {
        public static final String WHERE_ID = _ID + "=";

        public static final Uri CONTENT_URI = Uri
                .parse("content://com.landario.ipiot/home_cell");
        public static final String POSITION = "position";
        public static final String ROOT_UUID = "rootUuid";
        public static final String NICK_NAME = "nickname";
        public static final String PAGER_POSITION = "pagerPosition";
        public static final String LANDARIO_DEVICE = "landarioDevice";

        /**
         * Prefix that takes a pager number appended to it; getEmptyPos builds pagerPosition=2 this
         * way for pager 2.
         */
        public static final String WHERE_PAGER = PAGER_POSITION + "=";

        public static final String SORT_ORDER_POS = POSITION + " ASC";
        public static final String[] SELECT_HOME_CELL = { _ID, POSITION, ROOT_UUID, NICK_NAME, PAGER_POSITION, LANDARIO_DEVICE };

        public static final int INDEX_ID = 0;
        public static final int INDEX_POSITION = INDEX_ID + 1;
        public static final int INDEX_ROOT_UUID = INDEX_ID + 2;
        public static final int INDEX_NICK_NAME = INDEX_ID + 3;
        public static final int INDEX_PAGER_POSITION = INDEX_ID + 4;
        public static final int INDEX_LANDARIO_DEVICE = INDEX_ID + 5;
    }

    /**
     * Row id from the table; resetDefaults sets it to -1 for an object not read from a row.
     */
    public int id;
    /**
     * Cell slot within its pager; -1 marks a cell not yet placed, as set by resetDefaults and
     * setData(RootDeviceData).
     */
    public int position;
    public String rootUuid;
    public String nickName;
    public int pagerPosition;
    public String landarioDevice;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(position);
        dest.writeString(rootUuid);
        dest.writeString(nickName);
        dest.writeInt(pagerPosition);
        dest.writeString(landarioDevice);
    }

    public HomeCellData() {
        resetDefaults();
    }

    public HomeCellData(Cursor cur) {
        setData(cur);
    }

    /**
     * Field-by-field copy; the String fields are shared, which is harmless because Java strings
     * are immutable.
     */
    public HomeCellData(HomeCellData data) {
        this.id = data.id;
        this.position = data.position;
        this.rootUuid = data.rootUuid;
        this.nickName = data.nickName;
        this.pagerPosition = data.pagerPosition;
        this.landarioDevice = data.landarioDevice;
    }

    public HomeCellData(Parcel in) {
        this.id = in.readInt();
        this.position = in.readInt();
        this.rootUuid = in.readString();
        this.nickName = in.readString();
        this.pagerPosition = in.readInt();
        this.landarioDevice = in.readString();
    }

    public static final Creator<HomeCellData> CREATOR = new Creator<HomeCellData>() {
        @Override
        public HomeCellData createFromParcel(Parcel in) {
            return new HomeCellData(in);
        }

        @Override
        public HomeCellData[] newArray(int size) {
            return new HomeCellData[size];
        }
    };

    private void resetDefaults() {
        id = -1;
        position = -1;
        rootUuid = "";
        nickName = "";
        pagerPosition = -1;
        landarioDevice = "";
    }

    /**
     * Reads the current row by column index, so the cursor must already sit on a row and come from
     * a query using SELECT_HOME_CELL.
     */
    public void setData(Cursor cur) {
        id = cur.getInt(Columns.INDEX_ID);
        position = cur.getInt(Columns.INDEX_POSITION);
        rootUuid = cur.getString(Columns.INDEX_ROOT_UUID);
        nickName = cur.getString(Columns.INDEX_NICK_NAME);
        pagerPosition = cur.getInt(Columns.INDEX_PAGER_POSITION);
        landarioDevice = cur.getString(Columns.INDEX_LANDARIO_DEVICE);
        Log.d(this.toString());
    }

    /**
     * Takes the identity of a root device but leaves id untouched and resets both positions to -1,
     * so the cell is unplaced until positions are assigned.
     */
    public void setData(RootDeviceData data) {
        this.position = -1;
        this.rootUuid = data.rootUuid;
        this.nickName = data.nickName;
        this.pagerPosition = -1;
        this.landarioDevice = data.landarioDevice;
        Log.d(this.toString());
    }

    @Override
    public String toString() {
        String log = "\n";
        log += HomeCellData.class.getSimpleName() + " : ";

        log += "\nid : " + id;
        log += "\nposition : " + position;
        log += "\nrootUuid : " + rootUuid;
        log += "\nnickName : " + nickName;
        log += "\npagerPosition : " + pagerPosition;
        log += "\nlandarioDevice : " + landarioDevice;
        log += "\n";
        return log;
    }

    @Override
    public Object clone() {

        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {
            Log.e(e);
        }
        return object;
    }

    /**
     * Writes every column except _id, which is left out of the values.
     */
    public void insert(Context context) {
        ContentValues values = new ContentValues();
        values.put(Columns.POSITION, position);
        values.put(Columns.NICK_NAME, nickName);
        values.put(Columns.ROOT_UUID, rootUuid);
        values.put(Columns.LANDARIO_DEVICE, landarioDevice);
        values.put(Columns.PAGER_POSITION, pagerPosition);
        context.getContentResolver().insert(Columns.CONTENT_URI, values);
    }

    /**
     * The row is selected by position and pager.
     */
    public void update(Context context, int evenTime) {
        // The row is matched by this object's own position and pagerPosition, so those two values
        // are written back unchanged and only nickName, landarioDevice and, for a placed cell,
        // rootUuid can change.
        ContentValues values = new ContentValues();
        values.put(Columns.POSITION, position);
        values.put(Columns.NICK_NAME, nickName);
        values.put(Columns.LANDARIO_DEVICE, landarioDevice);

        // With position -1 the stored rootUuid column is left as it is.
        if(position != -1) {
            values.put(Columns.ROOT_UUID, rootUuid);
        }

        values.put(Columns.PAGER_POSITION, pagerPosition);

        context.getContentResolver().update(Columns.CONTENT_URI, values,
                Columns.POSITION + "=? AND " + Columns.WHERE_PAGER + "?",
                new String[]{String.valueOf(position), String.valueOf(pagerPosition)});
    }

    /**
     * Deletes by the id argument, not by this object's id field.
     */
    public void delete(Context context, long id) {
        context.getContentResolver().delete(
                ContentUris.withAppendedId(Columns.CONTENT_URI, id), "", null);
    }

    public void deleteByPos(Context context, int pos, int pager) {
        String sPos = String.valueOf(pos);
        String sPager = String.valueOf(pager);
        String where =Columns.POSITION + "=" + sPos + " AND " + Columns.PAGER_POSITION + "=" + sPager;
        // Looks up the row by position and pager first, then deletes only the first match by its
        // _id; with no match nothing is deleted.
        Cursor cursor = context.getContentResolver().query(Columns.CONTENT_URI, Columns.SELECT_HOME_CELL, where, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {

                int _id = cursor.getInt(0);

                context.getContentResolver().delete(
                        ContentUris.withAppendedId(Columns.CONTENT_URI, _id), "", null);
            }
            cursor.close();
        }
    }

    public void deleteByRootUuid(Context context, String rootUuid) {
        // Same two-step lookup as deleteByPos but keyed on rootUuid; only the first matching row
        // is removed.
        Cursor cursor = context.getContentResolver().query(Columns.CONTENT_URI, Columns.SELECT_HOME_CELL, rootUuidClause(rootUuid), null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {

                int _id = cursor.getInt(0);

                context.getContentResolver().delete(
                        ContentUris.withAppendedId(Columns.CONTENT_URI, _id), "", null);
            }
            cursor.close();
        }
    }

    /**
     * For pos 3 this yields position='3'.
     */
    private static String positionClause(int pos) {
        return Columns.POSITION + "='" + pos + "'";
    }

    private static String pagerPositionClause(int pagerPosition) {
        return Columns.PAGER_POSITION + "='" + pagerPosition + "'";
    }

    private static String rootUuidClause(String rootUuid) {
        return Columns.ROOT_UUID + "='" + rootUuid + "'";
    }

    /**
     * All cells across every pager, ordered by position; the caller owns and must close the
     * returned cursor.
     */
    public static Cursor getCursor(Context context) {

        return context.getContentResolver().query(Columns.CONTENT_URI,
                Columns.SELECT_HOME_CELL, null, null, Columns.POSITION + " ASC");
    }

    public static Cursor getCursorByPos(Context context, int pos) {

        return context.getContentResolver().query(Columns.CONTENT_URI,
                Columns.SELECT_HOME_CELL, positionClause(pos), null, null);
    }

    /**
     * Cells of a single pager, ordered by position within it.
     */
    public static Cursor getCursorByPager(Context context, int pager) {

        return context.getContentResolver().query(Columns.CONTENT_URI,
                Columns.SELECT_HOME_CELL, pagerPositionClause(pager), null, Columns.POSITION + " ASC");
    }

    /**
     * Returns the _id of the first cell at the given position and pager, or -1 when the query
     * returns null or finds no row; deleteById treats -1 as no row.
     */
    public static int getIdByPos(Context context, int pos, int pager) {

        String sPos = String.valueOf(pos);
        String sPager = String.valueOf(pager);

        String where =Columns.POSITION + "=" + sPos + " AND " + Columns.PAGER_POSITION + "=" + sPager;

        Cursor cur = context.getContentResolver().query(Columns.CONTENT_URI,
                Columns.SELECT_HOME_CELL, where, null, null);
        if (cur == null || cur.getCount() == 0) {
            return -1;
        }
        cur.moveToFirst();
        return cur.getInt(0);
    }

    public static void deleteById(Context context, int _id) {
        if (_id != -1) {
            context.getContentResolver().delete(ContentUris.withAppendedId(Columns.CONTENT_URI, _id), "", null);
        }
    }

    // Finds the first partly filled pager and the lowest free cell position on it.
    public static HomeCellData getEmptyPos(Context context) {
        HomeCellData emptyCell = new HomeCellData();
        Cursor cursor = null;
        int maxCell = MainConstant.MAX_CELL;
        int maxPager = MainConstant.MAX_HOME_PAGER;
        int pos;
        emptyCell.pagerPosition = -1;
        emptyCell.position = -1;
        int count = 0;
        int emptyPager = -1;
        // Queries pagers 0 to MAX_HOME_PAGER-1 in order, remembering the first empty pager and
        // stopping at the first pager holding at least one but fewer than MAX_CELL cells; full
        // pagers are passed over.
        for (pos=0; pos<maxPager; pos++) {
            String sPos = String.valueOf(pos);
            cursor = context.getContentResolver().query(Columns.CONTENT_URI,
                    Columns.SELECT_HOME_CELL, Columns.WHERE_PAGER + sPos, null, null);
            if (cursor != null) {
                count = cursor.getCount();
                if (count == 0 && emptyPager == -1) {
                    emptyPager = pos;
                }
                if (count > 0 && count < maxCell) {
                    emptyCell.pagerPosition = pos;
                    break;
                }
            }
        }

        // cursor holds the result of the last query made in the loop, and is null only if that
        // query returned null.
        if (cursor==null) {
            return emptyCell;
        }

        // A count of 0 here means the last pager queried was empty, and the result is slot 0 of
        // the first empty pager.
        if (count == 0) {
            emptyCell.position = 0;
            emptyCell.pagerPosition = emptyPager;
            return emptyCell;
        }

        // If the loop ends without a break, pagerPosition stays -1; when the last pager holds
        // MAX_CELL cells at positions 0 to MAX_CELL-1, no gap is found below and position also
        // stays -1.
        HomeCellData data = new HomeCellData();

        int tmpCount = count;

        // Positions fill the array from its end backwards; the order does not matter because the
        // array is sorted before searching.
        int[] arrPos = new int[tmpCount];

        if (cursor.moveToFirst()) {
            do {
                data.setData(cursor);
                arrPos[--tmpCount] = data.position;
            } while (cursor.moveToNext());
        }

        Arrays.sort(arrPos);

        // Picks the lowest position from 0 to MAX_CELL-1 not in use: with occupied positions {0,
        // 1, 3}, the binary search for 2 is negative, so position becomes 2.
        for (int i=0; i<maxCell; i++) {
            int binSearch = Arrays.binarySearch(arrPos, i);
            if ( binSearch < 0) {
                emptyCell.position = i;
                Log.d("emptyCell.position=" + i);
                break;
            }
        }
        return emptyCell;
    }
}
