/*
 * Wraps one Apache commons-net FTPClient and forwards every call to it unchanged, passing back its
 * results and its IOExceptions.
 */
package com.oroinc.net.ftp;

import java.io.IOException;
import java.io.InputStream;

/**
 * Replacement for NetComponents' (com.oroinc) FTPClient, not served: the members callers use,
 * handed on to Apache commons-net's FTPClient.
 */
public class FTPClient extends FTP {

    private final org.apache.commons.net.ftp.FTPClient client = new org.apache.commons.net.ftp.FTPClient();

    public void setRemoteVerificationEnabled(boolean enable) {
        client.setRemoteVerificationEnabled(enable);
    }

    public void connect(String hostname, int port) throws IOException {
        client.connect(hostname, port);
    }

    public int getReplyCode() {
        return client.getReplyCode();
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public void disconnect() throws IOException {
        client.disconnect();
    }

    public boolean login(String username, String password) throws IOException {
        return client.login(username, password);
    }

    public boolean logout() throws IOException {
        return client.logout();
    }

    public boolean setFileType(int fileType) throws IOException {
        return client.setFileType(fileType);
    }

    public void enterLocalPassiveMode() {
        client.enterLocalPassiveMode();
    }

    public boolean changeWorkingDirectory(String pathname) throws IOException {
        return client.changeWorkingDirectory(pathname);
    }

    public boolean storeFile(String remote, InputStream local) throws IOException {
        return client.storeFile(remote, local);
    }
}
