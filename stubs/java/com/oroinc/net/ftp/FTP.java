package com.oroinc.net.ftp;

/**
 * Replacement for NetComponents' (com.oroinc) FTP, not served: the constant callers use, from
 * Apache commons-net.
 */
public class FTP {

    public static final int BINARY_FILE_TYPE = org.apache.commons.net.ftp.FTP.BINARY_FILE_TYPE;
}
