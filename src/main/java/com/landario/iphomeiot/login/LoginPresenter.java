/*
 * Presenter for the login screen. login() shows progress and sends the id and password held by the
 * view to the authorize endpoint, with no device UUID. On success the reply and the typed
 * credentials are parsed into the shared AccountData, after which the view resets its home space,
 * hides progress and opens the main screen, in that order. On failure the status code and body are
 * logged, stored preferences are reset through Constant.initPreference, progress is hidden and the
 * view shows the error. Both callbacks call the view directly, and destroy() does not detach it.
 */
package com.landario.iphomeiot.login;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.landario.common.Constant;
import com.landario.common.Log;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.database.DatabaseHelper;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;

import org.json.JSONObject;

public class LoginPresenter implements LoginContract.Presenter {

    /**
     * Model
     */
    private AccountData accountData;

    /**
     * View
     */
    private LoginContract.View view;
    private Context context;


    /**
     * DB
     */
    private DatabaseHelper databaseHelper;

    /**
     * The DatabaseHelper is created here; destroy() only drops this reference.
     */
    public LoginPresenter(Context context, LoginContract.View view) {
        this.context = context;
        this.view = view;

        // database helper 생성
        databaseHelper = new DatabaseHelper(context);
    }

    @Override
    public void login() {
        Log.d();

        // 로딩 Progress 표시
        view.showProgress();

        // 로그인 요청
        requestLogin();
    }

    @Override
    public void destroy() {
        if (databaseHelper != null) {
            databaseHelper = null;
        }
    }

    private void requestLogin() {

        HttpResponse response = new HttpResponse();
        // A raw Listener, so the response arrives as Object and is cast to JSONObject before
        // handling.
        response.listener = new Response.Listener() {
            @Override
            public void onResponse(Object o) {
                handleAuthSuccess((JSONObject) o);
            }

            public void handleAuthSuccess(JSONObject jsonObject) {
                Log.i("Auth success");
                Log.json(jsonObject.toString());

                accountData = AccountData.getInstance();
                accountData.parser(context, view.getId(), view.getPw(), jsonObject);

                // HomeSpace 초기화
                view.initHomeSpace();

                // 로딩 Progress 제거
                view.hideProgress();

                // 메인 화면 시작
                view.startMainActivity();
            }
        };
        response.errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleLoginError(error);
            }
        };

        Log.d("id=" + view.getId());

        // Passes null for the device UUID, where LoginManagerService sends the stored one.
        HttpManager.getInstance(context).authorize(view.getId(), view.getPw(), null, response);
    }

    private void handleLoginError(VolleyError error) {
        Log.e(error);
        if (error.networkResponse != null) {
            Log.e("statusCode=" + error.networkResponse.statusCode);
            if (error.networkResponse.data != null) {
                // The body is decoded with the platform default charset.
                Log.e(new String(error.networkResponse.data));
            }
        }

        // Preference 초기화
        Constant.initPreference(context);

        // 로딩 Progress 제거
        view.hideProgress();

        view.showErrorDialog(error);
    }

}
