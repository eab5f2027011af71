package com.britedor.nme;

/**
 * Stand-in for the NableMediaEngine SDK's address helper (the SDK cannot be had).
 */
public class Utility {
    /**
     * An IPv4 address held in an int with its first byte lowest, as Android's WifiInfo gives it.
     */
    public static String intIpToStringIp(int ip) {
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >>> 24) & 0xff);
    }
}
