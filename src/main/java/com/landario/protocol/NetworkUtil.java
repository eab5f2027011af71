/*
 * Reads the active network through ConnectivityManager and reports its type or whether it is
 * connected. Both public checks use getActiveNetworkInfo, so a missing system service and having
 * no active network give the same answer.
 */
package com.landario.protocol;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Active network checks.
 */
public class NetworkUtil {

    /**
     * Type of the active network: ConnectivityManager.TYPE_MOBILE (0), TYPE_WIFI (1), and so on,
     * or -1 when there is none.
     */
    public static int getActiveNetwork(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Here -1 stands for a null manager as well as for no active network.
        return info == null ? -1 : info.getType();
    }

    /**
     * True when an active network is connected.
     */
    public static boolean getConnectivityStatus(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // An active network that is still connecting counts as false.
        return info != null && info.isConnected();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The null guard keeps a missing connectivity service from throwing and treats it as "no
        // network".
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
