/*
 * Defines the login screen's view operations and a presenter with login and destroy, so the
 * activity and its presenter talk through these two interfaces.
 */
package com.landario.iphomeiot.login;

import com.android.volley.VolleyError;

public interface LoginContract {

    interface View {
        void startMainActivity();

        void startPermissionActivity();

        String getId();

        String getPw();

        void initHomeSpace();
        void showProgress();
        void hideProgress();
        void showErrorDialog(VolleyError error);

    }

    interface Presenter {
        void login();
        void destroy();
    }

}
