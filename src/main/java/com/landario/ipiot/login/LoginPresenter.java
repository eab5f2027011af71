/*
 * Presenter contract for the login screen: starting a login and releasing held resources.
 */
package com.landario.ipiot.login;

import com.landario.ipiot.base.BasePresenter;

public interface LoginPresenter extends BasePresenter {
    void login();
    void destroy();
}
