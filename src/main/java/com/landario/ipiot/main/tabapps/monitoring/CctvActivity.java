/*
 * Shows the CCTV and door monitoring screen: a list of cameras and doors parsed from JSON, and
 * above it a panel that switches between an idle view, a live remote video view and a failure
 * view. The activity is the passive side of a presenter pair. It forwards lifecycle events, menu
 * refresh, row clicks and connectivity broadcasts to CctvPresenterImpl, which calls back through
 * CctvView to show progress, swap panels, fill the list and mark rows. recyclerList is shared: the
 * presenter reads it through getList and changes door buttons on its rows in place. The presenter
 * must exist before the initial list request, because that request posts to the presenter's
 * handler.
 */
package com.landario.ipiot.main.tabapps.monitoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxProgressDlg;
import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.custom.recyclerview.CmxRecyclerViewDivider;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;
import com.landario.ipiot.main.PasswordDoorActivity;
import com.landario.uc.service.UCCallIntent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CctvActivity extends BaseActivity implements CctvView {

	private FrameLayout remoteViewContainer;
	private CmxRecyclerView recyclerView;
	private CctvRecyclerSectionAdapter adapter;
	/**
	 * Backs the adapter and holds section headers and item rows interleaved, so every position
	 * used by the adapter and presenter is a list index that counts headers.
	 */
	public List<CctvSectionRow> recyclerList = new ArrayList<>();
	private LinearLayout emptyView;
	private CmxProgressDlg progressDialog;
	private CctvPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.v();
		setContentView(R.layout.activity_cctv);
		presenter = new CctvPresenterImpl(this, this);
		remoteViewContainer = findViewById(R.id.cctv_remote_view);
		recyclerView = findViewById(R.id.recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new CctvRecyclerSectionAdapter(recyclerList);
		// A click on a row that is already selected is ignored, so tapping the active camera again
		// does not hang up and reconnect it.
		adapter.setOnItemClickListener((view, type, position) -> {
			Log.d("list position=" + position);
			if (!view.isSelected()) {
				presenter.itemClick(type, position);
			}
		});
		// Opens the door password screen for the door row at position, passing the presenter's
		// current call id (-1 before any call has connected) and the row label as cameraName.
		adapter.setOnDoorOpenClickListener(position -> {
			Intent intent = new Intent(this, PasswordDoorActivity.class);
			intent.putExtra("callerId", presenter.getCallerId());
			intent.putExtra("cameraName", presenter.getDoorName(position));
			startActivity(intent);
		});
		recyclerView.setAdapter(adapter);
		emptyView = (LinearLayout) findViewById(R.id.recycler_empty);
		recyclerView.setEmptyView(emptyView);

		CmxRecyclerViewDivider divider = new CmxRecyclerViewDivider(this, 1);
		recyclerView.addItemDecoration(divider);

		setupToolbar();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Connectivity changes go to the presenter, which drops a call that has already shown
		// video; the receiver is unregistered in onDestroy.
		registerReceiver(networkReceiver, intentFilter);
		requestInitialList();
	}

	@Override
	protected void onResume() {
		super.onResume();
		presenter.resume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		presenter.pause();
	}

	@Override
	protected void onDestroy() {
		Log.v();
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		// The dialog is dismissed and the receiver unregistered before presenter.destroy, which
		// also hangs up the current call.
		unregisterReceiver(networkReceiver);
		presenter.destroy();
		super.onDestroy();
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		presenter.userLeaveHint();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.cctv, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.refresh:
			// Refresh is posted to the presenter's handler rather than run inline; there it hangs
			// up, resets the panel and requests the list again.
			presenter.sendEmptyMessage(CctvPresenter.MSG_REFRESH);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.i("Network connectivity change");
			// The check keeps a broadcast from reaching a presenter that has not been assigned.
			if (presenter != null) {
				presenter.networkChanged();
			}
		}
	};

	private void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.cmx_toolbar);
		AppCompatTextView toolbarTitle = (AppCompatTextView) findViewById(R.id.toolbar_title);
		toolbarTitle.setText(getString(R.string.cctv_monitoring));

		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);

		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	private void requestInitialList() {
		Log.v();
		// The dialog must exist before requestCctvList runs, because showProgress does nothing
		// while progressDialog is null.
		progressDialog = new CmxProgressDlg(this);
		presenter.requestCctvList();
		setView(CctvPresenter.VIEW_TYPE_INIT);
	}

	@Override
	public void showProgress(String message) {
		if (progressDialog != null) {
			progressDialog.setText(message);
			progressDialog.setCancelable(true);
			progressDialog.show();
		}
	}

	@Override
	public void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void setView(int viewType) {
		if (viewType == CctvPresenter.VIEW_TYPE_INIT) {
			// Every reset to the idle state replaces the remote video view with a fresh one from
			// UCCallIntent, so the container never holds more than one.
			remoteViewContainer.removeAllViews();
            View remoteView = UCCallIntent.getRemoteView(getApplicationContext());
            remoteView.setDrawingCacheEnabled(true);
			remoteViewContainer.addView(remoteView);
			findViewById(R.id.cctv_init_view).setVisibility(View.VISIBLE);
			// cctv_remote_view is the same container as remoteViewContainer; it stays hidden until
			// VIEW_TYPE_SHOW.
			findViewById(R.id.cctv_remote_view).setVisibility(View.GONE);
			findViewById(R.id.cctv_fail_view).setVisibility(View.GONE);
			
			// The selection hint appears only when the list holds more than one header and one
			// row; with exactly two entries, such as [CCTV header, camera 1], setList connects
			// that row on its own.
			if (recyclerList.size() > 2) {
				findViewById(R.id.tv_select_desc).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.tv_select_desc).setVisibility(View.GONE);
			}
		} else if (viewType == CctvPresenter.VIEW_TYPE_SHOW) {
			findViewById(R.id.cctv_init_view).setVisibility(View.GONE);
			findViewById(R.id.cctv_remote_view).setVisibility(View.VISIBLE);
			findViewById(R.id.cctv_fail_view).setVisibility(View.GONE);
		} else if (viewType == CctvPresenter.VIEW_TYPE_FAIL) {
			findViewById(R.id.cctv_init_view).setVisibility(View.GONE);
			findViewById(R.id.cctv_remote_view).setVisibility(View.GONE);
			findViewById(R.id.cctv_fail_view).setVisibility(View.VISIBLE);
		} else if (viewType == CctvPresenter.VIEW_TYPE_CALL) {
			findViewById(R.id.cctv_init_view).setVisibility(View.VISIBLE);
			findViewById(R.id.cctv_remote_view).setVisibility(View.GONE);
			findViewById(R.id.cctv_fail_view).setVisibility(View.GONE);
		} else {
			// Unknown view types get the same layout as INIT and CALL but keep the current remote
			// view.
			findViewById(R.id.cctv_init_view).setVisibility(View.VISIBLE);
			findViewById(R.id.cctv_remote_view).setVisibility(View.GONE);
			findViewById(R.id.cctv_fail_view).setVisibility(View.GONE);
		}
		// Redrawing here also shows changes the presenter made directly on list entries, such as
		// door buttons.
		adapter.notifyDataSetChanged();
	}

	@Override
	public void setView(int viewType, int type) {
		setView(viewType);
		// type is a CctvSectionRow.Type ordinal; any value other than CCTV, DOOR included, shows
		// the door failure icon.
		if (type == CctvSectionRow.Type.CCTV.ordinal()) {
			findViewById(R.id.iv_cctv_fail).setVisibility(View.VISIBLE);
			findViewById(R.id.iv_door_fail).setVisibility(View.GONE);
		} else {
			findViewById(R.id.iv_cctv_fail).setVisibility(View.GONE);
			findViewById(R.id.iv_door_fail).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setList(String cctvJson) {
		Log.d("cctvJson=" + cctvJson);
		// The list is rebuilt from scratch. cnt is the next list index: the CCTV header goes at 0
		// and each camera with a deviceName at cnt, numbered by that same index, so cameras run
		// 1..n and items without deviceName are skipped without leaving a gap.
		recyclerList.clear();
		try {
			JSONObject json = new JSONObject(cctvJson);
			JSONArray jsonArray;
			int cnt = 0;
			JSONObject cctvItem;
			if (json.has("cctv")) {
				jsonArray = json.getJSONArray("cctv");
				if (jsonArray != null) {
					int len = jsonArray.length();
					if (len > 0) {
						recyclerList.add(cnt, CctvSectionRow.createSection(getString(R.string.cctv), CctvSectionRow.Type.CCTV));
						cnt = 1;
						for (int i = 0; i < len; i++) {
							cctvItem = jsonArray.getJSONObject(i);
							if (cctvItem.has("deviceName")) {
								recyclerList.add(cnt, CctvSectionRow.createRow(cctvItem.getString("deviceName"), CctvSectionRow.Type.CCTV, cnt));
								cnt++;
							}
						}
					}
				}
			}

			if (json.has("door")) {
				jsonArray = json.getJSONArray("door");
				if (jsonArray != null) {
					if (jsonArray.length() > 0) {
						JSONObject doorItem;
						// The door header lands right after the last camera, or at index 0 when
						// there is no cctv array. Example: two named cameras and one door give
						// [CCTV header, cam 1, cam 2, Door header at 3, door 1 at 4].
						recyclerList.add(cnt + 0, CctvSectionRow.createSection(getString(R.string.cctv_door), CctvSectionRow.Type.DOOR));
						// door rows follow the cctv rows, numbered from 1 within their own section
						int doorCnt = 1;
						for (int i = 0; i < jsonArray.length(); i++) {
							doorItem = jsonArray.getJSONObject(i);
							if (doorItem.has("modelName")) {
								// A door row's list index is cnt + doorCnt, while its stored
								// position is doorCnt alone.
								recyclerList.add(cnt + doorCnt, CctvSectionRow.createRow(doorItem.getString("modelName"), CctvSectionRow.Type.DOOR, doorCnt));
								doorCnt++;
							}
						}
					}
				}
			}
		} catch (JSONException e) {
			// A malformed payload leaves whatever was parsed before the error in the list; the
			// adapter is still updated below.
			Log.e(e);
		}
		adapter.updateData(recyclerList);
		// Exactly two entries means one header and one row, so the row at index 1 is connected
		// automatically.
		if (recyclerList.size() == 2) {
			presenter.itemClick(recyclerList.get(1).getType(), 1);
		}
	}

	@Override
	public List<CctvSectionRow> getList() {
		return recyclerList;
	}

	@Override
	public void setListSelector(int index, boolean enabled) {
		// index counts section headers, as every list position here does.
		adapter.setItemSelected(index, enabled);
	}
}
