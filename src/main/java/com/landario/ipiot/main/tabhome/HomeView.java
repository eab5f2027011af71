/*
 * Home tab view contract bound to HomePresenter, with constant drag flags and string keys for
 * mode, space, page and maximum page.
 */
package com.landario.ipiot.main.tabhome;

import com.landario.ipiot.base.BaseView;

public interface HomeView extends BaseView<HomePresenter> {
    boolean USE_DRAG = false;
    boolean USE_TOUCH_HELPER = true;

    String KEY_MODE = "MODE";
    String KEY_SELECT_SPACE = "SELECT_SPACE";
    String KEY_SELECT_PAGE = "SELECT_PAGE";
    String KEY_MAX_PAGE = "MAX_PAGE";


}
