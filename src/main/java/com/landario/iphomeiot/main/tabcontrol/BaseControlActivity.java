/*
 * Shared base for device control screens. It routes control requests, invalid option checks and
 * invalid device notices to the DeviceControl singleton, and cancels the shared progress overlay
 * when a screen is destroyed.
 */
package com.landario.iphomeiot.main.tabcontrol;

import android.content.Context;
import android.os.Bundle;

import com.landario.common.Log;
import com.landario.custom.CmxProgressCgp;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.data.RootDeviceData;
import com.landario.iphomeiot.data.SubDeviceData;
import com.landario.protocol.http.HttpResponse;

import java.util.ArrayList;

import org.json.JSONObject;

public class BaseControlActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the shared progress overlay if it is still showing, so it does not outlive this
        // screen.
        if (CmxProgressCgp.getInstance().isShowing()) CmxProgressCgp.getInstance().forceCancel();
    }

    /**
     * 장치 제어를 요청한다.
     *
     * @param rootDevice 장치목록 중 하나
     * @param subDevices 제어를 요청할 장치 목록
     */
    public void deviceControl(Context context, RootDeviceData rootDevice, ArrayList<SubDeviceData>
            subDevices) {
        DeviceControl.getInstance().set(context, rootDevice, subDevices);
    }

    /**
     * Builds a response handler that logs JSON replies and passes errors to Log.e. Subclasses may
     * override it, as BlindActivity does.
     */
    public HttpResponse response() {
        HttpResponse httpResponse = new HttpResponse();
        httpResponse.listener = BaseControlActivity::logResponse;
        httpResponse.errorListener = Log::e;
        return httpResponse;
    }

    private static void logResponse(JSONObject data) {
        Log.json(data.toString());
    }

    /**
     * suboption 값이 유효하지 않은지 판단한다
     *
     * @param suboption 판단할 suboption 값
     * @return 유효하지 않으면 true
     */
    protected boolean isInvalidSubOption(String suboption) {
        return DeviceControl.getInstance().isInvalidSubOption(suboption);
    }

    /**
     * 유효하지 않은 장치임을 안내한다.
     */
    public void showInvalidDevice() {
        DeviceControl.getInstance().showInvalidDevice(this);
    }

    /**
     * With true, this screen's finish method is passed as the notice's callback; with false it
     * behaves like the no-argument form.
     */
    public void showInvalidDevice(boolean finishThis) {
        if (finishThis) {
            DeviceControl.getInstance().showInvalidDevice(this, this::finish);
        } else {
            DeviceControl.getInstance().showInvalidDevice(this);
        }
    }

    /**
     * 유효하지 않은 장치임을 안내한다.
     *
     * @param nickname 닉네임
     */
    public void showInvalidDevice(String nickname) {
        DeviceControl.getInstance().showInvalidDevice(this, nickname);
    }
}
