package com.oroinc.net.ftp;

/**
 * Replacement for NetComponents' (com.oroinc) FTPReply, not served: hands on to Apache commons-net.
 */
public final class FTPReply {

    private FTPReply() {
    }

    public static boolean isPositiveCompletion(int reply) {
        return org.apache.commons.net.ftp.FTPReply.isPositiveCompletion(reply);
    }
}
