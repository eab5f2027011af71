package com.landario.uc;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.landario.uc.data.UCProfile;
import com.landario.uc.data.UCServerData;
import com.landario.uc.net.HttpRequestListener;
import com.landario.uc.net.ResponseData;
import com.landario.uc.service.UCService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UC Agent
 *
 */
public class UCAgent implements HttpRequestListener {

    public static final String PREF_UC = "cmx_uc_info";
    public static final String PREF_KEY_ID = "uc_id";
    public static final String PREF_KEY_PW = "uc_pw";
    public static final String PREF_KEY_LOCAL_IP = "uc_local_ip";
    public static final String PREF_KEY_LOCAL_PORT = "uc_local_port";
    public static final String PREF_KEY_STUN = "uc_stun";
    public static final String PREF_KEY_TURN = "uc_turn";
    public static final String PREF_KEY_USE_PUSH = "uc_use_push";
    public static final String PREF_KEY_UC_SERVER = "uc_server";

    private Context context;
    private String appId = "";
    private UCServerData serverData = null;
    private UCProfile profile = null;
    private boolean usePush = false;
    private RequestListener listener;

    /**
     * UC 서버 등록 요청의 응답 정보를 전달하기 위한 인터페이스
     *
     */
    public interface RequestListener {
        /**
         * Result codes passed to request(). On UC_FAIL the raw HTTP message is passed as the
         * response.
         */
        final int UC_REGISTER_OK = 0;
        final int UC_UNREGISTER_OK = 1;
        final int UC_FAIL = 2;

        void request(int result, String response);
    }

    /**
     * Leaves appId empty and profile null, so register() and unregister() do nothing until
     * setUCProfile() is called.
     */
    public UCAgent(Context context, UCServerData serverData, boolean pushEnable) {
        this.context = context;
        this.serverData = serverData;
        this.usePush = pushEnable;
    }

    /**
     * @param context       Context
     * @param appId         발급받은 앱 아이디
     * @param serverData    UC 서버 접속 정보
     * @param profile       UC에서 사용되는 사용자 정보
     * @param pushEnable    푸시 기능 사용 여부
     */
    public UCAgent(Context context, String appId, UCServerData serverData,
                   UCProfile profile, boolean pushEnable) {
        this.context = context;
        this.appId = appId;
        this.serverData = serverData;
        this.profile = profile;
        this.usePush = pushEnable;
    }

    /**
     * 앱 아이디와 UC 프로파일 정보를 설정합니다.
     *
     * @param appId    발급받은 앱 아이디
     * @param profile  UC에서 사용되는 사용자 정보
     */
    public void setUCProfile(String appId, UCProfile profile) {
        this.appId = appId;
        this.profile = profile;
    }

    public void setRequestListener(RequestListener l) {
        listener = l;
    }

    /**
     * UC 서비스 실행
     *
     * @param localPort 사용할 포트
     */
    public void start(int localPort) {
        SharedPreferences pref = context.getSharedPreferences(PREF_UC, Context.MODE_PRIVATE);
        String id = pref.getString(PREF_KEY_ID, null);

        // The service starts only after a successful register() has stored the ID. Otherwise it
        // only logs an error.
        if (id != null && id.length() > 0) {
            SharedPreferences.Editor edit = pref.edit();
            edit.putString(PREF_KEY_STUN, serverData.getStun());
            edit.putString(PREF_KEY_TURN, serverData.getTurn());
            edit.putInt(PREF_KEY_LOCAL_PORT, localPort);
            edit.putBoolean(PREF_KEY_USE_PUSH, usePush);
            // commit() is synchronous, so STUN, TURN, port and push settings are written before
            // the service starts.
            edit.commit();

            Intent intent = new Intent(context, UCService.class);
            context.startService(intent);
        } else {
            Log.e("UC 아이디 가입이 필요합니다.");
        }
    }

    /**
     * UC 서비스 중지
     */
    public void stop() {
        Intent intent = new Intent(context, UCService.class);
        context.stopService(intent);
    }

    // UC 상태 - 없음
    private final int STATE_IDLE = -1;
    // UC 상태 - 아이디 등록
    private final int STATE_ID_ADD = 0;
    // UC 상태 - 아이디 해제
    private final int STATE_ID_DELETE = 1;
    // UC 상태 - 디바이스 정보 등록
    private final int STATE_DEVICE_ADD = 2;
    // UC 상태 - 디바이스 정보 해제
    private final int STATE_DEVICE_DELETE = 3;
    // UC 상태 - 서버 주소 요청
    private final int STATE_SERVER_QUERY = 4;
    // 현재 UC 상태
    private int state = STATE_IDLE;

    /**
     * UC 서버 등록 과정을 진행합니다. 비동기식으로 동작하며, 과정의 결과는
     * {@link RequestListener} 인터페이스를 통해 받게 됩니다.
     *
     * 서버 등록 과정은 다음과 같이 진행됩니다.
     * <ol>
     * <li> 사용자 계정 등록 요청(register ID) → 디바이스 정보 등록(register device) → UC 주소 요청
     *              - 푸시 사용
     * <li> 사용자 계정 등록 요청(register ID) → UC 주소 요청
     *              - 푸시 미사용
     * </ol>
     *
     * 통신 결과는 {@link HttpRequestListener#httpResponse(ResponseData)} 함수로 들어옵니다.
     */
    public void register() {
        Log.d("mMode=" + state);
        // A call made while a flow is running is dropped without any listener callback.
        if (state != STATE_IDLE) return;

        if (profile == null) {
            Log.e("UCProfile을 설정해주세요.");
            return;
        }

        registerId();
    }

