/*
 * Controls a blind through its switchBinary sub device, found by the root UUID from the launching
 * intent. refreshDevices loads the device from the local store and shows an open or closed state,
 * and the content observer repeats that load whenever sub device data changes. Open, close and
 * stop each write "on", "off" or "stop" into the cached switch data and send it. deviceControl and
 * response are overridden so a progress dialog covers each request and is dismissed when the reply
 * or error arrives, with a failure notice on error.
 */
package com.landario.ipiot.main.tabcontrol;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.app.dialog.CmxProgressDlg;
import com.landario.ipiot.R;
import com.landario.ipiot.data.AccountData;
import com.landario.ipiot.data.GatewayData;
import com.landario.ipiot.data.RootDeviceData;
import com.landario.ipiot.data.SubDeviceData;
import com.landario.ipiot.databinding.ActivityBlindBinding;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public class BlindActivity extends BaseControlActivity implements View.OnClickListener {

    private ActivityBlindBinding binding;
    private BlindDataObserver dataObserver;
    /**
     * Kept across reloads: once found it is not cleared if a later load lacks it.
     */
    private SubDeviceData switchData;
    private RootDeviceData rootDevice;
    private String rootUuid;

    private AppCompatActivity activity;
    /**
     * Created in setupViews and released in onDestroy; each use checks it for null first.
     */
    private CmxProgressDlg progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_blind);

        rootUuid = getIntent().getStringExtra(ControlConstant.EXTRA_ROOT_UUID);
        dataObserver = new BlindDataObserver(new Handler());
        getContentResolver().registerContentObserver(SubDeviceData.Columns.CONTENT_URI, true, dataObserver);
        // refreshDevices runs before setupViews, so the toolbar title uses the root device just
        // loaded, and a notice from that load can open before the buttons have listeners.
        refreshDevices();
        setupViews();
    }

    private class BlindDataObserver extends ContentObserver {
        private BlindDataObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            refreshDevices();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
        getContentResolver().unregisterContentObserver(dataObserver);
        // Dismissed so a request still pending does not leave the dialog on the destroyed screen.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Without a loaded switch sub device no command can be sent; the notice is shown again.
        if (null == switchData) {
            showInvalidDevice();
            return;
        }
        switch (v.getId()) {
            case R.id.btn_all_open: {
                openBlind();
                break;
            }
            case R.id.btn_all_close: {
                closeBlind();
                break;
            }
            case R.id.btn_stop: {
                stopBlind();
                break;
            }
        }
    }

    /**
     * Title is the nickname, or the generic blind label when it is null or empty; the progress
     * dialog must exist before any button can send a command.
     */
    private void setupViews() {
        if (rootDevice.nickName != null && rootDevice.nickName.length() > 0) {
            setToolbar(rootDevice.nickName);
        } else {
            setToolbar(getString(R.string.device_blind));
        }

        progressDialog = new CmxProgressDlg(activity);
        progressDialog.setCanceledOnTouchOutside(true);

        binding.btnAllOpen.setOnClickListener(this);
        binding.btnAllClose.setOnClickListener(this);
        binding.btnStop.setOnClickListener(this);
    }

    private void refreshDevices() {
        rootDevice = RootDeviceData.getRootDevice(activity, rootUuid);
        SubDeviceData[] subDeviceArray = SubDeviceData.getSubDevices(activity, rootUuid);
        // A missing sub device list shows the notice whose OK finishes the activity.
        if (subDeviceArray == null) {
            Log.e("subDeviceArray is null.");
            showInvalidDevice();
            return;
        }

        for (SubDeviceData subDeviceData : subDeviceArray) {
            if (subDeviceData.sort.equals("switchBinary")) {
                switchData = subDeviceData;
                // Any value other than "on" or "off", for example "stop", is shown as opened.
                if (switchData.value.equals("on")) {
                    binding.ivValue.setImageResource(R.drawable.ic_img_dc_blind_open);
                    binding.tvValue.setText(getString(R.string.sub_device_value_opened));
                } else if (switchData.value.equals("off")) {
                    binding.ivValue.setImageResource(R.drawable.ic_img_dc_blind_close);
                    binding.tvValue.setText(getString(R.string.sub_device_value_closed));
                } else {
                    binding.ivValue.setImageResource(R.drawable.ic_img_dc_blind_open);
                    binding.tvValue.setText(getString(R.string.sub_device_value_opened));
                }
            }
        }

        // Each reload that ends here opens another dialog. The name falls back to landarioDevice
        // when there is no nickname.
        if (switchData == null || switchData.subUuid.length() == 0) {
            String reportingName = "";
            if (rootDevice.nickName != null && !rootDevice.nickName.isEmpty()) {
                reportingName = rootDevice.nickName;
            } else {
                reportingName = rootDevice.landarioDevice;
            }
            showInvalidDevice(reportingName);
        }
    }


    /**
     * The three commands differ only in the value written; each changes the cached switchData
     * before sending, and the next reload replaces it with the stored object.
     */
    private void openBlind() {
        ArrayList<SubDeviceData> jsonSubDeviceArrayList = new ArrayList<SubDeviceData>();
        switchData.value = "on";
        jsonSubDeviceArrayList.add(switchData);
        deviceControl(activity, rootDevice, jsonSubDeviceArrayList);
    }

    private void closeBlind() {
        ArrayList<SubDeviceData> jsonSubDeviceArrayList = new ArrayList<SubDeviceData>();
        switchData.value = "off";
        jsonSubDeviceArrayList.add(switchData);
        deviceControl(activity, rootDevice, jsonSubDeviceArrayList);
    }

    private void stopBlind() {
        ArrayList<SubDeviceData> jsonSubDeviceArrayList = new ArrayList<SubDeviceData>();
        switchData.value = "stop";
        jsonSubDeviceArrayList.add(switchData);
        deviceControl(activity, rootDevice, jsonSubDeviceArrayList);
    }

    @Override
    public void deviceControl(Context context, RootDeviceData rootDeviceData, ArrayList<SubDeviceData> subDeviceArrayList) {
        if (progressDialog != null) {
            progressDialog.show();
        }
        HttpManager.getInstance(context).deviceControl(AccountData.getInstance(),
                GatewayData.getInstance(),
                rootDeviceData.setJson(subDeviceArrayList),
                response());
    }

    @Override
    public HttpResponse response() {
        HttpResponse httpResponse = new HttpResponse();
        httpResponse.listener = (response) -> {
            handleResponse(response);
        };
        httpResponse.errorListener = (error) -> {
            handleError(error);
        };
        return httpResponse;
    }

    private void handleResponse(JSONObject response) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Log.json(response.toString());
    }

    private void handleError(VolleyError error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // On a finishing or destroyed screen no notice is shown; the error is only logged.
        if (activity.isFinishing() || activity.isDestroyed()) {
            Log.e(error);
            return;
        }
        new CmxDialog(activity)
                .setMessage(activity.getString(R.string.device_control_failed))
                .setOkButton((dialog) -> {
                    dialog.dismiss();
                })
                .setCancelableEx(true)
                .show();
        Log.e(error);
    }
}
