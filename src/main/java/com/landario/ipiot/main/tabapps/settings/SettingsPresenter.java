/*
 * Presenter contract for the settings screen: a tree-item click test plus teardown.
 */
package com.landario.ipiot.main.tabapps.settings;

import com.landario.ipiot.base.BasePresenter;

public interface SettingsPresenter extends BasePresenter {
    boolean treeClick(String tag);
    void destroy();
}
