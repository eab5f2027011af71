/*
 * Loads the native library securekey, then a lazily built singleton asks it once for two key
 * strings and keeps them in fields that the getters return and the setters replace. getInstance
 * uses double-checked locking on the volatile field, so concurrent first callers build only one
 * instance.
 */
package com.landario.common;

public class CmxSecure {
    // Native 함수 정의
    public native String jniDatabaseKey();
    public native String jniSecretKey();
    static {
        // This must run before the constructor calls the native methods, otherwise they cannot
        // link.
        System.loadLibrary("securekey");
    }

    private static volatile CmxSecure instance;

    public static CmxSecure getInstance() {
        if (instance == null) {
            synchronized (CmxSecure.class) {
                if (instance == null)
                    instance = new CmxSecure();
            }
        }

        return instance;
    }

    private CmxSecure() {
        databaseKey = jniDatabaseKey();
        secretKey = jniSecretKey();
    }

    private int recordId = -1;
    private String secretKey = "";
    private String databaseKey = "";


    public String getSecureKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getDatabaseKey() {
        return databaseKey;
    }

    public void setDatabaseKey(String databaseKey) {
        this.databaseKey = databaseKey;
    }

    @Override
    public String toString() {
        return "\nCmxSecure is" +
                "\nid : " + recordId +
                "\nsecretKey : " + secretKey +
                "\ndatabaseKey : " + databaseKey + "\n";
    }
}
