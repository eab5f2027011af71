/*
 * Holds what CgpParser.cgp returns; its public fields start at type 0 and a null cctv, so a result
 * nobody touched means there is nothing to act on.
 */
package com.landario.protocol.cgp;

/**
 * What CgpParser.cgp found in one message. type is Cgp.TYPE_DEVICE_ADD (1), Cgp.TYPE_CCTV_LIST (2),
 * Cgp.TYPE_ACCOUNT_INIT (3), or 0 for anything the caller need not act on.
 */
public class CgpResult {
    public int type = 0;
    /**
     * For TYPE_CCTV_LIST: the cgp object as JSON text, holding the "cctv" and "door" arrays.
     */
    public String cctv = null;

    @Override
    public String toString() {
        return "CgpResult type=" + type + ", cctv=" + cctv;
    }
}
