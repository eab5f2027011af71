/*
 * Drives a CCTV and door monitoring screen by placing and tearing down video calls and loading the
 * device list. The constructor creates a Handler and registers a broadcast receiver. Item clicks
 * go through connectItem, which posts a delayed MSG_SHOW_CCTV; dispatchMessage then hands it to
 * handleConnectMessage, which places the call. Call broadcasts update the shared fields
 * callConnected, callerId, dataReceived and activeDoorIndex, and switch the view state. destroy
 * clears the handler, so the methods that post to it must be called before destroy.
 */
package com.landario.ipiot.main.tabapps.monitoring;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.ipiot.R;
import com.landario.ipiot.data.GatewayData;
import com.landario.ipiot.data.UserData;
import com.landario.protocol.NetworkUtil;
import com.landario.protocol.mqtt.MqttMessageService;
import com.landario.uc.service.UCCallIntent;
import com.landario.common.Utils;

import java.lang.ref.WeakReference;

public class CctvPresenterImpl implements CctvPresenter {

	private final CctvView view;

	private UserData userData;
	private GatewayData gatewayData;

	private CallEventReceiver callEventReceiver = null;
	private PresenterHandler presenterHandler = null;
	private Context context;

	/**
	 * Set true on INCALL and false on DISCONNECT; while true, handleConnectMessage shows the fail
	 * view instead of sending a new call.
	 */
	private boolean callConnected;

	/**
	 * Stays -1 until an INCALL broadcast delivers an id; sendHangup is called with whatever value
	 * it holds, including -1.
	 */
	private int callerId = -1;
	/**
	 * List index of the row last passed to connectItem, used to pick that row's type for the fail
	 * and init views.
	 */
	private int lastClickedIndex;

	CctvPresenterImpl(Context context, CctvView view) {
		Log.v();
		this.context = context;
		this.view = view;

		// Creates presenterHandler here, so the handler exists from construction until destroy.
		registerCallReceiver();
	}

	@Override
	public void resume() {
		Log.v();
	}

	@Override
	public void pause() {
		Log.v();
	}

	@Override
	public void destroy() {
		Log.v();
		// The null checks let destroy run twice without unregistering again, but the hangup below
		// is still sent each time.
		if (presenterHandler != null) {
			presenterHandler.removeCallbacksAndMessages(null);
			presenterHandler = null;
		}
		if (callEventReceiver != null) {
			context.unregisterReceiver(callEventReceiver);
			callEventReceiver = null;
		}
		UCCallIntent.sendHangup(context, callerId);
	}

	@Override
	public void userLeaveHint() {}

	@Override
	public void requestCctvList() {
		// The list reply arrives as an ACTION_CCTV_LIST broadcast, whose handler cancels the
		// dismiss timer set below.
		MqttMessageService.requestCctvList(context, gatewayData.gatewayNo, userData.resourceNo);
		view.showProgress(context.getString(R.string.cctv_loading));
		// Fallback: dismisses the progress after 15 seconds if no list broadcast arrives.
		presenterHandler.sendEmptyMessageDelayed(MSG_PROGRESS_DISMISS, 15000);
	}

	@Override
	public void sendEmptyMessage(int type) {
		// The message is handled later in dispatchMessage on the handler's looper; for example,
		// MSG_REFRESH hangs up and reloads the list.
		presenterHandler.sendEmptyMessage(type);
	}

