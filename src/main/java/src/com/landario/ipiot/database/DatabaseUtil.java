/*
 * Clears the encrypted database by writing to it directly through a new DatabaseHelper, without
 * going through DatabaseProvider, and reseeds the home_space table. Each method opens the database
 * with the key from SecretData and closes it when done.
 */
package com.landario.ipiot.database;

import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;

import com.landario.ipiot.R;
import com.landario.ipiot.data.SecretData;
import com.landario.uc.Log;

import net.sqlcipher.database.SQLiteDatabase;

public class DatabaseUtil {
    /**
     * Empties all ten tables and closes the database, then cancels the app notification with this
     * fixed id.
     */
    public static void deleteAll(Context context) {
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase(SecretData.getInstance().getDatabaseKey());

        db.delete(DatabaseHelper.TABLE_ACCOUNT, null, null);
        db.delete(DatabaseHelper.TABLE_GATEWAY, null, null);
        db.delete(DatabaseHelper.TABLE_USER, null, null);
        db.delete(DatabaseHelper.TABLE_ROOT_DEVICE, null, null);
        db.delete(DatabaseHelper.TABLE_SUB_DEVICE, null, null);
        db.delete(DatabaseHelper.TABLE_SCENE, null,null);
        db.delete(DatabaseHelper.TABLE_SCENE_DETAIL, null,null);
        db.delete(DatabaseHelper.TABLE_SCENE_DEFAULT, null,null);
        db.delete(DatabaseHelper.TABLE_HOME_CELL, null,null);
        db.delete(DatabaseHelper.TABLE_HOME_SPACE, null,null);
        db.close();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(900001);
    }

    public static void delete(Context context, String[] tables) {
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase(SecretData.getInstance().getDatabaseKey());

        // The first table that fails stops the loop and is logged. Tables later in the array are
        // left untouched.
        try {
            for(String table : tables)
                db.delete(table, null, null);
        }catch (Exception e) {
            Log.e();
        }
        db.close();

        // Runs after every call, even when the loop failed or tables did not include home_space.
        // In that case the six seed rows are added on top of the existing ones.
        initHomeSpace(context);
    }

    /**
     * Seeds home_space with one named space at position 0, using the default name string and a
     * background resource URI. It then adds five placeholder rows at position -1 with empty name
     * and background. The _id values are assigned by SQLite in insertion order.
     */
    public static void initHomeSpace(Context context) {
        // default background resource of the first home space
        Uri defaultUri = Uri.parse("android.resource://" + context.getPackageName() + "/2131755013");

        String values = "(0, '" + context.getString(R.string.home_space_name_default) + "', '" + defaultUri.toString() + "');";
        SQLiteDatabase db = new DatabaseHelper(context).getWritableDatabase(SecretData.getInstance().getDatabaseKey());
        db.execSQL("INSERT INTO home_space(position, name, background) VALUES " + values);
        db.execSQL("INSERT INTO home_space(position, name, background) VALUES " + "(-1, '', '');");
        db.execSQL("INSERT INTO home_space(position, name, background) VALUES " + "(-1, '', '');");
        db.execSQL("INSERT INTO home_space(position, name, background) VALUES " + "(-1, '', '');");
        db.execSQL("INSERT INTO home_space(position, name, background) VALUES " + "(-1, '', '');");
        db.execSQL("INSERT INTO home_space(position, name, background) VALUES " + "(-1, '', '');");
        db.close();
    }
}
