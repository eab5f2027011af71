package com.landario.ipiot.database;

import android.content.Context;
import android.os.Build;

import com.landario.common.Log;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Owns the schema of the SQLCipher database file "iphomeiot.db": ten tables created together in
 * onCreate, with foreign keys enforced on writable connections. Callers pass the key to
 * getReadableDatabase or getWritableDatabase; the helper itself holds no key.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private Context context;

    /**
     * These names are shared with DatabaseProvider and DatabaseUtil. They must stay equal to the
     * names in the CREATE statements below, because those classes address tables only through
     * these constants.
     */
    public static final String TABLE_ACCOUNT        = "account";
    public static final String TABLE_GATEWAY        = "gateway";
    public static final String TABLE_USER           = "user";
    public static final String TABLE_ROOT_DEVICE    = "root_device";
    public static final String TABLE_SUB_DEVICE     = "sub_device";
    public static final String TABLE_SCENE          = "scene";
    public static final String TABLE_SCENE_DETAIL   = "scene_detail";
    public static final String TABLE_SCENE_DEFAULT  = "scene_default";
    public static final String TABLE_HOME_CELL      = "home_cell";
    public static final String TABLE_HOME_SPACE     = "home_space";


// table (account)
    //column (_id) data type INTEGER PRIMARY KEY constraint
    //column (accountId) data type TEXT
    //column (accountPw) data type TEXT
    //column (token_type) data type TEXT
    //column (access_token) data type TEXT
    //column (refresh_token) data type TEXT
    //column (authorization) data type TEXT
    //column (expire_in) data type TEXT
    //column (userNo) data type TEXT
    //column (name) data type TEXT
    //column (regDate) data type TEXT
    //column (countryCode) data type TEXT
    //column (regionCode) data type TEXT
    //column (dvcUuid) data type TEXT
    //column (ns) data type TEXT
    //column (ews) data type TEXT
    //column (turn) data type TEXT
    //column (stun) data type TEXT
    //column (accessServer) data type TEXT
    //column (iotServer) data type TEXT
    //column (mqttServer) data type TEXT
    //column (fcmToken) data type TEXT
    private final String accountTableSql = "CREATE TABLE " + TABLE_ACCOUNT +
            " (" +
            "_id INTEGER PRIMARY KEY," +
            "accountId TEXT, " +
            "accountPw TEXT, " +

            "token_type TEXT, " +
            "access_token TEXT, " +
            "refresh_token TEXT, " +
            "authorization TEXT, " +
            "expire_in TEXT, " +

            "userNo TEXT, " +
            "name TEXT, " +
            "regDate TEXT, " +
            "countryCode TEXT, " +
            "regionCode TEXT, " +
            "dvcUuid TEXT, " +
            "ns TEXT, " +
            "ews TEXT, " +
            "turn TEXT, " +
            "stun TEXT, " +
            "accessServer TEXT, " +
            "iotServer TEXT, " +
            "mqttServer TEXT, " +
            "fcmToken TEXT" +

            ");";
// table (account)

// table (gateway)
    //column (_id) data type INTEGER PRIMARY KEY constraint
    //column (gatewayNo) data type TEXT
    //column (model) data type TEXT
    //column (type) data type TEXT
    private final String gatewayTableSql = "CREATE TABLE " + TABLE_GATEWAY +
            " (" +
            "_id INTEGER PRIMARY KEY," +
            "gatewayNo TEXT, " +
            "model TEXT, " +
            "type TEXT" +
            ");";
// table (gateway)

// table (user)
    //column (_id) data type INTEGER PRIMARY KEY constraint
    //column (name) data type TEXT
    //column (nickname) data type TEXT
    //column (mobileSeqno) data type TEXT
    //column (isMaster) data type TEXT
    //column (isGuest) data type TEXT
    //column (resourceNo) data type TEXT
    //column (centerCode) data type TEXT
    //column (centerIp) data type TEXT
    //column (ekeyMethod) data type TEXT
    //column (buildingNo) data type TEXT
    //column (roomNo) data type TEXT
    //column (countryCode) data type TEXT
    //column (resourceType) data type TEXT
    private final String userTableSql = "CREATE TABLE " + TABLE_USER +
            " (" +
            "_id INTEGER PRIMARY KEY," +
            "name TEXT, " +
            "nickname TEXT, " +
            "mobileSeqno TEXT, " +
            "isMaster TEXT, " +
            "isGuest TEXT, " +
            "resourceNo TEXT, " +
            "centerCode TEXT, " +
            "centerIp TEXT, " +
            "ekeyMethod TEXT, " +
            "buildingNo TEXT, " +
            "roomNo TEXT, " +
            "countryCode TEXT, " +
            "resourceType TEXT" +
            ");";
// table (user)

