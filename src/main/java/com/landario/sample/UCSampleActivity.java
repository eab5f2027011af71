/*
 * Demonstrates the UC SDK from a single screen. Creating the screen asks for missing runtime
 * permissions, and buttons then drive registration, deregistration, starting and stopping the
 * agent, placing a call, and opening the call log and CCTV screens. Each action builds a fresh
 * UCAgent from the constant server fields, so no agent is kept between taps. Registration and
 * deregistration results come back through request().
 */
package com.landario.sample;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.landario.uc.Log;
import com.landario.uc.UCAgent;
import com.landario.uc.act.UCCallLogActivity;
import com.landario.uc.data.UCProfile;
import com.landario.uc.data.UCServerData;
import com.landario.uc.service.UCCallIntent;
import com.landario.uc.tools.DeviceTool;

import java.util.ArrayList;
import java.util.List;

/**
 * uc sdk 사용하는 예제
 * uc 초기화(등록, 서버 설정, service start, service stop)
 */
public class UCSampleActivity extends Activity implements View.OnClickListener, UCAgent.RequestListener {

    /**
     * The registration server pair is used only by registerUc and unregisterUc.
     */
    private final String serverIp = "203.0.113.30";
    private final String serverDomain = "signal.server.example";

    //call server ip
    private final String callServerIp = "203.0.113.33";
    /**
     * startUcAgent passes these two values into the last two UCServerData arguments, where the
     * registration code passes null.
     */
    private final String callServerAddress = "203.0.113.33";
    //call server port
    private final int serverPort = 5099;

    /**
     * This request code ties the permission result back in onRequestPermissionsResult.
     */
    public static final int REQ_MULTI_PREMISSION = 999;

