/*
 * Restarts login after the device boots or after this app is updated, but only when the auto_login
 * preference is set. startAutoLogin copies the first row of the account content provider into the
 * AccountData singleton, then starts LoginManagerService with the login-manager action if both
 * accountId and accountPw are non-empty. It uses startForegroundService when Utils.isOreoLater()
 * is true.
 */
package com.landario.iphomeiot.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.landario.common.CmxAesPreferences;
import com.landario.common.Log;
import com.landario.common.Utils;
import com.landario.custom.CmxWakeLock;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.login.LoginManagerService;

public class InitReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		if (action == null) {
			return;
		}
		Log.i("action=" + action);
		// Both actions lead to startAutoLogin; the package-replaced branch only adds a
		// warning-level log line.
		if (action.equals(Intent.ACTION_BOOT_COMPLETED)) {
			startAutoLogin(context);
		} else if (action.equals(Intent.ACTION_MY_PACKAGE_REPLACED)) {
			Log.w("action=" + action);
			startAutoLogin(context);
		}
	}
	
	private void startAutoLogin(Context context) {
		if (CmxAesPreferences.getBoolean(context, "auto_login", false)) {
			Cursor c = context.getContentResolver().query(AccountData.Columns.CONTENT_URI, null, null, null, null);
			if (c != null) {
				if (c.getCount() > 0) {
					try {
						c.moveToFirst();
						AccountData.getInstance().setData(c);
					} catch (NullPointerException e) {
						Log.e(e);
					} finally {
						c.close();
					}
				} else {
					c.close();
				}	
			}
			// If the query returned null or no rows, AccountData keeps the values it already held,
			// and those values decide whether login starts.
			if (AccountData.getInstance().accountId.length() > 0
					&& AccountData.getInstance().accountPw.length() > 0) {
				Intent loginServiceIntent = new Intent(context, LoginManagerService.class);
				loginServiceIntent.setAction("com.landario.ipiot.ACTION_LOGIN_MANAGER");
				CmxWakeLock.acquireCpuWakeLock(context, InitReceiver.class.getSimpleName());
				if (Utils.isOreoLater()) {
					context.startForegroundService(loginServiceIntent);
				} else {
					context.startService(loginServiceIntent);
				}
				// The wake lock is released as soon as the start call returns, so it covers only
				// the start request and not the login work in the service.
				CmxWakeLock.releaseCpuWakeLock();
			}
		}
	}
}