// table (root_device)
    //column (_id) data type INTEGER
    //column (rootUuid) data type TEXT NOT NULL constraint
    //column (rootDevice) data type TEXT NOT NULL
    //column (landarioDevice) data type TEXT NOT NULL
    //column (nickname) data type TEXT
    //column (comType) data type TEXT
    //column (favorite) data type INTEGER
    //column (useHome) data type INTEGER
    //column (status) data type TEXT NOT NULL
    //primary key(rootUuid)
    private final String rootDeviceTableSql = "CREATE TABLE " + TABLE_ROOT_DEVICE +
            " (" +
            "_id INTEGER," +
            "rootUuid TEXT NOT NULL," +
            "rootDevice TEXT NOT NULL, " +
            "landarioDevice TEXT NOT NULL, " +
            "nickname TEXT, " +
            "comType TEXT, " +
            "favorite INTEGER, " +
            "useHome INTEGER, " +
            "status TEXT NOT NULL, " +
            "PRIMARY KEY(rootUuid)" +
            ");";
// table (root_device)

// table (sub_device)
    //column (subUuid) data type TEXT PRIMARY KEY constraint
    //column (type) data type TEXT NOT NULL
    //column (sort) data type TEXT NOT NULL
    //column (value) data type TEXT
    //column (scale) data type TEXT
    //column (precision) data type TEXT
    //column (option1) data type TEXT
    //column (option2) data type TEXT
    //column (subVisible) data type INTEGER
    //column (ifRunvisible) data type INTEGER
    //column (useReporter) data type INTEGER
    //column (rootUuid) data type text NOT NULL
    //column (subOption) data type TEXT
    //column (subGroup) data type TEXT
    //FOREIGN KEY(rootUuid) REFERENCES root_device(rootUuid) ON DELETE CASCADE
    private final String subDeviceTableSql = "CREATE TABLE " + TABLE_SUB_DEVICE +
            " (" +
            "subUuid TEXT PRIMARY KEY, " +
            "type TEXT NOT NULL, " +
            "sort TEXT NOT NULL, " +
            "value TEXT, " +
            "scale TEXT, " +
            "precision TEXT, " +
            "option1 TEXT, " +
            "option2 TEXT, " +
            "subVisible INTEGER, " +
            "ifRunvisible INTEGER, " +
            "useReporter INTEGER, " +
            "rootUuid TEXT NOT NULL, " +
            "subOption TEXT, " +
            "subGroup TEXT, " +
            "FOREIGN KEY(rootUuid) REFERENCES root_device(rootUuid) ON DELETE CASCADE" +
            ");";
// table (sub_device)

// table (scene)
    //column (_id) data type INTEGER
    //column (sceneId) data type TEXT constraint PRIMARY KEY
    //column (name) data type TEXT NOT NULL
    //column (enabled) data type INTEGER
    //column (type) data type INTEGER
    //column (iconPath) data type INTEGER
    //column (regDate) data type TEXT
    //column (isRunning) data type INTEGER
    //column (iconUri) data type TEXT
    private final String sceneTableSql = "CREATE TABLE " + TABLE_SCENE +
            " (" +
            "_id INTEGER, " +
            "sceneId TEXT PRIMARY KEY, " +
            "name TEXT NOT NULL, " +
            "enabled INTEGER, " +
            "type INTEGER, " +
            "iconPath INTEGER, " +
            "regDate TEXT, " +
            "isRunning INTEGER, " +
            "iconUri TEXT" +
            ");";
// table (scene)

// table (scene_detail)
    //column (_id) data type INTEGER PRIMARY KEY
    //column (sceneId) data type TEXT NOT NULL
    //column (rootUuid) data type TEXT NOT NULL
    //column (subUuid) data type TEXT NOT NULL
    //column (sort) data type TEXT NOT NULL
    //column (nickname) data type TEXT
    //column (type) data type TEXT
    //column (value) data type TEXT
    //column (rootDevice) data type TEXT
    //column (landarioDevice) data type TEXT
    private final String sceneDetailTableSql = "CREATE TABLE " + TABLE_SCENE_DETAIL +
            " (" +
            "_id INTEGER PRIMARY KEY," +
            "sceneId TEXT NOT NULL, " +
            "rootUuid TEXT NOT NULL, " +
            "subUuid TEXT NOT NULL, " +
            "sort TEXT NOT NULL, " +
            "nickname TEXT," +
            "type TEXT," +
            "value TEXT," +
            "rootDevice TEXT," +
            "landarioDevice TEXT" +
            ");";
// table (scene_detail)

// table (scene_default)
    //column (landarioDevice) data type TEXT NOT NULL constraint PRIMARY KEY
    //column (awayTime) data type TEXT
    //column (returnTime) data type TEXT
    //column (visitorPhotos) data type TEXT
    //column (bypassCall) data type TEXT
    //column (zone1) data type TEXT
    //column (zone2) data type TEXT
    //column (zone3) data type TEXT
    //column (zone4) data type TEXT
    //column (zone5) data type TEXT
    private final String sceneDefaultTableSql = "CREATE TABLE " + TABLE_SCENE_DEFAULT +
            " (" +
            "landarioDevice TEXT NOT NULL PRIMARY KEY, " +
            "awayTime TEXT, " +
            "returnTime TEXT, " +
            "visitorPhotos TEXT, " +
            "bypassCall TEXT, " +
            "zone1 TEXT, " +
            "zone2 TEXT, " +
            "zone3 TEXT, " +
            "zone4 TEXT, " +
            "zone5 TEXT" +
            ");";
