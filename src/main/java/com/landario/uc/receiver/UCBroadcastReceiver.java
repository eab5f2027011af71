/*
 * Turns broadcasts into calls on a UCService that it holds only weakly. A connectivity change
 * leads either to a UC restart 3 s later on mobile, Wi-Fi or WiMAX, or to a DEREGISTER_NOTI
 * broadcast. App-specific call actions are forwarded to service methods, with arguments read from
 * the intent extras. Registration and deregistration actions swap the notification icon between
 * the two drawables. All actions are matched ignoring case.
 */
package com.landario.uc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.landario.sample.R;
import com.landario.uc.Log;
import com.landario.uc.service.UCService;

import java.lang.ref.WeakReference;

public class UCBroadcastReceiver extends BroadcastReceiver {
	public final static String ACTION_CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";

	/**
	 * Weak, so the receiver does not keep the service alive. get() returns null once the service
	 * has been collected.
	 */
	private WeakReference<UCService> serviceRef;
	public UCBroadcastReceiver(UCService service) {
		serviceRef = new WeakReference<UCService>(service);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		UCService service = serviceRef.get();

		String action = intent.getAction();
		Log.i("action="+action);

		if(action.equalsIgnoreCase(ACTION_CONNECTIVITY_CHANGE)) {
			handleConnectivityChange(context);
		}
		else if(action.equalsIgnoreCase("com.landario.uc.call.REGISTER_NOTI")) {
			service.setRegisterNotification(R.drawable.uc_noti_reg);
		}
		else if(action.equalsIgnoreCase("com.landario.uc.call.DEREGISTER_NOTI")) {
			service.setRegisterNotification(R.drawable.uc_noti_dereg);
		}
		else if(action.equalsIgnoreCase("com.landario.uc.call.SEND_MESSAGE")) {
			// getInt yields 0 when the caller id extra is absent, and getString yields null for a
			// missing string.
			service.sendUcMessage(
					intent.getExtras().getString("intent_participant_url"),
					intent.getExtras().getString("intent_call_messsage"), 
					intent.getExtras().getInt("intent_caller_id"));
		}
		else if(action.equalsIgnoreCase("com.landario.uc.call.SEND_CALL")) {

			service.sendUcCall(intent.getExtras().getString("intent_participant_url"));
		}
		else if(action.equalsIgnoreCase("com.landario.uc.call.SEND_CCTV")) {

			service.sendUcCctv(intent.getExtras().getString("intent_participant_url"),
					           intent.getExtras().getString("intent_caller_name"));
		}
		else if(action.equalsIgnoreCase("com.landario.uc.call.MISSED_CALL")) {
			service.sendMissedCallNotify(
					intent.getExtras().getString("intent_missed_call_time"), intent.getExtras().getString(
							"intent_missed_call_name"));

		}
		else if (action.equalsIgnoreCase("com.landario.uc.call.state.REQUEST_REGISTER")) {
			// REQUEST_REGISTER performs a full stop-and-start of UC instead of a plain register.
			service.stopAndStartUC();
		}
		else if (action.equalsIgnoreCase("com.landario.uc.call.START_REGISTER")) {
			// A failed registerUC immediately shows the deregistered icon. On success this branch
			// changes nothing.
			if (service.registerUC() == false) {
				service.setRegisterNotification(R.drawable.uc_noti_dereg);
			}
		}
		else if (action.equalsIgnoreCase("com.landario.uc.call.CAPTURE_THUMNAIL")) {
			service.setCaptureAction(intent.getExtras().getString("intent_call_file_name"));
		}
		else if (action.equalsIgnoreCase("com.landario.uc.call.ACTION_CALL_HANGUP")) {
			service.sendCallHangUp(intent.getExtras().getInt("intent_caller_id"));
		}
		else if (action.equalsIgnoreCase("com.landario.uc.call.ACTION_CALL_STOP_SOUND")) {
			service.stopSound();
		}

	}
	
	/**
	 * 네트워크 상태 변경 수신시 처리
	 * 1. 모바일, WiFi, WiMAX 네트워크에 연결된 경우, 잠시 후 UC 재시작
	 * 2. 그 외의 경우, 등록 해제 알림 전송
	 */
	private void handleConnectivityChange(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null result means no active network. That case is handled the same as an unsupported
		// network type.
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();

		if(activeNetInfo != null) {
			int type = activeNetInfo.getType();
			Log.i(activeNetInfo.getTypeName() + " \ub124\ud2b8\uc6cc\ud06c\uc5d0 \uc5f0\uacb0\ub428");
			switch (type) {
			// These three types fall through to the same delayed restart. Any other type goes to
			// the default branch and deregisters.
			case ConnectivityManager.TYPE_MOBILE:
			case ConnectivityManager.TYPE_WIFI:
			case ConnectivityManager.TYPE_WIMAX:
				// 3초 후 UC 재시작
				new Handler().postDelayed(new Runnable() {
				    @Override
				    public void run() {
				    	serviceRef.get().stopAndStartUC();
				    }
				}, 3000);
				break;
			default:
				sendDeregisterBroadcast(context);
				break;
			}
		}
		else {
			//현재 네트워크가 끊어졌을 경우
			sendDeregisterBroadcast(context);
		}
	}

	/**
	 * Broadcasts DEREGISTER_NOTI. onReceive maps that action to the deregistered icon wherever
	 * this receiver is registered for it.
	 */
	private void sendDeregisterBroadcast(Context context) {
		Log.v();
		Intent intent = new Intent("com.landario.uc.call.DEREGISTER_NOTI");
		context.sendBroadcast(intent);
		Log.e("\uc5f0\uacb0\ub41c \ub124\ud2b8\uc6cc\ud06c\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.");
	}

}
