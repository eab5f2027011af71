/*
 * Routes call-state broadcasts to a UCCallActivity that it holds weakly. INCALL clears the
 * validation check and first-data stops the progress indicator. A received message is passed on,
 * and INCOMMING is ignored. DISCONNECT, or a phone state of ringing or off-hook, finishes the
 * activity.
 */
package com.landario.uc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.landario.uc.Log;
import com.landario.uc.act.UCCallActivity;

import java.lang.ref.WeakReference;

public class UCCallUIBroadcastReceiver extends BroadcastReceiver {

	public final static String ACTION_PHONE_STATE = "android.intent.action.PHONE_STATE";
	/**
	 * Weak, so a finished activity can be collected while this receiver is still registered.
	 */
	private WeakReference<UCCallActivity> activityRef;
	
	public UCCallUIBroadcastReceiver(UCCallActivity activity) {
		activityRef = new WeakReference<UCCallActivity>(activity);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		UCCallActivity activity = activityRef.get();
		String action = intent.getAction();
		Log.i("action="+action);
		if(action.equalsIgnoreCase("com.landario.uc.call.INCOMMING")) {
			// 수신 상태는 별도 처리 없음
		}
		else if(action.equalsIgnoreCase("com.landario.uc.call.INCALL")) {
			activity.clearValidationCheck();
		}
		else if(action.equalsIgnoreCase("com.landario.uc.call.DISCONNECT")) {
			activity.finish();
		}
		else if (action.equalsIgnoreCase(ACTION_PHONE_STATE)) {
			String stateStr = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
			// Only ringing or off-hook close the activity. An idle state, or a missing one, leaves
			// it open.
			if (TelephonyManager.EXTRA_STATE_RINGING.equals(stateStr) || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(stateStr)) {
				activity.finish();
			}
		}else if(action.equalsIgnoreCase("com.landario.uc.call.FIRST_DATA_REVEICED")) {
			
			activity.stopProgress();
		}
		else if(action.equalsIgnoreCase("com.landario.uc.call.RECEIVED_MESSAGE")) {
			// Reads the same "intent_call_messsage" key spelling that the SEND_MESSAGE handler in
			// UCBroadcastReceiver uses.
			activity.receivedMessage(intent.getExtras().getString("intent_call_messsage"));
		}
	}
	
}
