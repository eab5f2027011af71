package com.landario.common;

import android.content.Context;

import java.util.Map;

/**
 * Encrypted preferences by key, in the default file or in a named one.
 */
public class CmxAesPreferences {

    private static CmxAesSharedPreferences get(Context context, String name) {
        return new CmxAesSharedPreferences(context, context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getBoolean(context, Constant.NAME_DEFAULT, key, defValue);
    }

    public static boolean getBoolean(Context context, String name, String key, boolean defValue) {
        return get(context, name).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        setBoolean(context, Constant.NAME_DEFAULT, key, value);
    }

    public static void setBoolean(Context context, String name, String key, boolean value) {
        get(context, name).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getString(context, Constant.NAME_DEFAULT, key, defValue);
    }

    public static String getString(Context context, String name, String key, String defValue) {
        return get(context, name).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        setString(context, Constant.NAME_DEFAULT, key, value);
    }

    public static void setString(Context context, String name, String key, String value) {
        get(context, name).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String name, String key) {
        get(context, name).edit().remove(key).apply();
    }

    public static Map<String, ?> getAll(Context context, String name) {
        return get(context, name).getAll();
    }
}
