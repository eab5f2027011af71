package com.landario.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.security.SecureRandom;

/**
 * Stand-in for Google Play services on the device (the system app that hands out FCM registration
 * tokens; Robolectric's device has none): the package com.google.android.gms with the permission
 * and token-request receiver that firebase-iid looks for, answering each token request with the
 * token of this install (random, made once per process). It reaches no Google server.
 */
public final class GooglePlayServices {
    private static final String GMS = "com.google.android.gms";
    private static final String TOKEN_REQUEST = "com.google.iid.TOKEN_REQUEST";

    private GooglePlayServices() {
    }

    /** Installs the package on the device and starts answering token requests. */
    public static void install(Application app) {
        PackageInfo gms = new PackageInfo();
        gms.packageName = GMS;
        gms.versionCode = 11_000_000;
        gms.requestedPermissions = new String[] {"com.google.android.c2dm.permission.SEND"};
        gms.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(gms);
        ComponentName receiver = new ComponentName(GMS, GMS + ".gcm.GcmReceiver");
        shadowOf(app.getPackageManager()).addReceiverIfNotPresent(receiver);
        shadowOf(app.getPackageManager()).addIntentFilterForReceiver(receiver, new IntentFilter(TOKEN_REQUEST));

        // Play services gets the registration token from the FCM server; here no request leaves
        // the process, and every answer is the request's kid extra followed by the one random
        // suffix drawn in this install() call.
        final String token = "host-token-" + Long.toHexString(new SecureRandom().nextLong());
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent request) {
                Messenger replyTo = request.getParcelableExtra("google.messenger");
                Message reply = Message.obtain();
                reply.obj = new Intent("com.google.android.c2dm.intent.REGISTRATION")
                        .putExtra("registration_id", request.getStringExtra("kid") + token);
                System.out.println("[host] Google Play services hands out the FCM token");
                try {
                    replyTo.send(reply);
                } catch (RemoteException e) {
                    throw new IllegalStateException(e);
                }
            }
        }, new IntentFilter(TOKEN_REQUEST), Context.RECEIVER_EXPORTED);
    }
}
