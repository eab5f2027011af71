/*
 * Screen-side contract that the login presenter drives: it supplies credentials, toggles progress,
 * shows errors and navigates after authorization.
 */
package com.landario.ipiot.login;

import com.android.volley.VolleyError;
import com.landario.ipiot.base.BaseView;

public interface LoginView extends BaseView<LoginPresenter> {
    String getId();
    String getPw();
    void showProgress();
    void hideProgress();
    void initHomeSpace();
    void showErrorDialog(VolleyError error);
    void startMainActivity();
    void startPermissionActivity();
}
