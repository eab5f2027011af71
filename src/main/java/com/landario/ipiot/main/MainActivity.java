/*
 * Hosts the app's five main tabs in a pager and drives the first login after launch. onCreate
 * shows a progress dialog, starts LoginManagerService with a LoginResultReceiver, and posts a
 * one-minute timeout that dismisses the dialog. When the service reports back, the receiver
 * cancels that timeout, refreshes the home, scene and apps fragments, and picks an error dialog
 * from the result code. Drag, touch and page callbacks from the home tab are forwarded to the live
 * HomeTabFragment that TabPagerAdapter has cached. A device-init broadcast restarts the whole
 * process.
 */
package com.landario.ipiot.main;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.work.WorkManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.landario.common.Log;
import com.landario.common.Utils;
import com.landario.custom.CmxPreferences;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.app.dialog.CmxProgressDlg;
import com.landario.custom.viewpager.CmxViewPager;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;
import com.landario.ipiot.data.AccountData;
import com.landario.ipiot.database.DatabaseUtil;
import com.landario.ipiot.login.LoginActivity;
import com.landario.ipiot.login.LoginManagerService;
import com.landario.ipiot.main.tabapps.AppsTabFragment;
import com.landario.ipiot.main.tabcoach.CoachTabFragment;
import com.landario.ipiot.main.tabcontrol.ControlTabFragment;
import com.landario.ipiot.main.tabcontrol.editdevice.AddDeviceActivity;
import com.landario.ipiot.main.tabhome.DragEventListener;
import com.landario.ipiot.main.tabhome.HomeTabFragment;
import com.landario.ipiot.main.tabhome.reporter.ReporterActivity;
import com.landario.ipiot.main.tabhome.reporter.ReporterListener;
import com.landario.ipiot.main.tabscene.SceneTabFragment;
import com.google.android.material.tabs.TabLayout;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity
        implements DragEventListener, ReporterListener {
	/**
	 * Fixes the tab order: getCount and getPageTitle depend on the declaration order matching
	 * index, so values()[3] is CONTROL, whose index is 3.
	 */
	public enum TabNum {
		HOME(0),
		COACH(1),
		SCENE(2),
		CONTROL(3),
		APPS(4);

		final int index;
		TabNum(int index) {
			this.index = index;
		}
	}

	private AppCompatActivity activity;

	private TabLayout tabLayout;
	private CmxViewPager viewPager;
	private TabPagerAdapter pagerAdapter;
	private int currentTab;
	/**
	 * Sub-tab asked for by onNewIntent, or -1 for none; getItem reads it only when the control
	 * fragment is first created.
	 */
	private int moveTab = -1;
	private CmxProgressDlg progressDlg;
	/**
	 * Kept as a field so LoginResultReceiver can remove the pending dismissProgressRunnable from
	 * this same handler.
	 */
	private Handler handler = new Handler();

	/**
	 * Ignores a null intent; on the device-init action it shows a toast and then restarts the app
	 * process.
	 */
	private BroadcastReceiver initReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent == null)
				return;
			String action = intent.getAction();
			Log.i("action=" + action);
			if (action.equals("com.landario.ipiot.ACTION_INIT_DEVICE")) {
				Toast.makeText(context, context.getString(R.string.wallpad_device_init), Toast.LENGTH_LONG).show();
				restartApp();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.v();

		activity = this;
		setContentView(R.layout.activity_main);

		progressDlg = new CmxProgressDlg(activity);
		progressDlg.setCancelable(true);
		progressDlg.show();
		// Fallback for a missing login result: after 60000 ms (one minute) the dialog is dismissed
		// anyway, unless onReceiveResult has already removed this callback.
		handler.postDelayed(dismissProgressRunnable, 60000L);

		// 자동 시작 로그인 서비스
		Intent intent = new Intent(getApplicationContext(), LoginManagerService.class);
		intent.setAction("com.landario.ipiot.ACTION_LOGIN_MANAGER");
		// The service reports back through this receiver; its Handler is created on the UI thread
		// here, so onReceiveResult runs on the main thread and may touch views.
		intent.putExtra("EXTRA_LOGIN_RESULT_RECEIVER",
				new MainActivity.LoginResultReceiver(new Handler()));
		// When Utils.isOreoLater holds, the service is started as a foreground service; otherwise
		// it is started as a plain service.
		if (Utils.isOreoLater()) {
			startForegroundService(intent);
		} else {
			startService(intent);
		}

		tabLayout = findViewById(R.id.tab_layout);
		viewPager = findViewById(R.id.view_pager);
		pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), getResources());
		viewPager.setAdapter(pagerAdapter);

		// keep all tab views alive
		viewPager.setOffscreenPageLimit(5);

		// setupWithViewPager rebuilds the tabs from the adapter, so icons can only be set after
		// this call.
		tabLayout.setupWithViewPager(viewPager);

		setTabIcons();

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// onBackPressed reads this to decide whether back returns to home or leaves the
				// app.
				currentTab = tab.getPosition();
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.landario.ipiot.ACTION_INIT_DEVICE");
		Utils.registerAppReceiver(this, initReceiver, filter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.v();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.v();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stays -1 when the extra is absent, so a plain relaunch does not switch tabs.
		moveTab = intent.getIntExtra(MainConstant.EXTRA_MOVE_TAB, -1);
		if (moveTab != -1) {
			// Shows the control tab, then broadcasts the sub-tab so a control fragment that
			// already exists can move to it; a fragment created later gets the value from
			// getItem's arguments.
			viewPager.setCurrentItem(TabNum.CONTROL.index);
			sendBroadcast(new Intent(MainConstant.ACTION_MOVE_TAB).putExtra(MainConstant.EXTRA_MOVE_TAB, moveTab));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.v();
		if (initReceiver != null) {
			unregisterReceiver(initReceiver);
			initReceiver = null;
		}
		if (progressDlg != null) {
			progressDlg.dismiss();
			progressDlg = null;
		}
	}

	@Override
	public void onBackPressed() {
		// From any other tab, back jumps to home with no animation; only on the home tab does back
		// go further.
		if (currentTab != 0) {
			viewPager.setCurrentItem(TabNum.HOME.index, false);
		} else {
			// A registered back listener takes precedence, and delete mode on the home tab is
			// hidden afterwards.
			if (backKeyListener != null) {
				backKeyListener.onBack();
				dragEventEnded();
			} else {
				// With auto login on, the app simply closes. Otherwise the user confirms, and if
				// an account id is set, the service is stopped, preferences and database are
				// cleared and the login work is cancelled before finishing.
				boolean b = CmxPreferences.getBoolean(activity, "auto_login", false);
				if (b) {
					finish();
				} else {
					new CmxDialog(activity)
							.setMessage(R.string.app_exit)
							.setOkButton(new CmxDialog.OnOkClickListener() {
								@Override
								public void onOkClick(DialogInterface dialog) {
									if (AccountData.getInstance().accountId.length() > 0) {
										stopService(new Intent(getApplicationContext(), LoginManagerService.class));
										CmxPreferences.init(activity);
										DatabaseUtil.deleteAll(activity);
										WorkManager.getInstance().cancelAllWorkByTag("WORK_MANAGER_LOGIN");
									}
									dialog.dismiss();
									finish();
								}
							})
							.setCancelButton(new CmxDialog.OnCancelClickListener() {
								@Override
								public void onCancelClick(DialogInterface dialog) {
									dialog.dismiss();
								}
							})
							.show();
				}
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 10001 is the request code used by onReporterItemClick, so a successful return from the
		// reporter screen opens the add-device screen.
		if (resultCode == RESULT_OK && requestCode == 10001) {
			startActivity(new Intent(activity, AddDeviceActivity.class));
		}
	}

	@Override
	public void onReporterItemClick(String barcode) {
		Intent intent = new Intent(activity, ReporterActivity.class);
		startActivityForResult(intent, 10001);
	}

	/**
	 * This and the following callbacks rely on the home fragment having been instantiated, because
	 * getFragment returns only what instantiateItem has cached.
	 */
	@Override
	public void dragEventStarted() {
		((HomeTabFragment) pagerAdapter.getFragment(TabNum.HOME.index))
				.deleteModeVisibility(View.VISIBLE);
	}

	@Override
	public void dragEventEnded() {
		((HomeTabFragment) pagerAdapter.getFragment(TabNum.HOME.index))
				.deleteModeVisibility(View.GONE);
	}

	@Override
	public void touchEvent() {
		((HomeTabFragment) pagerAdapter.getFragment(TabNum.HOME.index))
				.flIconContainerVisibility(View.GONE);
	}

	@Override
	public void pageMoveNext() {
		((HomeTabFragment) pagerAdapter.getFragment(TabNum.HOME.index)).pageMoveNext();
	}

	@Override
	public void pageMovePrev() {
		((HomeTabFragment) pagerAdapter.getFragment(TabNum.HOME.index)).pageMovePrev();
	}

	/**
	 * A long click shows delete mode, the same as the start of a drag.
	 */
	@Override
	public void longClickEvent() {
		((HomeTabFragment) pagerAdapter.getFragment(TabNum.HOME.index)).deleteModeVisibility(View.VISIBLE);
	}

	public interface onBackKeyListener {
		void onBack();
	}

	/**
	 * Only one listener is held; a new call replaces it, and null restores the default back
	 * handling.
	 */
	private onBackKeyListener backKeyListener;
	public void setOnBackKeyListener(onBackKeyListener listener) {
		this.backKeyListener = listener;
	}

	/**
	 * Caches the fragment the pager actually uses at each position. The cache is filled in
	 * instantiateItem and cleared in destroyItem, so getFragment also finds fragments that the
	 * fragment manager restored instead of getItem creating them.
	 */
	private class TabPagerAdapter extends FragmentStatePagerAdapter {
		SparseArray<Fragment> fragments = new SparseArray<>();
		private final Resources resources;

		private TabPagerAdapter(FragmentManager fm, final Resources resources) {
			super(fm);
			this.resources = resources;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// A position outside 0..4 fails here with an array index exception.
			TabNum number = TabNum.values()[position];

			switch (number) {
				case HOME:
					return getString(R.string.main_home);

				case COACH:
					return getString(R.string.main_home_coach);

				case SCENE:
					return getString(R.string.main_scene);

				case CONTROL:
					return getString(R.string.main_control);

				case APPS:
					return getString(R.string.main_apps);
			}
			return null;
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment;
			switch (position) {
				case 0:
					fragment = new HomeTabFragment();
					break;

				case 1:
					fragment = new CoachTabFragment();
					break;

				case 2:
					fragment = new SceneTabFragment();
					break;

				case 3:
					fragment = new ControlTabFragment();
					// The sub-tab becomes an argument only if onNewIntent set it before this
					// fragment was first created.
					if (moveTab != -1) {
						Bundle args = new Bundle();
						args.putInt(MainConstant.EXTRA_MOVE_TAB, moveTab);
						fragment.setArguments(args);
					}
					break;

				case 4:
					fragment = new AppsTabFragment();
					break;

				default:
					throw new IllegalArgumentException("position: " + position);
			}
			return fragment;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// super may return an existing restored fragment rather than a new one from getItem,
			// so the cache stores whatever it returns.
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			fragments.put(position, fragment);
			return fragment;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			fragments.remove(position);
			super.destroyItem(container, position, object);
		}

		Fragment getFragment(int key) {
			return fragments.get(key);
		}

		@Override
		public int getCount() {
			return TabNum.values().length;
		}
	}

	/**
	 * Does nothing before the layout is bound; missing tabs are skipped. The scene tab gets a
	 * custom layout instead of an icon.
	 */
	private void setTabIcons() {
		if (tabLayout == null)
			return;

		TabLayout.Tab tab;
		tab = tabLayout.getTabAt(TabNum.HOME.index);
		if (tab != null) tab.setIcon(R.drawable.bottom_navi_home);

		tab = tabLayout.getTabAt(TabNum.COACH.index);
		if (tab != null) tab.setIcon(R.drawable.bottom_navi_home_coach);

		tab = tabLayout.getTabAt(TabNum.SCENE.index);
		if (tab != null) tab.setCustomView(R.layout.tab_scene);

		tab = tabLayout.getTabAt(TabNum.CONTROL.index);
		if (tab != null) tab.setIcon(R.drawable.bottom_navi_control);

		tab = tabLayout.getTabAt(TabNum.APPS.index);
		if (tab != null) tab.setIcon(R.drawable.bottom_navi_apps);
	}

	/**
	 * Dismisses whatever dialog progressDlg refers to when it runs, which may be a newer one than
	 * the dialog from onCreate.
	 */
	private Runnable dismissProgressRunnable = new Runnable() {
		@Override
		public void run() {
			if (progressDlg != null)
				progressDlg.dismiss();
		}
	};

	/**
	 * Restarts from the launcher activity in a fresh task, then System.exit(0) ends the process so
	 * all state is rebuilt.
	 */
	private void restartApp() {
		Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		ComponentName componentName = intent.getComponent();
		Intent mainIntent = Intent.makeRestartActivityTask(componentName);
		startActivity(mainIntent);
		System.exit(0);
	}

	/**
	 * Waits 500 ms before logging out; the dialog is captured when this is called, not read from
	 * the field later.
	 */
	private void logoutDelayed(CmxProgressDlg progressDlg) {
		Handler handler = new Handler();
		handler.postDelayed(() -> logout(progressDlg), 500);
	}

	/**
	 * Stops the login service, resets preferences, deletes the database, then replaces this screen
	 * with the login screen.
	 */
	private void logout(CmxProgressDlg progressDlg) {
		stopService(new Intent(getApplicationContext(), LoginManagerService.class));
		CmxPreferences.init(activity);
		DatabaseUtil.deleteAll(activity);
		if (progressDlg != null)
			progressDlg.dismiss();
		Intent intent = new Intent(activity, LoginActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * First dismisses the progress dialog and cancels the timeout. It then refreshes the home,
	 * scene and apps fragments, each in its own try, so a missing fragment or a failed cast does
	 * not skip the others. Result code 10000 carries a VolleyError, 10001 carries a gateway error
	 * string, and any other code shows nothing.
	 */
	class LoginResultReceiver extends ResultReceiver {
		LoginResultReceiver(Handler handler) {
			super(handler);
		}

		@Override
		protected void onReceiveResult(int resultCode, Bundle resultData) {
			if (progressDlg != null)
				progressDlg.dismiss();
			handler.removeCallbacks(dismissProgressRunnable);

			try {
				((HomeTabFragment) pagerAdapter.getFragment(TabNum.HOME.index)).initToolbar();
			} catch (Exception e) {
				Log.e(e);
			}

			try {
				((SceneTabFragment) pagerAdapter.getFragment(TabNum.SCENE.index)).updateData();
			} catch (Exception e) {
				Log.e(e);
			}

			try {
				((AppsTabFragment) pagerAdapter.getFragment(TabNum.APPS.index)).updateView();
			} catch (Exception e) {
				Log.e(e);
			}

			switch (resultCode) {
				case 10000:
					if (resultData != null) {
						showLoginError(resultData);
					}
					break;

				case 10001:
					handleGatewayError(resultData);
					break;

				default:
					doNothing();
					break;
			}
		}

		private void showLoginError(Bundle resultData) {
			if (resultData != null) {
				// The error is sent as a serializable VolleyError under this key;
				// handleGatewayError reads the same key as a String, so the result code decides
				// which type to expect.
				VolleyError volleyError = (VolleyError) resultData.getSerializable("KEY_RESULT_LOGIN_ERROR");
				if (volleyError == null)
					return;

				Log.e("volleyError=" + volleyError.toString());

				// In Volley, NoConnectionError is a subclass of NetworkError. It gets the dialog
				// that returns to login, while other network errors and timeouts get the retryable
				// timeout dialog.
				if (volleyError instanceof NetworkError || volleyError instanceof TimeoutError) {
					if (volleyError instanceof NoConnectionError) {
						showGatewayErrorDialog(getString(R.string.network_error_server_response) + "\n" + getString(R.string.go_to_login));
					} else {
						showTimeoutDialog(getString(R.string.network_error_timeout));
					}
				} else if (volleyError instanceof ServerError) {
					showGatewayErrorDialog(getString(R.string.network_error_server_response) + "\n" + getString(R.string.go_to_login));
				} else if (volleyError instanceof AuthFailureError) {
					// With no response or no body, the auth dialog is shown. A JSON body with
					// errorCode "0302" shows nothing, and any other code shows the dialog; a body
					// without errorCode, or one that fails to parse, is only logged.
					if (volleyError.networkResponse != null) {
						if (volleyError.networkResponse.data != null) {
							Log.e(new String(volleyError.networkResponse.data));
							try {
								String body = new String(volleyError.networkResponse.data, "utf-8");
								JSONObject jsonObject = new JSONObject(body);
								if (jsonObject.has("errorCode")) {
									String errorCode = jsonObject.getString("errorCode");
									if (!errorCode.equals("0302"))
										showGatewayErrorDialog(getString(R.string.network_error_auth) + "\n" + getString(R.string.go_to_login));
								}
							} catch (JSONException | UnsupportedEncodingException e) {
								Log.e(e);
							}
						} else {
							showGatewayErrorDialog(getString(R.string.network_error_auth) + "\n" + getString(R.string.go_to_login));
						}
					} else {
						showGatewayErrorDialog(getString(R.string.network_error_auth) + "\n" + getString(R.string.go_to_login));
					}
				} else {
					// For any other error type, OK logs out to the login screen and cancel closes
					// the activity.
					new CmxDialog(activity)
							.setMessage(getString(R.string.network_error_unknown) + "\n" + getString(R.string.go_to_login))
							.setOkButton(dialog -> retryAfterError(dialog))
							.setCancelButton(dialog -> exitOnError(dialog))
							.show();
				}
			}
		}

		private void retryAfterError(DialogInterface dialog) {
			dialog.dismiss();
			progressDlg = new CmxProgressDlg(activity);
			progressDlg.setCancelable(true);
			progressDlg.show();
			logoutDelayed(progressDlg);
		}

		private void exitOnError(DialogInterface dialog) {
			dialog.dismiss();
			finish();
		}

		private void doNothing() {
		}

		/**
		 * Shows a dialog only when the value is exactly RESULT_ERROR_GATEWAY; null data or any
		 * other string is ignored.
		 */
		private void handleGatewayError(Bundle resultData) {
			if (resultData != null) {
				String resultErrorType = resultData.getString("KEY_RESULT_LOGIN_ERROR");
				if (resultErrorType != null && resultErrorType.equals("RESULT_ERROR_GATEWAY")) {
					showGatewayErrorDialog(getString(R.string.network_error_gateway_server));
				}
			}
		}

		/**
		 * Skipped while the activity is finishing. The dialog cannot be dismissed by cancelling,
		 * so its only way out is the button that logs out to the login screen.
		 */
		private void showGatewayErrorDialog(String msg) {
			if (activity == null || activity.isFinishing()) return;
			new CmxDialog(activity)
					.setMessage(msg)
					.setOkButton(dialog -> retryLogin(dialog))
					.setCancelableEx(false)
					.show();
		}

		private void retryLogin(DialogInterface dialog) {
			dialog.dismiss();
			progressDlg = new CmxProgressDlg(activity);
			progressDlg.setCancelable(true);
			progressDlg.show();
			logoutDelayed(progressDlg);
		}

		/**
		 * The button labelled end closes the activity. The button labelled retry starts the login
		 * service again with a new receiver, so the whole result flow repeats.
		 */
		private void showTimeoutDialog(String msg) {
			new CmxDialog(activity)
					.setMessage(msg)
					.setOkButton(dialog -> exitApp(dialog))
					.setCancelButton(dialog -> restartLoginService(dialog))
					.setTextCancelBtn(R.string.retry)
					.setTextOkBtn(R.string.end)
					.setCancelableEx(false)
					.show();
		}

		private void exitApp(DialogInterface dialog) {
			dialog.dismiss();
			finish();
		}

		/**
		 * Unlike onCreate, this posts no one-minute timeout, so the new progress dialog stays
		 * until a result arrives or the user cancels it.
		 */
		private void restartLoginService(DialogInterface dialog) {
			dialog.dismiss();

			progressDlg = new CmxProgressDlg(activity);
			progressDlg.setCancelable(true);
			progressDlg.show();

			// 자동 시작 로그인 서비스
			Intent intent = new Intent(getApplicationContext(), LoginManagerService.class);
			intent.setAction("com.landario.ipiot.ACTION_LOGIN_MANAGER");
			intent.putExtra("EXTRA_LOGIN_RESULT_RECEIVER", new LoginResultReceiver(new Handler()));
			if (Utils.isOreoLater()) {
				startForegroundService(intent);
			} else {
				startService(intent);
			}
		}
	}
}
