package com.landario.ipiot.data;

/**
 * Holds the database and secret keys, read once from the native securekey library.
 */
public class SecretData {
    // Native 함수 정의
    public native String jniDatabaseKey();
    public native String jniSecretKey();
    static {
        // Runs at class load, so the library is loaded before the constructor calls the native
        // methods.
        System.loadLibrary("securekey");
    }

    /**
     * volatile lets the double-checked init in getInstance publish a fully built instance.
     */
    private static volatile SecretData instance;

    public static SecretData getInstance() {
        if (instance == null) {
            synchronized (SecretData.class) {
                if (instance == null)
                    instance = new SecretData();
            }
        }

        return instance;
    }

    private SecretData() {
        databaseKey = jniDatabaseKey();
        secretKey = jniSecretKey();
    }

    private int recordId = -1;
    private String secretKey = "";
    private String databaseKey = "";


    public String getSecretKey() {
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
        return "\nSecretData is" +
                "\nid : " + recordId +
                "\nsecretKey : " + secretKey +
                "\ndatabaseKey : " + databaseKey + "\n";
    }
}
