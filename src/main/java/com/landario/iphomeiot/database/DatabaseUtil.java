/*
 * Clears the provider's tables through the ContentResolver and rebuilds the home_space rows
 * directly in the encrypted database. deleteAll empties every table and cancels one notification.
 * delete empties the tables it is given and reseeds home_space whenever that table's URI is among
 * them. initHomeSpace writes one named default row plus placeholder rows, one row for each entry
 * in Constant.homeSpaceBg.
 */
package com.landario.iphomeiot.database;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.landario.common.CmxSecure;
import com.landario.common.Constant;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.data.GatewayData;
import com.landario.iphomeiot.data.HomeCellData;
import com.landario.iphomeiot.data.HomeSpaceData;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SceneData;
import com.landario.iphomeiot.data.SceneDefaultData;
import com.landario.iphomeiot.data.SceneDetailData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.iphomeiot.data.UserData;

import net.sqlcipher.database.SQLiteDatabase;

public class DatabaseUtil {

    public DatabaseUtil() {
    }

    /**
     * Each delete goes through the provider, so observers are notified. Unlike delete, this does
     * not reseed home_space, which stays empty until initHomeSpace runs.
     */
    public static void deleteAll(Context context) {
        context.getContentResolver().delete(AccountData.Columns.CONTENT_URI, null, null);
        context.getContentResolver().delete(GatewayData.Columns.CONTENT_URI, null, null);
        context.getContentResolver().delete(UserData.Columns.CONTENT_URI, null, null);
        context.getContentResolver().delete(RootDeviceData.Columns.CONTENT_URI, null, null);
        context.getContentResolver().delete(SubDeviceData.Columns.CONTENT_URI, null, null);
        context.getContentResolver().delete(SceneDefaultData.Columns.CONTENT_URI, null, null);
        context.getContentResolver().delete(SceneData.Columns.CONTENT_URI, null, null);
        context.getContentResolver().delete(SceneDetailData.Columns.CONTENT_URI, null, null);
        context.getContentResolver().delete(HomeCellData.Columns.CONTENT_URI, null, null);
        context.getContentResolver().delete(HomeSpaceData.Columns.CONTENT_URI, null, null);

        NotificationManager notMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notMgr.cancel(Constant.NOTI_ID_CALL_SERVICE);
    }

    public static void delete(Context context, final Uri[] contentArray) {
        for (Uri contentUri : contentArray) {
            context.getContentResolver().delete(contentUri, null, null);

            // equals compares the whole URI, so only the exact home_space table URI triggers
            // reseeding; a home_space/# row URI does not.
            if (contentUri.equals(HomeSpaceData.Columns.CONTENT_URI))
                DatabaseUtil.initHomeSpace(context);
        }
    }

    public static void initHomeSpace(Context context) {
        // Uses its own helper instance rather than the provider's, and closes the database it
        // opened at the end.
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        SQLiteDatabase db = databaseHelper.getWritableDatabase(CmxSecure.getInstance().getDatabaseKey());

        // The first row gets position 0, the first background and the default name.
        String insertId = DatabaseUtil.buildHomeSpaceInsert(context, 0, Constant.homeSpaceBg[0],
                context.getString(R.string.home_space_name_default));
        db.execSQL(insertId);

        // The loop runs length - 1 times, so a homeSpaceBg of 4 entries yields 1 default row plus
        // 3 rows with position -1 and empty name and background, 4 in total. An empty array throws
        // at homeSpaceBg[0] before any row is written.
        for (int i = 0; i < Constant.homeSpaceBg.length - 1; i++) {
            String insert = "INSERT INTO home_space(position, name, background) VALUES " +
                    "(-1, '', '');";
            db.execSQL(insert);
        }
        db.close();
    }

    private static String buildHomeSpaceInsert(Context context, int pos, int Id, String name) {
        Resources resources = context.getResources();
        Uri uri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(resources.getResourcePackageName(Id))
                .appendPath(resources.getResourceTypeName(Id))
                .appendPath(resources.getResourceEntryName(Id))
                .build();

        String values = "(" + pos + ", '" + name + "', '" + uri.toString()+ "')" + ";";
        String insert = "INSERT INTO home_space(position, name, background) VALUES " +
                values;

        return insert;
    }
}
