/*
 * Exposes the app's encrypted SQLCipher tables through Android's content provider interface,
 * mapping each URI to a table and, for "table/#" URIs, to one row by _id. A static UriMatcher,
 * filled once in the class initializer, turns a URI into an integer code. query, getType, insert,
 * delete and update each switch on that code and throw for any code they do not list. Every data
 * call opens the database through the DatabaseHelper built in onCreate, passing the key from
 * CmxSecure, so onCreate must run before any other call. Writes notify observers of the URI they
 * touched, and query cursors register for those notifications.
 */
package com.landario.iphomeiot.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.text.TextUtils;

import com.landario.common.CmxSecure;
import com.landario.common.Constant;
import com.landario.common.Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteQueryBuilder;

public class DatabaseProvider extends ContentProvider {
    /**
     * Shared by all instances and only filled by the static block; it matches the
     * "com.landario.ipiot" authority alone, so a URI with any other authority yields NO_MATCH and
     * reaches the default branch of each switch.
     */
    private static final UriMatcher uriMatcher;
    /**
     * Assigned in onCreate and used by every query and write; it stays null until onCreate has
     * run.
     */
    private DatabaseHelper dbHelper;

    public DatabaseProvider() {
        super();
    }

    @Override
    public boolean onCreate() {
        Log.v();

        // The returned instance is discarded here; each data call below fetches it again to get
        // the database key.
        CmxSecure.getInstance();

        // Assigned before the helper is constructed, so anything that reads Constant.DB_NAME
        // during construction sees this name.
        Constant.DB_NAME = "iphomeiot.db";
        dbHelper = new DatabaseHelper(getContext());

        // Returning true reports the provider as loaded; the database itself is only opened on the
        // first data call.
        return true;
    }