// table (scene_default)

// table (home_cell)
    //column (_id) data type INTEGER PRIMARY KEY
    //column (position) data type INTEGER
    //column (rootUuid) data type TEXT NOT NULL
    //column (nickname) data type TEXT
    //column (pagerPosition) data type INTEGER
    //column (landarioDevice) data type TEXT
    private final String homeCellTableSql = "CREATE TABLE " + TABLE_HOME_CELL +
            " (" +
            "_id INTEGER PRIMARY KEY, " +
            "position INTEGER, " +
            "rootUuid TEXT NOT NULL, " +
            "nickname TEXT, " +
            "pagerPosition INTEGER, " +
            "landarioDevice TEXT" +
            ");";
// table (home_cell)

// table (home_space)
    //column (_id) data type INTEGER PRIMARY KEY
    //column (position) data type INTEGER
    //column (name) data type TEXT
    //column (background) data type TEXT

    private final String homeSpaceTableSql = "CREATE TABLE " + TABLE_HOME_SPACE +
            " (" +
            "_id INTEGER PRIMARY KEY, " +
            "position INTEGER, " +
            "name TEXT, " +
            "background TEXT" +
            ");";
// table (home_space)

    public DatabaseHelper(Context context) {
        // Schema version 3. SQLiteOpenHelper calls onCreate for a file with no schema and
        // onUpgrade when the stored version is lower. Raising this number is what makes onUpgrade
        // run on existing installs.
        super(context, "iphomeiot.db", null, 3);
        this.context = context;
        Log.v();
        // SQLCipher's native libraries have to be loaded before any database is opened. Doing it
        // in the constructor puts it ahead of every getReadableDatabase or getWritableDatabase
        // call on this helper.
        SQLiteDatabase.loadLibs(context);
    }

    /**
     * Runs only when the file has no schema yet. A table added here also has to be added to the
     * drop list in onUpgrade and to DatabaseUtil.deleteAll, or it survives a reset.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.v();
        db.execSQL(accountTableSql);
        db.execSQL(gatewayTableSql);
        db.execSQL(userTableSql);
        // root_device is created before sub_device because sub_device's rootUuid is a foreign key
        // into root_device(rootUuid) with ON DELETE CASCADE.
        db.execSQL(rootDeviceTableSql);
        db.execSQL(subDeviceTableSql);
        db.execSQL(sceneTableSql);
        db.execSQL(sceneDetailTableSql);
        db.execSQL(sceneDefaultTableSql);
        db.execSQL(homeCellTableSql);
        db.execSQL(homeSpaceTableSql);
    }

    /**
     * Any exception from an ALTER step drops all ten tables and rebuilds them through onCreate, so
     * a failed migration leaves an empty database at the new version rather than a partly altered
     * schema. Every step whose version is above the stored one runs, in order, within one call.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.v();
        Log.i("oldVersion="+oldVersion);
        Log.i("newVersion="+newVersion);
        try {
            if(oldVersion < 2) {
                // Only files older than version 2 reach this step, which adds fcmToken to account.
                db.execSQL("ALTER TABLE " + TABLE_ACCOUNT + " ADD COLUMN fcmToken string;");
            }
            if(oldVersion < 4) {
                // Rows already in root_device take the column default instead of null when the
                // column is added.
                db.execSQL("ALTER TABLE " + TABLE_ROOT_DEVICE + " ADD COLUMN status TEXT DEFAULT '';");
            }
        }catch(Exception e) {
            // IF EXISTS keeps the drop from throwing when a table is missing, for example when the
            // failure happened on a partly built file.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_ACCOUNT);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_GATEWAY);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_ROOT_DEVICE);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SUB_DEVICE);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCENE);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCENE_DETAIL);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCENE_DEFAULT);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_HOME_CELL);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_HOME_SPACE);

            // Recreates every table at the current definitions, so each column declared in the
            // CREATE strings exists again, with no rows.
            onCreate(db);
        }
    }

    /**
     * SQLite leaves foreign keys off by default, and the setting belongs to each connection, so it
     * is switched on every time a connection is configured. Without it, deleting a root_device row
     * would not cascade to its sub_device rows, and sub_device inserts would not be checked
     * against root_device(rootUuid).
     */
    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // A read-only connection is left unchanged. It makes no deletes for the cascade to act on.
        if (!db.isReadOnly()) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                db.execSQL("PRAGMA foreign_keys=ON");
            } else {
                db.setForeignKeyConstraintsEnabled(true);
            }
        }
    }
}