	@Override
	public void itemClick(CctvSectionRow.Type type, int position) {
		// When getActiveNetwork returns 0, a dialog asks for confirmation; OK still connects, and
		// exit only dismisses the dialog.
		if (NetworkUtil.getActiveNetwork(context) == 0) {
			new CmxDialog(context)
					.setMessage(context.getString(R.string.cctv_connect_warning))
					.setOkButton(android.R.string.ok, new CmxDialog.OnOkClickListener() {
						@Override
						public void onOkClick(DialogInterface dialog) {
							connectItem(type, position);
						}
					})
					.setCancelButton(R.string.exit, new CmxDialog.OnCancelClickListener() {
						@Override
						public void onCancelClick(DialogInterface dialog) {
							dialog.dismiss();
						}
					})
					.show();
		} else {
			if (NetworkUtil.getConnectivityStatus(context)) {
				connectItem(type, position);
			} else {
				// Clears the row's selection because no connection is available.
				view.setListSelector(position, false);
				Toast.makeText(context, context.getString(R.string.network_error_no_connected), Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void networkChanged() {
		Log.d("callerId=" + callerId);
		Log.d("isDataReceived=" + dataReceived);
		// Tears down the call only if video data had already arrived for it.
		if (dataReceived) {
			UCCallIntent.sendHangup(context, callerId);
			view.setView(VIEW_TYPE_INIT);
		}
	}

	@Override
	public String getTargetId() {
		// Joins the user fields with underscores and appends W; for example, values C1, 5, 2, 101
		// give "C1_5_2_101_W".
		StringBuilder sb = new StringBuilder();
		sb.append(userData.centerCode).append("_")
				.append(userData.resourceNo).append("_")
				.append(userData.buildingNo).append("_")
				.append(userData.roomNo).append("_").append("W");
		return sb.toString();
	}

	@Override
	public int getCallerId() {
		return callerId;
	}

	@Override
	public String getDoorName(int position) {

		try {
			// Any exception, such as a position outside the list, is logged and an empty name is
			// returned.
			return view.getList().get(position).getRow();	
		} catch (Exception e) {
			Log.e(e);
		}
		return "";
		
	}

	private boolean doorSelected;
	private int activeDoorIndex = -1;	// recycler View 상에 index
	private void connectItem(CctvSectionRow.Type type, int position) {
		view.showProgress(context.getString(R.string.cctv_loading));
		// A 3-second dismiss timer; an INCALL broadcast removes it early.
		presenterHandler.sendEmptyMessageDelayed(CctvPresenter.MSG_PROGRESS_DISMISS, 3000);
		
		//기존에 연결되어있는 항목이 도어면, 버튼 비활성화
		try {
			
			// Turns off the door button of the previously connected door row before switching to
			// another row.
			if(activeDoorIndex != -1) {
				view.getList().get(activeDoorIndex).setDoorBtn(false);
				
			}
		} catch (Exception e) {
			Log.e(e);
		}
		
		// Hangs up any current call and resets the view before the new connection is scheduled.
		UCCallIntent.sendHangup(context, callerId);
		view.setView(VIEW_TYPE_INIT);
		Message msg = new Message();
		msg.what = MSG_SHOW_CCTV;
		// arg1 carries the row's device position rather than its list index, and arg2 carries the
		// type ordinal; handleConnectMessage decodes both.
		msg.arg1 = view.getList().get(position).getPosition();	// 장치 위치 인덱스
		msg.arg2 = type.ordinal();

		try {
			// activeDoorIndex holds a list index only for DOOR rows, so the receiver can toggle
			// that row's door button.
			if(type == CctvSectionRow.Type.DOOR) {
				activeDoorIndex = position;
				doorSelected = true;
			}
			else {
				activeDoorIndex = -1;
				doorSelected = false;
			}
			
		} catch (Exception e) {
			Log.e(e);
		}
		
		
		
		selectedPosition = msg.arg1;
		lastClickedIndex = position;
		// The connect step runs one second later through the handler.
		presenterHandler.sendMessageDelayed(msg, 1000);
	}

	private String cctvName;

	private int selectedPosition;

	private void handleConnectMessage(Message msg) {
		if (presenterHandler != null) {
			presenterHandler.removeMessages(MSG_CAPTURE_REMOTE_VIEW);
		}

		if (msg.arg2 == CctvSectionRow.Type.CCTV.ordinal()) {
			// Formats the device position into the resource string; for example, CCTV position 3
			// fills uc_send_cctv with 3.
			cctvName = String.format(context.getString(R.string.uc_send_cctv), msg.arg1);
		} else if (msg.arg2 == CctvSectionRow.Type.DOOR.ordinal()) {
			cctvName = String.format(context.getString(R.string.uc_send_door), msg.arg1);
		} else {
			cctvName = "";
		}
		Log.v("cctvName=" + cctvName);
		Log.d("isConnected=" + callConnected);
		// A call still marked connected, with no DISCONNECT received yet, blocks a new call and
		// shows the fail view with the last clicked row's type.
		if (callConnected) {
			try {
				if (view.getList().size() > 0) {
					// lastClickedIndex can point past a list that has since been replaced, which
					// the catch below handles.
					view.setView(VIEW_TYPE_FAIL, view.getList().get(lastClickedIndex).getType().ordinal());
				} else {
					view.setView(VIEW_TYPE_FAIL);
				}
			} catch (IndexOutOfBoundsException e) {
				Log.e(e);
				view.setView(VIEW_TYPE_FAIL);
			}
		} else {
			try {
				UCCallIntent.sendCctv(context, getTargetId(), cctvName);
			} catch (Exception e) {
				Log.e(e);
			}
		}
	}

	private void dispatchMessage(Message msg) {
		Log.d("msg.what=" + msg.what);
		switch (msg.what) {
		// The capture message is scheduled on INCALL and removed on connect or refresh; it has no
		// action here.
		case MSG_CAPTURE_REMOTE_VIEW:
			break;
			
		case MSG_SHOW_CCTV:
			handleConnectMessage(msg);
			break;

		case MSG_PROGRESS_DISMISS:
			view.dismissProgress();
			break;
			
		// Refresh hangs up, resets the view and door state, then reloads the list, which restarts
		// the 15-second timer.
		case MSG_REFRESH:
			UCCallIntent.sendHangup(context, callerId);
			view.setView(VIEW_TYPE_INIT);
			activeDoorIndex = -1;
			doorSelected = false;
			
			presenterHandler.removeMessages(MSG_CAPTURE_REMOTE_VIEW);
			requestCctvList();
			break;
		}
	}

	private boolean dataReceived;

	private void registerCallReceiver() {
		userData = UserData.getInstance();
		gatewayData = GatewayData.getInstance();
		presenterHandler = new PresenterHandler(this);
		callEventReceiver = new CallEventReceiver(context);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.landario.uc.call.INCOMMING");
		filter.addAction("com.landario.uc.call.INCALL");
		filter.addAction("com.landario.uc.call.MEDIA_START");
		filter.addAction("com.landario.uc.call.MEDIA_STOP");
		filter.addAction("com.landario.uc.call.DISCONNECT");
		filter.addAction("com.landario.uc.call.FIRST_DATA_REVEICED");
		filter.addAction("com.landario.ipiot.ACTION_CCTV_LIST");
		Utils.registerAppReceiver(context, callEventReceiver, filter);
	}

	private static class PresenterHandler extends Handler {

		/**
		 * The weak reference keeps the handler from holding the presenter; messages that arrive
		 * after the presenter is collected are dropped.
		 */
		private WeakReference<CctvPresenterImpl> presenterRef;

		private PresenterHandler(CctvPresenterImpl presenter) {
			presenterRef = new WeakReference<>(presenter);
		}

		@Override
		public void handleMessage(Message msg) {
			CctvPresenterImpl presenter = presenterRef.get();
			if (presenter != null) {
				presenter.dispatchMessage(msg);
			}
		}
	}

	/**
	 * This class is non-static, so it reads and writes the presenter's fields directly.
	 */
	private class CallEventReceiver extends BroadcastReceiver {

		private WeakReference<Context> contextRef;

		public CallEventReceiver(Context context) {
			this.contextRef = new WeakReference<>(context);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (null == intent) return;
			String action = intent.getAction();
			if (action == null) return;

			Log.i("" + action);

			try {
				// Every broadcast first disables the active door button; only FIRST_DATA_REVEICED
				// enables it again.
				if (activeDoorIndex != -1) {
					view.getList().get(activeDoorIndex).setDoorBtn(false);
				}
			} catch (Exception e) {
				Log.e(e);
			}
			
			if (action.equalsIgnoreCase("com.landario.uc.call.INCOMMING")) {
				view.setView(VIEW_TYPE_CALL);
			} else if (action.equalsIgnoreCase("com.landario.uc.call.INCALL")) {
				callConnected = true;
				// The caller id comes from the intent_caller_id extra and is later used by every
				// hangup.
				int idReceived = intent.getExtras().getInt("intent_caller_id");
				Log.d("callerId=" + idReceived);
				callerId = idReceived;
				presenterHandler.sendEmptyMessageDelayed(MSG_CAPTURE_REMOTE_VIEW, 3000);
				
				view.dismissProgress();
				presenterHandler.removeMessages(MSG_PROGRESS_DISMISS);
			} else if (action.equalsIgnoreCase("com.landario.uc.call.DISCONNECT")) {
				Log.d("isDataReceived="+ dataReceived);
				callConnected = false;
				// A disconnect after video arrived returns to the plain init view; before that, it
				// shows init with the row type, or fail when the list is empty.
				if (dataReceived) {
					view.setView(VIEW_TYPE_INIT);
				} else {
					try {
						if (view.getList().size() > 0) {
							view.setView(VIEW_TYPE_INIT, view.getList().get(lastClickedIndex).getType().ordinal());
						} else {
							view.setView(VIEW_TYPE_FAIL);
						}
					} catch (IndexOutOfBoundsException e) {
						Log.e(e);
						view.setView(VIEW_TYPE_FAIL);
					}
				}
				// Reset so the next call starts without received data.
				dataReceived = false;
			} else if (action.equalsIgnoreCase("com.landario.uc.call.FIRST_DATA_REVEICED")) {
				dataReceived = true;
				
				try {
					if(activeDoorIndex != -1) {
						view.getList().get(activeDoorIndex).setDoorBtn(true);
					}
				} catch (Exception e) {
					Log.e(e);
				}
				
				view.setView(VIEW_TYPE_SHOW);
			} else if (action.equalsIgnoreCase("com.landario.ipiot.ACTION_CCTV_LIST")) {
				String json = intent.getExtras().getString("EXTRA_CCTV_LIST");
				// The view parses the JSON list; the progress and its timer are then cleared.
				view.setList(json);
				presenterHandler.removeMessages(MSG_PROGRESS_DISMISS);
				view.dismissProgress();
			} else if (action.equalsIgnoreCase("com.landario.uc.call.MEDIA_STOP")) {
				view.setView(VIEW_TYPE_INIT);
			}
		}
	}
}
