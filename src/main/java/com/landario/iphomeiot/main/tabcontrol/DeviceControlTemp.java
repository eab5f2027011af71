/*
 * Sends one device-control request for a root device and a chosen list of its sub-devices, then
 * routes the server's answer back to a listener supplied by the caller. The caller builds it with
 * the target devices and calls setControl. The request body comes from the root device serialising
 * the sub-devices. The HTTP callbacks built by createResponse pass each result or error to the
 * stored listener before logging it.
 */
package com.landario.iphomeiot.main.tabcontrol;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.android.volley.VolleyError;
import com.landario.common.Log;
import com.landario.common.Utils;
import com.landario.custom.CmxProgressCgp;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.data.GatewayData;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public class DeviceControlTemp {
	private Context context;
	private RootDeviceData rootDevice;
	private ArrayList<SubDeviceData> subDevices;
	private OnResponseListener responseListener;

	public DeviceControlTemp(Context context, RootDeviceData rootDevice, ArrayList<SubDeviceData> subDevices) {
		this.context = context;
		this.rootDevice = rootDevice;
		this.subDevices = subDevices;
	}

	/**
	 * With no network it shows a retry dialog and returns without sending and without keeping the
	 * listener. Otherwise the listener is stored before the request starts, so the callbacks can
	 * reach it. The progress indicator needs context to be an Activity and subDevices to hold at
	 * least one entry, because it is keyed by the first entry's subUuid.
	 */
	public void setControl(OnResponseListener listener) {
		if (!Utils.isNetworkAvailable(context)) {
			new CmxDialog(context).setMessage(context.getString(R.string.network_error_no_internet) + "\n" + context.getString(R.string.please_retry))
					.setOkButton(DialogInterface::dismiss)
					.show();
			return;
		}
		responseListener = listener;
		HttpManager.getInstance(context).deviceControl(AccountData.getInstance(), GatewayData.getInstance(), rootDevice.setJson(subDevices), createResponse());
		CmxProgressCgp.getInstance().show((Activity) context, subDevices.get(0).subUuid);
	}

	private HttpResponse createResponse() {
		HttpResponse response = new HttpResponse();
		response.listener = (object) -> deliverResponse(object);
		response.errorListener = (e) -> deliverError(e);
		return response;
	}

	private void deliverResponse(JSONObject object) {
		responseListener.onResponse(object);
		Log.json(object.toString());
	}

	private void deliverError(VolleyError e) {
		responseListener.onError(e);
		Log.e(e);
	}
	
	public interface OnResponseListener {
		void onResponse(JSONObject object);
		void onError(VolleyError e);
	}
}
