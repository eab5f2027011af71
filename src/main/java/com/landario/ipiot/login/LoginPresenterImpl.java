/*
 * Runs the login flow for a LoginView. login shows progress and sends an authorize request with
 * the view's id and password through HttpManager. On a response, the shared AccountData is filled
 * from the returned JSON, and the view sets up the home space, hides progress and opens the main
 * screen. On an error, the status and body are logged, CmxPreferences.init is called and the view
 * shows an error dialog.
 */
package com.landario.ipiot.login;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.landario.common.Log;
import com.landario.custom.CmxPreferences;
import com.landario.ipiot.data.AccountData;
import com.landario.ipiot.database.DatabaseHelper;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;

import org.json.JSONObject;

public class LoginPresenterImpl implements LoginPresenter {

    private Context context;
    private LoginView view;
    private DatabaseHelper databaseHelper;
    private AccountData accountData;

    public LoginPresenterImpl(Context context, LoginView view) {
        this.context = context;
        this.view = view;
        this.databaseHelper = new DatabaseHelper(context);
    }

    @Override
    public void login() {
        Log.d();

        view.showProgress();
        authorize3();
    }

    @Override
    public void destroy() {
        // Only drops the reference; nothing is called on the helper before it is released.
        if (databaseHelper != null) databaseHelper = null;
    }

    private void authorize3() {
        HttpResponse r = new HttpResponse();
        r.listener = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleSuccess((JSONObject) response);
            }

            public void handleSuccess(JSONObject obj) {
                Log.i("Auth success");
                Log.json(obj.toString());

                // AccountData 초기화
                accountData = AccountData.getInstance();
                // The id and password are read from the view again when the response arrives, not
                // taken from the values that were sent.
                accountData.parser(context, view.getId(), view.getPw(), obj);

                view.initHomeSpace();

                view.hideProgress();
                view.startMainActivity();
            }
        };
        r.errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleError(error);
            }
        };

        Log.d("id=" + view.getId());
        // The third argument is passed as null. The result arrives later through the listener or
        // errorListener set on r.
        HttpManager.getInstance(context).authorize(view.getId(), view.getPw(), null, r);
    }

    private void handleError(VolleyError error) {
        Log.e(error);
        if (error.networkResponse != null) {
            Log.e("statusCode=" + error.networkResponse.statusCode);
            if (error.networkResponse.data != null) {
                // The response body bytes are decoded with the platform default charset.
                Log.e(new String(error.networkResponse.data));
            }
        }

        // Called on every failed authorization, before progress is hidden and the dialog is shown.
        CmxPreferences.init(context);
        view.hideProgress();
        view.showErrorDialog(error);
    }
}