    /**
     * UC 서버 등록 해제 과정을 진행합니다. 푸시를 사용하면 디바이스 정보를 먼저 해제한 후
     * 사용자 계정을 해제하며, 결과는 {@link RequestListener} 인터페이스를 통해 받게 됩니다.
     */
    public void unregister() {
        if (state != STATE_IDLE) return;

        if (profile == null) {
            Log.e("UCProfile을 설정해주세요.");
            return;
        }

        // With push, the device mapping is removed first, and advance() then deletes the ID.
        if (usePush) {
            removeDevice();
        } else {
            unregisterId();
        }
    }

    /**
     * 애플리케이션 파일 공간에서 UC에 등록된 사용자 ID를 가져옵니다.
     *
     * @param context Context
     * @return ID. 빈 문자열일 수 있음.
     */
    public static String getUcId(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREF_UC, Context.MODE_PRIVATE);
        return pref.getString(PREF_KEY_ID, "");
    }

    /**
     * A non-null return lets the flow advance, and null fails it. For device deletion the body is
     * ignored and "pass" is returned even if it is null.
     */
    private String parseResponse(String response) {
        if (state == STATE_DEVICE_DELETE) {
            return "pass";
        }

        if (response == null) return null;

        try {
            JSONObject json = new JSONObject(response);
            String code;

            if (json.has("result_code")) {
                code = json.getString("result_code");

                // Only result_code 1, 8 or 32 counts as success. Any other value falls through to
                // null.
                if (code.equalsIgnoreCase("1") ||
                        code.equalsIgnoreCase("8") ||
                        code.equalsIgnoreCase("32")) {
                    return code;
                }
            } else if (json.has("Result_code")) {
                code = json.getString("Result_code");

                // The server query answers with Result_code "200" and a Response. The Response is
                // stored as the UC server address and returned.
                if (code.equalsIgnoreCase("200")) {
                    if (json.has("Response")) {
                        String xml = json.getString("Response");

                        SharedPreferences pref = context.getSharedPreferences(PREF_UC, Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = pref.edit();
                        edit.putString(PREF_KEY_UC_SERVER, xml);
                        edit.apply();

                        Log.i("UC Server Address : " + xml);
                        return xml;
                    }
                }
            }
        } catch (JSONException e) {
            Log.e(e);
        }

        return null;
    }

    /**
     * Register runs ID_ADD → (DEVICE_ADD if push) → SERVER_QUERY → finish. Unregister runs
     * (DEVICE_DELETE if push) → ID_DELETE → finish.
     */
    private void advance(String response) {
        switch (state) {
            case STATE_IDLE:
                break;

            case STATE_ID_ADD:
                if (usePush) {
                    addDevice();
                } else {
                    fetchServerAddress();
                }
                break;


            case STATE_ID_DELETE:
                finish(RequestListener.UC_UNREGISTER_OK, response);
                break;

            case STATE_DEVICE_ADD:
                fetchServerAddress();
                break;

            case STATE_DEVICE_DELETE:
                unregisterId();
                break;

            case STATE_SERVER_QUERY:
                finish(RequestListener.UC_REGISTER_OK, response);
                break;
        }
    }

    /**
     * ID and device requests go to the ews host, and the server query goes to the ns host.
     */
    private void addDevice() {
        state = STATE_DEVICE_ADD;
        UCHttpManager.registerDevice("ADD", appId, "https://" + serverData.getEws() + "/mussel/servlet/DeviceInfoService", profile, this);
    }

    private void removeDevice() {
        state = STATE_DEVICE_DELETE;
        UCHttpManager.registerDevice("DELETE", appId, "https://" + serverData.getEws() + "/mussel/servlet/DeviceInfoService", profile, this);
    }

    private void registerId() {
        state = STATE_ID_ADD;
        UCHttpManager.registerID("ADD", "https://" + serverData.getEws() + "/mussel/servlet/UKeyUserAction", profile, this);
    }

    private void unregisterId() {
        state = STATE_ID_DELETE;
        UCHttpManager.registerID("DELETE", "https://" + serverData.getEws() + "/mussel/servlet/UKeyUserAction", profile, this);
    }

    private void fetchServerAddress() {
        state = STATE_SERVER_QUERY;
        UCHttpManager.getUCServer("https://" + serverData.getNs() + "/NSQuery", profile, this);
    }

    /**
     * setRequestListener() must be called before any flow. Passing null to putString removes the
     * key, so getUcId() then returns "" and start() refuses to run.
     */
    private void finish(int res, String response) {
        SharedPreferences pref = context.getSharedPreferences(PREF_UC, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();

        if (res == RequestListener.UC_REGISTER_OK) {
            edit.putString(PREF_KEY_ID, profile.getId());
            edit.putString(PREF_KEY_PW, profile.getPassword());
        } else {
            edit.putString(PREF_KEY_ID, null);
            edit.putString(PREF_KEY_PW, null);
        }

        edit.commit();
        // The state is reset before the callback, so the listener may start a new flow
        // immediately.
        state = STATE_IDLE;
        listener.request(res, response);
    }

    @Override
    public void httpResponse(ResponseData responseData) {
        String message = parseResponse(responseData.message);

        // A non-200 status or an unparsed body ends the flow as UC_FAIL and returns to idle.
        if (responseData.code == 200 && message != null) {
            advance(message);
        } else {
            state = STATE_IDLE;
            listener.request(RequestListener.UC_FAIL, responseData.message);
        }
    }
}