    /**
     * These permissions are checked only on Android M and later, where runtime permissions exist.
     */
    private String[] permissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_uc_sample);
        // The returned value is ignored, so the buttons are bound while the permission dialog is
        // still pending.
        requestPermissionsIfNeeded();
        bindClickListeners();

    }

    private void bindClickListeners() {
        findViewById(R.id.uc_call_btn_register).setOnClickListener(this);
        findViewById(R.id.uc_call_btn_deregister).setOnClickListener(this);
        findViewById(R.id.uc_call_btn_start).setOnClickListener(this);
        findViewById(R.id.uc_call_btn_stop).setOnClickListener(this);
        findViewById(R.id.uc_call_btn_send_call).setOnClickListener(this);
        findViewById(R.id.uc_call_btn_log).setOnClickListener(this);

        findViewById(R.id.uc_call_btn_cctv).setOnClickListener(this);
    }

    /**
     * Returns true when nothing needs asking (before M, or all permissions granted). Returns false
     * once a request for only the missing permissions has been launched. The answer arrives later
     * in onRequestPermissionsResult.
     */
    private boolean requestPermissionsIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> neededPermissions = new ArrayList<>();
            int length = permissions.length;
            for (int i = 0; i < length; i++) {
                int result = checkSelfPermission(permissions[i]);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    neededPermissions.add(permissions[i]);
                }
            }

            if (!neededPermissions.isEmpty()) {
                int neededLen = neededPermissions.size();
                String[] deniedPermission = new String[neededLen];
                neededPermissions.toArray(deniedPermission);
                requestPermissions(deniedPermission, REQ_MULTI_PREMISSION);
                return false;
            }
        }
        return true;
    }

    private void registerUc() {
        String ucId = ((EditText) findViewById(R.id.uc_call_txt_id)).getText().toString();
        String ucPassword = ((EditText) findViewById(R.id.uc_call_txt_password)).getText().toString();
        String ucGroup = ((EditText) findViewById(R.id.uc_call_txt_dong)).getText().toString(); //동
        String ucPosition = ((EditText) findViewById(R.id.uc_call_txt_ho)).getText().toString(); //호
        String ucGroupKey = ((EditText) findViewById(R.id.uc_call_txt_group_code)).getText().toString(); //그룹키
        String ucResNo = ((EditText) findViewById(R.id.uc_call_txt_res_no)).getText().toString(); //세대번호
        String ucUUID = DeviceTool.getDeviceUUID(getApplicationContext()); //uuid
        //profile name = {그룹키_세대번호_동_호_G}
        String profile = ucGroupKey + "_" + ucResNo + "_" + ucGroup + "_" + ucPosition + "_" + "G";
        String token = null;

        boolean debug = false;
        // Only the registration server is set here; the call-server slots stay null.
        UCServerData serverData = new UCServerData(serverIp, serverDomain, null, null);
        UCProfile ucProfile = new UCProfile(ucId, ucPassword, ucGroup, ucPosition, ucGroupKey, profile, token, ucUUID);
        UCAgent agent = new UCAgent(getApplicationContext(), getPackageName(), serverData, ucProfile, debug);
        agent.setRequestListener(this);
        // The outcome is reported through request() because this activity is the listener.
        agent.register();
    }

    private void unregisterUc() {
        //uc sdk에 등록된 UC ID로 탈퇴 신청함
        String ucUUID = DeviceTool.getDeviceUUID(getApplicationContext()); //uuid
        // Deregistration reads no input fields; it uses the UC id the SDK stored at registration,
        // together with the device UUID.
        UCProfile ucProfile = new UCProfile(UCAgent.getUcId(getApplicationContext()), ucUUID);

        boolean debug = false;
        UCServerData serverData = new UCServerData(serverIp, serverDomain, null, null);
        UCAgent agent = new UCAgent(getApplicationContext(), getPackageName(), serverData, ucProfile, debug);
        agent.setRequestListener(this);
        agent.unregister();
    }

    private void startUcAgent() {
        boolean debug = false;
        // Starting uses only the call-server slots, and the port is given separately to start().
        UCServerData serverData = new UCServerData(null, null, callServerIp, callServerAddress);
        UCAgent agent = new UCAgent(getApplicationContext(), serverData, debug);
        agent.setRequestListener(this);
        agent.start(serverPort);
    }

    private void stopUcAgent() {
        boolean debug = false;
        // Stopping passes no server data and sets no listener, so no result is reported back.
        UCAgent agent = new UCAgent(getApplicationContext(), null, debug);
        agent.stop();
    }


    private void sendCall(String id) {
        // The typed id is passed on unchanged, even when it is empty.
        UCCallIntent.sendCall(getApplicationContext(),id);
    }

    private void showPermissionDeniedAndFinish() {
        Toast.makeText(getApplicationContext(), "권한 요청에 동의 해주셔야 이용 가능합니다. 설정에서 권한 허용 하시기 바랍니다.", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQ_MULTI_PREMISSION) {
            if (grantResults.length > 0) {
                // check if the all permissions are granted
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        showPermissionDeniedAndFinish();
                    }
                }
            } else {
                showPermissionDeniedAndFinish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.uc_call_btn_register) {         //회원 신청
            registerUc();

        } else if (id == R.id.uc_call_btn_deregister) {  //회원 탈퇴 신청
            unregisterUc();

        } else if (id == R.id.uc_call_btn_start) {     //서비스 시작
            startUcAgent();

        } else if (id == R.id.uc_call_btn_stop) {      //서비스 중지
            stopUcAgent();

        } else if (id == R.id.uc_call_btn_send_call) {
            String callUcId = ((EditText) findViewById(R.id.uc_call_target_id)).getText().toString();
            sendCall(callUcId);

        } else if (id == R.id.uc_call_btn_log) {
            Intent callLogIntent = new Intent(getApplicationContext(), UCCallLogActivity.class);
            // If UCCallLogActivity is already in the task, CLEAR_TOP removes the activities above
            // it instead of adding a second copy.
            callLogIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(callLogIntent);

        } else if (id == R.id.uc_call_btn_cctv) {
            Intent dbgCctvIntent = new Intent(getApplicationContext(), UCSampleCCTVActivity.class);
            dbgCctvIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(dbgCctvIntent);
        }
    }

    @Override
    public void request(int resultCode, String msg) {

        if (resultCode == 0) {
            Log.i("request", "회원 가입 성공 - UC ID : " + UCAgent.getUcId(getApplicationContext()) + ", Server IP : " + msg);
        } else if (resultCode == 1) {
            Log.i("request", "회원 탈퇴 성공");
        } else {
            Log.i("request", "실패 : " + msg);
        }
    }
}
