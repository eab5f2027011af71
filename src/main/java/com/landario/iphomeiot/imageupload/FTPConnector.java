/*
 * Wraps an FTP client for sending local files to a fixed remote directory. Callers are expected to
 * call connect, then login, then one of the upload methods on the same instance, all
 * synchronously. They finish with logout and disconnect, which run on AsyncTask background threads
 * and only log their outcome. Each step returns or logs failure instead of throwing, so the caller
 * must check the booleans before going on.
 */
package com.landario.iphomeiot.imageupload;

import android.os.AsyncTask;

import com.landario.common.Log;
import com.oroinc.net.ftp.FTP;
import com.oroinc.net.ftp.FTPClient;
import com.oroinc.net.ftp.FTPReply;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FTPConnector {
    private String host;
    private int port;
    private String username;
    private String password;

    /**
     * Created once in the constructor and shared by the inner tasks and every public method.
     */
    private FTPClient client = null;

    /**
     * Logs out on a background thread; a null client or an I/O error gives a logged false.
     */
    class LogoutTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(final Void... param) {
            boolean result = false;

            try {
                result = client.logout();

            } catch (NullPointerException | IOException e) {
                Log.e(e);
            }

            return result;
        }

        @Override
        protected void onPostExecute(final Boolean result) {
            super.onPostExecute(result);

            Log.d("logout=" + result);
        }
    }

    /**
     * Closes the connection on a background thread, logging any error instead of passing it on.
     */
    class DisconnectTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(final Void... param) {
            try {
                client.disconnect();
                Log.d("ftp disconnect");
            } catch (NullPointerException | IOException e) {
                Log.e(e);
            }

           return null;
        }
        @Override
        protected void onPostExecute(final Void result) {
            super.onPostExecute(result);
        }
    }

    public FTPConnector(final String _host, final int _port, final String _username, final String _password) {
        this.host = _host;
        this.port = _port;
        this.username = _username;
        this.password = _password;

        this.client = new FTPClient();

        // Turns off the client's check that data connections come from the same host as the
        // control connection.
        this.client.setRemoteVerificationEnabled(false);
    }

    /**
     * Returns true only for a positive completion reply code; a negative reply or an I/O error
     * leaves the client disconnected and returns false.
     */
    public boolean connect() {
        boolean result = false;

        try {
            this.client.connect(this.host, this.port);
            final int reply = this.client.getReplyCode();
            Log.d("reply=" + reply);

            if (!FTPReply.isPositiveCompletion(reply)) {
                this.client.disconnect();
                Log.d("connect fail.");
            } else {
                result = true;
            }
        } catch (IOException e) {
            if (this.client.isConnected()) {
                try {
                    this.client.disconnect();
                } catch (final IOException _e) {
                    Log.d("connect : " + _e.getMessage());
                }
            }
        }

        return result;
    }

    /**
     * Binary type is set only after a successful login, so files are sent byte for byte.
     */
    public boolean login() {
        boolean result = false;

        try {
            result = this.client.login(this.username, this.password);

            if (result) {
                this.client.setFileType(FTP.BINARY_FILE_TYPE);
            }
        } catch (IOException e) {
            Log.d("login : " + e.getMessage());
        }

        return result;
    }
    /**
     * Returns before the disconnect has happened.
     */
    public void disconnect() {
        new DisconnectTask().execute();
    }
    public void logout() {
        new LogoutTask().execute();
    }
    /**
     * Sends the file as filename under a fixed remote directory using the client's current
     * transfer mode; a missing file shows up as a logged FileNotFoundException and a false result.
     */
    public boolean uploadFile(final File file, final String filename) {
        boolean result                       = false;
        InputStream input                    = null;

        try {
            input = new FileInputStream(file);
            this.client.changeWorkingDirectory("/mnt/sdcard/cmxBackground");

            result = this.client.storeFile(filename, input);
        } catch (SecurityException | IOException e) {
            Log.e(e);
        }
        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
                Log.e(e);
            }
        }
        return result;
    }
    /**
     * Performs the same upload as uploadFile, but first checks that the file exists and switches
     * to passive mode, where the client opens the data connection, before storing. The bytes are
     * sent unchanged, and the stream is closed in finally even if the store throws.
     */
    public boolean uploadBitmapToJpeg(final File file, final String filename) {
        boolean result = false;

        if (file.exists() == false) {
            return result;
        }

        InputStream input = null;

        try {
            input = new FileInputStream(file);
            // passive + binary
            this.client.enterLocalPassiveMode();
            this.client.changeWorkingDirectory("/mnt/sdcard/cmxBackground");
            result = this.client.storeFile(filename, input);
        } catch (IOException | SecurityException e) {
            Log.e(e);
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                Log.e(e);
            }
        }

        return result;
    }
}
