/*
 * Builds a device identifier string from the Android ID and build time.
 */
package com.landario.uc.tools;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.landario.uc.Log;

import java.util.UUID;

public class DeviceTool {

    public static String getDeviceUUID(final Context context) {
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The Android ID hash becomes the high 64 bits and Build.TIME the low 64 bits.
        UUID deviceUuid = new UUID(androidId.hashCode(), Build.TIME);
        Log.i("Device UUID : " + deviceUuid.toString());
        return deviceUuid.toString();
    }
}
