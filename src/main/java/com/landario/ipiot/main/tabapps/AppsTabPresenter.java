/*
 * Presenter contract: turns a clicked preference key into a view action.
 */
package com.landario.ipiot.main.tabapps;

import com.landario.ipiot.base.BasePresenter;

public interface AppsTabPresenter extends BasePresenter {
    boolean onTreeClick(String key);
}
