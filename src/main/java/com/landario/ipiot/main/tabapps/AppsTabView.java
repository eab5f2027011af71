/*
 * Actions the apps tab presenter can trigger, one per list entry, plus getTreeString so the
 * presenter resolves string resource ids through the view.
 */
package com.landario.ipiot.main.tabapps;

import com.landario.ipiot.base.BaseView;

public interface AppsTabView extends BaseView<AppsTabPresenter> {
    String getTreeString(int id);
    void callLog();
    void monitoring();
    void wallpaper();
    void settings();
    void notice();
    void vote();
    void carLog();
    void delivery();
    void parkingLog();
    void ems();
    void visitor();
    void as();
    void manual();
    void shop();
    void userLog();
    void portal();
    void solidmation();
}
