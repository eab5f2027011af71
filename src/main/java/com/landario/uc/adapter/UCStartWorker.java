/*
 * Background work that picks a local IP address from the active network, starts the client SDK
 * with it, and then asks for registration through a broadcast. Wi-Fi uses the Wi-Fi address.
 * Mobile data uses the last address in the list. Any other network type, or no network at all,
 * gives an empty string. The broadcast is sent only when the SDK start returns true and the phone
 * state permission has been granted.
 */
package com.landario.uc.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.core.content.PermissionChecker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.landario.uc.Log;
import com.landario.uc.tools.LocalIpAddress;
import com.britedor.alllink.AllLinkClientSdk;

import java.util.ArrayList;

public class UCStartWorker extends Worker {
    private Context context;

    public UCStartWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        this.context = context;
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d();
        // Every branch below sets a string except the Wi-Fi lookup, which may yield null. A null
        // value skips the SDK start entirely.
        String localIP = null;

        ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // connected to the internet
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI && activeNetwork.isConnectedOrConnecting()) {
                // connected to wifi
                localIP = LocalIpAddress.getSingleton().getWifiAddress(context);
                Log.w("wifi localIP="+localIP);
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE && activeNetwork.isConnectedOrConnecting()) {
                // connected to the mobile provider's data plan
                ArrayList<String> mobile = LocalIpAddress.getSingleton().getMobileAddress(context);
                // If several mobile addresses are returned, the last one is used. An empty list
                // gives an empty string, as when offline.
                if(mobile.size() > 1) {
                    localIP = mobile.get(mobile.size() - 1);
                }
                else {
                    localIP = mobile.isEmpty() ? "" : mobile.get(0);
                }

                Log.w("mobile localIP="+localIP);
            }else {
                // network offline
                Log.w("network offline.");
                // Reached for network types other than Wi-Fi or mobile, and for a Wi-Fi or mobile
                // network that is neither connected nor connecting.
                localIP = "";
            }
        } else {
            Log.w("network error.");
            localIP = "";
        }

        if(localIP != null) {
            // The start is attempted even with an empty address. Only a true result leads on to
            // the registration broadcast.
            if(AllLinkClientSdk.getSingleton().start(localIP)) {
                Log.d("start sdk");
                // Without READ_PHONE_STATE the SDK stays started but no registration is requested.
                if(PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PermissionChecker.PERMISSION_GRANTED) {
                    context.sendBroadcast(new Intent("com.landario.uc.call.START_REGISTER"));
                }
            }
        }

        // Success is reported whatever happened above, so WorkManager does not retry this work.
        return Result.success();
    }
}
