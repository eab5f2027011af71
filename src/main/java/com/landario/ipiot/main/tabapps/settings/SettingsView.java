/*
 * View contract for settings: progress display, push, lock, license and logout actions, and
 * resource string lookup.
 */
package com.landario.ipiot.main.tabapps.settings;

import com.landario.ipiot.base.BaseView;

public interface SettingsView extends BaseView<SettingsPresenter> {
    void showProgress();
    void cancelProgress();
    void setPush();
    void setLock();
    void license();
    void logout();
    /**
     * Resolves a string resource id into the text used as a tree tag.
     */
    String getTreeString(int treeRes);
}