    @Override
    public Cursor query(Uri uri,
                        String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // For single-row URIs the builder's appended where text is ANDed with the caller's
        // selection, so both restrictions apply.
        SQLiteQueryBuilder query = new SQLiteQueryBuilder();

        switch (uriMatcher.match(uri)) {
            case MULTI_ACCOUNT:
                query.setTables("account");
                break;
            case SINGLE_ACCOUNT:
                query.setTables("account");
                query.appendWhere("_id=");
                query.appendWhere(uri.getPathSegments().get(1));
                break;
            case MULTI_GATEWAY:
                query.setTables("gateway");
                break;
            case SINGLE_GATEWAY:
                query.setTables("gateway");
                query.appendWhere("_id=");
                query.appendWhere(uri.getPathSegments().get(1));
                break;
            case MULTI_USER:
                query.setTables("user");
                break;
            case SINGLE_USER:
                query.setTables("user");
                query.appendWhere("_id=");
                query.appendWhere(uri.getPathSegments().get(1));
                break;
            case MULTI_ROOT_DEVICE:
                query.setTables("root_device");
                break;
            case SINGLE_ROOT_DEVICE:
                query.setTables("root_device");
                query.appendWhere("_id=");
                query.appendWhere(uri.getPathSegments().get(1));
                break;
            case MULTI_SUB_DEVICE:
                query.setTables("sub_device");
                break;
            case SINGLE_SUB_DEVICE:
                query.setTables("sub_device");
                query.appendWhere("_id=");
                query.appendWhere(uri.getPathSegments().get(1));
                break;
            case MULTI_SCENE:
                query.setTables("scene");
                break;
            case MULTI_SCENE_DETAIL:
                query.setTables("scene_detail");
                break;
            case SINGLE_SCENE_DETAIL:
                query.setTables("scene_detail");
                query.appendWhere("_id=");
                query.appendWhere(uri.getPathSegments().get(1));
                break;
            case MULTI_SCENE_DEFAULT:
                query.setTables("scene_default");
                break;

            case MULTI_HOMEFRAG_CELL:
                query.setTables("home_cell");
                break;
            case SINGLE_HOMEFRAG_CELL:
                query.setTables("home_cell");
                query.appendWhere("_id=");
                query.appendWhere(uri.getPathSegments().get(1));
                break;

            case MULTI_HOMEFRAG_SPACE:
                query.setTables("home_space");
                break;
            case SINGLE_HOMEFRAG_SPACE:
                query.setTables("home_space");
                query.appendWhere("_id=");
                query.appendWhere(uri.getPathSegments().get(1));
                break;

            default:
                throw new IllegalArgumentException("Unknown URL " + uri);
        }

        // The database is opened with the CmxSecure key on every call rather than held open by the
        // provider.
        SQLiteDatabase db = dbHelper.getReadableDatabase(CmxSecure.getInstance().getDatabaseKey());

        // No grouping or having clause is ever applied; only projection, selection and sort order
        // come from the caller.
        Cursor cursor = query.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // A null cursor is only logged and returned as null, so callers must check for it.
        if (cursor == null) {
            Log.v("query: failed");
        } else {
            // Registering the query URI lets the notifyChange calls in insert, delete and update
            // reach observers of this cursor.
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }

        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Whole-table codes map to a "dir" type and single-row codes to an "item" type. The
        // single-row root_device and sub_device codes have no case here, so they reach the default
        // and throw, although query accepts them.
        switch (uriMatcher.match(uri)) {
            case MULTI_ACCOUNT:
                return "vnd.android.cursor.dir/account";
            case SINGLE_ACCOUNT:
                return "vnd.android.cursor.item/account";
            case MULTI_GATEWAY:
                return "vnd.android.cursor.dir/gateway";
            case SINGLE_GATEWAY:
                return "vnd.android.cursor.item/gateway";
            case MULTI_USER:
                return "vnd.android.cursor.dir/user";
            case SINGLE_USER:
                return "vnd.android.cursor.item/user";
            case MULTI_ROOT_DEVICE:
                return "vnd.android.cursor.dir/root_device";
            case MULTI_SUB_DEVICE:
                return "vnd.android.cursor.dir/sub_device";
            case MULTI_SCENE:
                return "vnd.android.cursor.dir/scene";
            case MULTI_SCENE_DETAIL:
                return "vnd.android.cursor.dir/scene_detail";
            case SINGLE_SCENE_DETAIL:
                return "vnd.android.cursor.item/scene_detail";
            case MULTI_SCENE_DEFAULT:
                return "vnd.android.cursor.dir/scene_default";
            case MULTI_HOMEFRAG_CELL:
                return "vnd.android.cursor.dir/home_cell";
            case SINGLE_HOMEFRAG_CELL:
                return "vnd.android.cursor.item/home_cell";
            case MULTI_HOMEFRAG_SPACE:
                return "vnd.android.cursor.dir/home_space";
            case SINGLE_HOMEFRAG_SPACE:
                return "vnd.android.cursor.item/home_space";
            default:
                throw new IllegalArgumentException("Unknown URL");
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String tableName;

        // Only whole-table codes are accepted; a URI that already ends in an id reaches the
        // default and throws.
        switch (uriMatcher.match(uri)) {
            case MULTI_ACCOUNT:
                tableName = "account";
                break;
            case MULTI_GATEWAY:
                tableName = "gateway";
                break;
            case MULTI_USER:
                tableName = "user";
                break;
            case MULTI_ROOT_DEVICE:
                tableName = "root_device";
                break;
            case MULTI_SUB_DEVICE:
                tableName = "sub_device";
                break;
            case MULTI_SCENE:
                tableName = "scene";
                break;
            case MULTI_SCENE_DETAIL:
                tableName = "scene_detail";
                break;
            case MULTI_SCENE_DEFAULT:
                tableName = "scene_default";
                break;
            case MULTI_HOMEFRAG_CELL:
                tableName = "home_cell";
                break;
            case MULTI_HOMEFRAG_SPACE:
                tableName = "home_space";
                break;
            default:
                throw new IllegalArgumentException("Cannot insert into URL: " + uri);
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase(CmxSecure.getInstance().getDatabaseKey());
        // db.insert returns -1 on failure, which becomes an SQLException, so a caller only ever
        // receives a URI for a row that was written.
        long rowId = db.insert(tableName, null, values);
        if (rowId < 0) {
            throw new SQLException("Failed to insert row");
        }

        uri = ContentUris.withAppendedId(uri, rowId);
        getContext().getContentResolver().notifyChange(uri, null);

        return uri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // The database is opened before the URI is matched, so an unknown URI still opens it
        // before the exception.
        SQLiteDatabase db = dbHelper.getWritableDatabase(CmxSecure.getInstance().getDatabaseKey());
        String tableName;

        switch (uriMatcher.match(uri)) {
            case MULTI_ACCOUNT:
                tableName = "account";
                break;
            case SINGLE_ACCOUNT:
                tableName = "account";
                // The caller's selection is kept and narrowed to the row, unlike update, which
                // replaces it.
                selection = buildIdSelection(uri, selection);
                break;
            case MULTI_GATEWAY:
                tableName = "gateway";
                break;
            case SINGLE_GATEWAY:
                tableName = "gateway";
                selection = buildIdSelection(uri, selection);
                break;
            case MULTI_USER:
                tableName = "user";
                break;
            case SINGLE_USER:
                tableName = "user";
                selection = buildIdSelection(uri, selection);
                break;
            case MULTI_ROOT_DEVICE:
                tableName = "root_device";
                break;
            case SINGLE_ROOT_DEVICE:
                tableName = "root_device";
                selection = buildIdSelection(uri, selection);
                break;
            case MULTI_SUB_DEVICE:
                tableName = "sub_device";
                break;
            case SINGLE_SUB_DEVICE:
                tableName = "sub_device";
                selection = buildIdSelection(uri, selection);
                break;
            case MULTI_SCENE:
                tableName = "scene";
                break;
            case MULTI_SCENE_DETAIL:
                tableName = "scene_detail";
                break;
            case SINGLE_SCENE_DETAIL:
                tableName = "scene_detail";
                selection = buildIdSelection(uri, selection);
                break;
            case MULTI_SCENE_DEFAULT:
                tableName = "scene_default";
                break;

            case MULTI_HOMEFRAG_CELL:
                tableName = "home_cell";
                break;
            case SINGLE_HOMEFRAG_CELL:
                tableName = "home_cell";
                selection = buildIdSelection(uri, selection);
                break;

            case MULTI_HOMEFRAG_SPACE:
                tableName = "home_space";
                break;
            case SINGLE_HOMEFRAG_SPACE:
                tableName = "home_space";
                selection = buildIdSelection(uri, selection);
                break;

            default:
                throw new IllegalArgumentException("Cannot insert into URL: " + uri);
        }

        // With a null selection on a whole-table URI every row is removed; count is the number of
        // rows deleted.
        int count = db.delete(tableName, selection, selectionArgs);
        Log.i("count=" + count);
        // Observers are notified even when count is 0.
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values,
                      String selection, String[] selectionArgs) {
        String tableName;

        switch (uriMatcher.match(uri)) {
            case MULTI_ACCOUNT:
                tableName = "account";
                break;
            case SINGLE_ACCOUNT:
                tableName = "account";
                // The caller's selection is discarded and replaced by the row id, while
                // selectionArgs are still passed through unchanged.
                selection = "_id=" + getRowId(uri);
                break;
            case MULTI_GATEWAY:
                tableName = "gateway";
                break;
            case SINGLE_GATEWAY:
                tableName = "gateway";
                selection = "_id=" + getRowId(uri);
                break;
            case MULTI_USER:
                tableName = "user";
                break;
            case SINGLE_USER:
                tableName = "user";
                selection = "_id=" + getRowId(uri);
                break;
            case MULTI_ROOT_DEVICE:
                tableName = "root_device";
                break;
            case SINGLE_ROOT_DEVICE:
                tableName = "root_device";
                selection = "_id=" + getRowId(uri);
                break;
            case MULTI_SUB_DEVICE:
                tableName = "sub_device";
                break;
            case SINGLE_SUB_DEVICE:
                tableName = "sub_device";
                selection = "_id=" + getRowId(uri);
                break;
            case MULTI_SCENE:
                tableName = "scene";
                break;
            case MULTI_SCENE_DETAIL:
                tableName = "scene_detail";
                break;
            case SINGLE_SCENE_DETAIL:
                tableName = "scene_detail";
                selection = "_id=" + getRowId(uri);
                break;
            case MULTI_SCENE_DEFAULT:
                tableName = "scene_default";
                break;

            case MULTI_HOMEFRAG_CELL:
                tableName = "home_cell";
                break;
            case SINGLE_HOMEFRAG_CELL:
                tableName = "home_cell";
                selection = "_id=" + getRowId(uri);
                break;

            case MULTI_HOMEFRAG_SPACE:
                tableName = "home_space";
                break;
            case SINGLE_HOMEFRAG_SPACE:
                tableName = "home_space";
                selection = "_id=" + getRowId(uri);
                break;

            default:
                // Unknown URIs throw UnsupportedOperationException here, whereas the other methods
                // throw IllegalArgumentException.
                throw new UnsupportedOperationException(
                        "Cannot update URL: " + uri);
        }

        SQLiteDatabase db = dbHelper.getWritableDatabase(CmxSecure.getInstance().getDatabaseKey());
        // count is the number of rows changed; the notification below is sent even when it is 0.
        int count = db.update(tableName, values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    private long getRowId(Uri url) {
        long rowId = Long.parseLong(url.getPathSegments().get(1));
        Log.v("rowId: " + rowId + " url " + url);

        return rowId;
    }

    // Restricts the selection to the row whose _id is the URI's last path segment.
    private String buildIdSelection(Uri uri, String selection) {
        // For .../home_cell/3 with selection "position=?" the result is "_id=3 AND (position=?)".
        // The parentheses keep an OR in the caller's selection from escaping the id restriction.
        // An empty or null selection yields just "_id=3".
        String value = uri.getPathSegments().get(1);
        if (TextUtils.isEmpty(selection)) {
            return "_id=" + value;
        } else {
            return "_id=" + value
                    + " AND (" + selection + ')';
        }
    }

    /**
     * Match codes returned by uriMatcher and switched on by every method; each table has a
     * whole-table code and, where it has one, a single-row code, and the values only need to be
     * distinct.
     */
    private static final int MULTI_ACCOUNT = 1;
    private static final int SINGLE_ACCOUNT = 2;

    private static final int MULTI_GATEWAY = 3;
    private static final int SINGLE_GATEWAY = 4;

    private static final int MULTI_USER = 5;
    private static final int SINGLE_USER = 6;

    private static final int MULTI_ROOT_DEVICE = 7;
    private static final int SINGLE_ROOT_DEVICE = 8;

    private static final int MULTI_SUB_DEVICE = 9;
    private static final int SINGLE_SUB_DEVICE = 10;

    private static final int MULTI_SCENE = 11;
    private static final int MULTI_SCENE_DETAIL = 13;
    private static final int SINGLE_SCENE_DETAIL = 14;
    private static final int MULTI_SCENE_DEFAULT = 15;

    private static final int MULTI_HOMEFRAG_CELL = 17;
    private static final int SINGLE_HOMEFRAG_CELL = 18;

    private static final int MULTI_HOMEFRAG_SPACE = 19;
    private static final int SINGLE_HOMEFRAG_SPACE = 20;

    static {
        // NO_MATCH as the root code makes any unregistered path return -1, which every switch
        // sends to its default branch.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.landario.ipiot", "account", MULTI_ACCOUNT);
        uriMatcher.addURI("com.landario.ipiot", "account/#", SINGLE_ACCOUNT);

        uriMatcher.addURI("com.landario.ipiot", "gateway", MULTI_GATEWAY);
        uriMatcher.addURI("com.landario.ipiot", "gateway/#", SINGLE_GATEWAY);

        uriMatcher.addURI("com.landario.ipiot", "user", MULTI_USER);
        uriMatcher.addURI("com.landario.ipiot", "user/#", SINGLE_USER);

        uriMatcher.addURI("com.landario.ipiot", "root_device", MULTI_ROOT_DEVICE);
        uriMatcher.addURI("com.landario.ipiot", "root_device/#", SINGLE_ROOT_DEVICE);

        uriMatcher.addURI("com.landario.ipiot", "sub_device", MULTI_SUB_DEVICE);
        uriMatcher.addURI("com.landario.ipiot", "sub_device/#", SINGLE_SUB_DEVICE);

        // scene and scene_default register only a whole-table pattern, so no single-row URI exists
        // for those tables.
        uriMatcher.addURI("com.landario.ipiot", "scene", MULTI_SCENE);
        uriMatcher.addURI("com.landario.ipiot", "scene_detail", MULTI_SCENE_DETAIL);
        uriMatcher.addURI("com.landario.ipiot", "scene_detail/#", SINGLE_SCENE_DETAIL);
        uriMatcher.addURI("com.landario.ipiot", "scene_default", MULTI_SCENE_DEFAULT);

        uriMatcher.addURI("com.landario.ipiot", "home_cell", MULTI_HOMEFRAG_CELL);
        uriMatcher.addURI("com.landario.ipiot", "home_cell/#", SINGLE_HOMEFRAG_CELL);

        uriMatcher.addURI("com.landario.ipiot", "home_space", MULTI_HOMEFRAG_SPACE);
        uriMatcher.addURI("com.landario.ipiot", "home_space/#", SINGLE_HOMEFRAG_SPACE);
    }
}
