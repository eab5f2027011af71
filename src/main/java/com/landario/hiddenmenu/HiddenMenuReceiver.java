/*
 * Handles the dial-pad secret-code broadcast, whose dialed code arrives as the data URI's host;
 * one fixed code opens HiddenMenuActivity.
 */
package com.landario.hiddenmenu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.landario.common.Log;

public class HiddenMenuReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i("action="+action);
        if (action.equals("android.provider.Telephony.SECRET_CODE")) {
            String host = intent.getData().getHost();
            Log.i("host="+host);
            if( host.equals("18002") ) {
                Intent i = new Intent(context, HiddenMenuActivity.class);
                // NEW_TASK is required when starting from a receiver's context; CLEAR_TASK leaves
                // the menu alone in its task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(i);
            }
        }
    }
}
