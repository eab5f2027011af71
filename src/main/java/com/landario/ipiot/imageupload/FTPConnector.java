/*
 * Wraps one `FTPClient` for a single server and runs the upload sequence: connect, log in and
 * switch to binary mode, store files in a fixed remote directory, then log out and disconnect.
 * Callers must keep that order, since `login` and the uploads use the connection opened by
 * `connect`. Each method catches its errors, logs them and reports false instead of throwing. The
 * two upload methods stream a local file the same way; `uploadBitmapToJpeg` additionally returns
 * false at once when the file does not exist.
 */
package com.landario.ipiot.imageupload;

import android.util.Log;

import com.oroinc.net.ftp.FTP;
import com.oroinc.net.ftp.FTPClient;
import com.oroinc.net.ftp.FTPReply;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FTPConnector {

    private final String TAG = FTPConnector.class.getSimpleName();

    /**
     * Per-instance settings, read by this instance's connect and login.
     */
    private String host;
    private String user;
    private String password;
    private int port;

    private FTPClient client;

    public FTPConnector(String host, int port, String user, String password) {
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;

        // One client is created per connector and reused by every call on it.
        client = new FTPClient();
        // 리모트 어드레스 체크(Remote verification)를 사용하지 않도록 설정한다.
        client.setRemoteVerificationEnabled(false);
    }

    // 접속
    public boolean connect() {
        try {
            client.connect(host, port);
            // `connect` can return without an exception even when the server refuses, so the reply
            // code decides. Any reply that is not a positive completion disconnects and returns
            // false.
            int reply = client.getReplyCode();
            if (!FTPReply.isPositiveCompletion(reply)) {
                client.disconnect();
                Log.d(TAG, "connect fail.");
                return false;
            }
        } catch (IOException e) {
            // After an exception, disconnect is attempted only if the socket actually opened.
            if (client.isConnected()) {
                try {
                    client.disconnect();
                } catch (IOException ex) {
                    Log.d(TAG, "connect " + ex.getMessage());
                }
            }
            return false;
        }
        return true;
    }

    // 로그인
    public boolean login() {
        boolean result = false;
        try {
            // Rejected credentials return false without an exception. Binary mode is set only
            // after a successful login, and keeps image bytes unchanged in transfer.
            result = client.login(user, password);

            if (result) {
                // 파일 형식을 Binary로 설정 (2:Binary 0:ASCII)
                client.setFileType(FTP.BINARY_FILE_TYPE);
            }

        } catch (IOException e) {
            Log.d(TAG, "login : " + e.getMessage());
        }

        return result;
    }


    // 접속끊기
    public void disconnect() {
        try {
            // Exceptions, including those from calling this while not connected, are logged rather
            // than thrown.
            client.disconnect();
        } catch (Exception e) {
            Log.d(TAG, "disconnect : " + e.getMessage());
        }
    }

    // 로그아웃
    public boolean logout() {
        boolean result = false;
        try {
            result = client.logout();
        } catch (Exception e) {
            Log.d(TAG, "logout : " + e.getMessage());
        }
        return result;
    }

    // 파일 업로드
    public boolean uploadFile(File file, String saveFileName) {
        boolean result = false;
        FileInputStream ftpFileStream = null;
        try {
            ftpFileStream = new FileInputStream(file);
            // The result of the directory change is not checked; only `storeFile` decides the
            // return value.
            client.changeWorkingDirectory("/mnt/sdcard/cmxBackground");
            result = client.storeFile(saveFileName, ftpFileStream);
        } catch (Exception e) {
            Log.d(TAG, "uploadFile : " + e.getMessage());
        } finally {
            // The stream is closed whether the store succeeds or throws. It stays null if opening
            // the local file failed.
            if (ftpFileStream != null) {
                try {
                    ftpFileStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public boolean uploadBitmapToJpeg(File file, String saveFileName) {
        // The existence check happens before any network call; after it, the upload works exactly
        // like `uploadFile`.
        if (!file.exists()) {
            return false;
        }
        boolean result = false;
        FileInputStream ftpFileStream = null;
        try {
            ftpFileStream = new FileInputStream(file);
            client.changeWorkingDirectory("/mnt/sdcard/cmxBackground");
            result = client.storeFile(saveFileName, ftpFileStream);
        } catch (Exception e) {
            Log.d(TAG, "uploadFile : " + e.getMessage());
        } finally {
            if (ftpFileStream != null) {
                try {
                    ftpFileStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }
}
