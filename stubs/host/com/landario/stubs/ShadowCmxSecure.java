package com.landario.stubs;

import android.content.Context;

import com.landario.common.CmxSecure;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;

/**
 * Stand-in for the native securekey library (a device-bound library that cannot be had): holds no
 * key of its own but makes a random one per install, kept in the app's private files, so data
 * encrypted with it stays readable within the install and the hidden-menu gate stays closed.
 */
@Implements(CmxSecure.class)
public class ShadowCmxSecure {

    @Implementation
    protected static void __staticInitializer__() {
        // no native library to load
    }

    @Implementation
    protected String jniDatabaseKey() {
        return installKey("securekey_db");
    }

    @Implementation
    protected String jniSecretKey() {
        return installKey("securekey_secret");
    }

    private static synchronized String installKey(String name) {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), name);
        try {
            if (!file.exists()) {
                byte[] random = new byte[32];
                new SecureRandom().nextBytes(random);
                Files.write(file.toPath(), String.format("%064x", new BigInteger(1, random)).getBytes(StandardCharsets.UTF_8));
            }
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
