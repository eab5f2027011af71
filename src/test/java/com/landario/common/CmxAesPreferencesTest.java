/*
 * Checks CmxAesPreferences against the real SharedPreferences that Robolectric provides. Values
 * written through it read back as the same strings and booleans, and the default file holds
 * neither the key nor the value in readable form. Two writes of one value under different keys are
 * stored as different text. remove and Constant.initPreference take values away, so reads fall
 * back to their defaults.
 */
package com.landario.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CmxAesPreferencesTest {

    /**
     * The Robolectric application, so every call in a test reads and writes the same preference
     * files.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void keepsValuesAcrossInstancesAndStoresNoPlainText() {
        // The overloads without a file name are the ones the scan of Constant.NAME_DEFAULT below
        // checks, so they are expected to write into that file.
        CmxAesPreferences.setString(context, "pw_lock", "4821");
        CmxAesPreferences.setBoolean(context, "DeviceFavorite", "root-1", true);

        assertEquals("4821", CmxAesPreferences.getString(context, "pw_lock", ""));
        assertTrue(CmxAesPreferences.getBoolean(context, "DeviceFavorite", "root-1", false));
        // getAll hands back the plain key "root-1" with a Boolean, so reading turns the stored
        // text back into typed values.
        Map<String, ?> favorites = CmxAesPreferences.getAll(context, "DeviceFavorite");
        assertEquals(Boolean.TRUE, favorites.get("root-1"));

        SharedPreferences raw = context.getSharedPreferences(Constant.NAME_DEFAULT, Context.MODE_PRIVATE);
        // Every raw key and the string form of every raw value are checked, so both key and value
        // have to be transformed before they are written.
        for (Map.Entry<String, ?> entry : raw.getAll().entrySet()) {
            assertFalse(entry.getKey().contains("pw_lock"));
            assertFalse(String.valueOf(entry.getValue()).contains("4821"));
        }

        // two scenes with the same icon: equal values are stored differently
        CmxAesPreferences.setString(context, "SceneIconUri", "scene-1", "content://icon");
        CmxAesPreferences.setString(context, "SceneIconUri", "scene-2", "content://icon");
        assertEquals("content://icon", CmxAesPreferences.getString(context, "SceneIconUri", "scene-2", ""));
        assertEquals(2, new HashSet<>(context.getSharedPreferences("SceneIconUri", Context.MODE_PRIVATE).getAll().values()).size());
    }

    @Test
    public void removeAndClearDropValues() {
        CmxAesPreferences.setString(context, "SceneIconUri", "scene-1", "content://icon");
        CmxAesPreferences.remove(context, "SceneIconUri", "scene-1");
        // After remove the key reads as absent, so the caller's default "none" comes back.
        assertEquals("none", CmxAesPreferences.getString(context, "SceneIconUri", "scene-1", "none"));

        CmxAesPreferences.setBoolean(context, "auto_login", true);
        // initPreference has to clear what was stored through CmxAesPreferences in the default
        // file: auto_login was set true and must now read as the default false.
        Constant.initPreference(context);
        assertFalse(CmxAesPreferences.getBoolean(context, "auto_login", false));
    }
}
