/*
 * Builds the JSON requests for the UC server and sends each one as a POST. Each of the three
 * methods follows the same steps: it makes a header object that sets Content-Type to
 * application/json, builds a body from the UCProfile, and hands both to an HttpAsyncTask with the
 * caller's listener. A JSONException while building is only logged. The outcome goes to the
 * listener, not to the caller. UCAgent calls these methods in turn, one per step of its register
 * and unregister sequences.
 */
package com.landario.uc;

import com.landario.uc.data.UCProfile;
import com.landario.uc.net.HttpAsyncTask;
import com.landario.uc.net.HttpRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UC 서버에 통신을 하는 매니저 클래스입니다.
 *
 */
public class UCHttpManager {

    /**
     * id 유저 등록/해제 요청을 처리합니다.
     *
     * @param operationType "ADD"일 경우 아이디 생성, "DELETE"일 경우 아이디 해제
     * @param url UC 서버 url
     * @param data UC profile
     * @param httpRequestListener 결과를 전달 받을 리스너
     */
    public static void registerID(String operationType, String url, UCProfile data, HttpRequestListener httpRequestListener) {
        // The case-insensitive check matches "ADD" and "add" alike; every other value is logged as
        // a withdrawal.
        Log.i("Http : UC 회원" + (operationType.equalsIgnoreCase("ADD") ? "가입" : "탈퇴"));

        JSONObject json = null;
        JSONObject header = null;
        try {
            header = new JSONObject();
            header.put("Content-Type", "application/json");
        } catch (JSONException e) {
            Log.e(e);
        }

        try {
            json = new JSONObject();
            // accumulate on a new, empty object acts like put, but adding the same key twice would
            // turn its value into an array.
            json.accumulate("operationType", operationType);

            JSONObject arguments = new JSONObject();
            arguments.accumulate("domainID", data.getId());
            arguments.accumulate("domainName", "vendor.example");

            // With this case-insensitive match, only ADD sends the full profile; DELETE sends just
            // domainID and domainName.
            if (operationType.equalsIgnoreCase("ADD")) { // 아이디 생성 요청이면
                arguments.accumulate("lastName", data.getLastName());
                arguments.accumulate("firstName", data.getFirstName());
                arguments.accumulate("displayInfo", data.getFirstName() + "_" + data.getLastName());
                arguments.accumulate("bizGroup", data.getGroupCode());
                arguments.accumulate("groupID", data.getGroupId());
                arguments.accumulate("cellPhone", data.getFirstName() + data.getLastName());
                arguments.accumulate("localExtension", data.getFirstName() + data.getLastName());
                arguments.accumulate("password", data.getPassword());
                arguments.accumulate("position", "mobile");
                arguments.accumulate("email", data.getFirstName() + data.getLastName() + "@vendor.example");
                arguments.accumulate("networkType", "0");
                arguments.accumulate("callwaiting", "1");
                arguments.accumulate("anonymous", "0");
                arguments.accumulate("displaycaller", "1");
                arguments.accumulate("chargingType", "0");
            }

            json.accumulate("arguments", arguments);
        } catch (JSONException e) {
            Log.e(e);
        }

        // The listener is passed into the task that sends the request; in UCAgent its httpResponse
        // chooses the next request or ends the sequence.
        HttpAsyncTask hat = new HttpAsyncTask("POST", header, json, httpRequestListener);
        hat.execute(url);
    }

    /**
     * 푸시 정보 등록/해제 요청을 처리합니다.
     *
     * @param operationType "ADD"일 경우 디바이스 정보 등록, "DELETE"일 경우 디바이스 정보 해제
     * @param appId 발급받은 App ID
     * @param url UC 서버 url
     * @param data UC profile
     * @param httpRequestListener 결과를 전달 받을 리스너
     */
    public static void registerDevice(String operationType, String appId, String url, UCProfile data, HttpRequestListener httpRequestListener) {
        Log.i("Http : 디바이스 정보 " + (operationType.equalsIgnoreCase("ADD") ? "맵핑" : "삭제"));

        JSONObject json = null;
        JSONObject header = null;
        try {
            header = new JSONObject();
            header.put("Content-Type", "application/json");
        } catch (JSONException e) {
            Log.e(e);
        }

        try {
            json = new JSONObject();
            json.accumulate("operationType", operationType);

            JSONObject arguments = new JSONObject();
            arguments.accumulate("domainId", data.getId());
            arguments.accumulate("deviceId", data.getUuid());
            arguments.accumulate("devType", "1");

            // This check is case-sensitive: any operation other than exactly "DELETE", including
            // "delete", also sends the device details and the pushKey token.
            if (!operationType.equals("DELETE")) {
                arguments.accumulate("devOS", "1");
                arguments.accumulate("devOSVer", "1.0");
                arguments.accumulate("devAppver", "1.0");
                arguments.accumulate("devModel", "android");
                arguments.accumulate("pushKey", data.getToken());
            }

            // appId and pushType are added for both ADD and DELETE, after the optional device
            // fields.
            arguments.accumulate("appId", appId);
            arguments.accumulate("pushType", "GCM");

            json.accumulate("arguments", arguments);
        } catch (JSONException e) {
            Log.e(e);
        }

        HttpAsyncTask hat = new HttpAsyncTask("POST", header, json, httpRequestListener);
        hat.execute(url);
    }

    /**
     * UC 주소 요청을 처리합니다.
     *
     * @param url UC 서버 url
     * @param data UC profile
     * @param httpRequestListener 결과를 전달 받을 리스너
     */
    public static void getUCServer(String url, UCProfile data, HttpRequestListener httpRequestListener) {
        Log.i("Http : UC 서버 주소 요청 : " + data.getId());

        JSONObject json = null;
        JSONObject header = null;
        try {
            header = new JSONObject();
            header.put("Content-Type", "application/json");
        } catch (JSONException e) {
            Log.e(e);
        }

        try {
            json = new JSONObject();
            // The body holds one key whose value is the user id; unlike the other two requests, it
            // has no operationType or arguments.
            json.accumulate("getCSAddressByUserId", data.getId());
        } catch (JSONException e) {
            Log.e(e);
        }

        HttpAsyncTask hat = new HttpAsyncTask("POST", header, json, httpRequestListener);
        hat.execute(url);
    }
}
