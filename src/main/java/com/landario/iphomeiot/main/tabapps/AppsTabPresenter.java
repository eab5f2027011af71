/*
 * Translates a preference key into a call on the View. It compares the key with string resources
 * resolved through view.getTreeString, so it needs no Context of its own. The checks run in a
 * fixed order and the first equal resource wins. A key matching none returns false so the caller
 * can fall back to its default handling, and any match returns true.
 */
package com.landario.iphomeiot.main.tabapps;

import com.landario.iphomeiot.R;

public class AppsTabPresenter implements AppsTabContract.Present {

    /**
     * The fragment that owns this presenter. Each onTreeClick resolves strings through it and
     * calls one of its actions.
     */
    private AppsTabContract.View view;

    public AppsTabPresenter(AppsTabContract.View view) {
        this.view = view;
    }

    @Override
    public boolean onTreeClick(String key) {
        if (key.equals(view.getTreeString(R.string.apps_call_list))) {
            view.callLog();
        } else if (key.equals(view.getTreeString(R.string.apps_monitoring))) {
            view.monitoring();
        } else if (key.equals(view.getTreeString(R.string.apps_wallpad_wallpaper))) {
            view.wallpaper();
        } else if (key.equals(view.getTreeString(R.string.apps_portal))) {
            view.portal();
        } else if (key.equals(view.getTreeString(R.string.apps_settings))) {
            view.settings();
        } else if (key.equals(view.getTreeString(R.string.apps_solidmation))) {
            view.solidmation();
        } else if (key.equals(view.getTreeString(R.string.apps_notice))) {
            view.notice();
        } else if (key.equals(view.getTreeString(R.string.apps_vote))) {
            view.vote();
        } else if (key.equals(view.getTreeString(R.string.apps_car_log))) {
            view.carLog();
        } else if (key.equals(view.getTreeString(R.string.apps_delivery))) {
            view.delivery();
        } else if (key.equals(view.getTreeString(R.string.apps_parking_log))) {
            view.parkingLog();
        } else if (key.equals(view.getTreeString(R.string.apps_ems))) {
            view.ems();
        } else if (key.equals(view.getTreeString(R.string.apps_visitor))) {
            view.visitor();
        } else if (key.equals(view.getTreeString(R.string.apps_as))) {
            view.as();
        } else if (key.equals(view.getTreeString(R.string.apps_manual))) {
            view.manual();
        } else if (key.equals(view.getTreeString(R.string.apps_shop))) {
            view.shop();
        } else if (key.equals(view.getTreeString(R.string.apps_user_log))) {
            view.userLog();
        } else if (key.equals(view.getTreeString(R.string.apps_emergency_history))) {
            view.emergencyHistory();
        } else if (key.equals(view.getTreeString(R.string.apps_one_pass_tag_manage))) {
            view.onePassTagManage();
        } else if (key.equals(view.getTreeString(R.string.apps_emergency_exit_plan))) {
            view.exitPlan();
        } else if (key.equals(view.getTreeString(R.string.apps_lobby))) {
            view.lobby();
        } else if (key.equals(view.getTreeString(R.string.apps_iolock))) {
            view.ioLock();
        } else if (key.equals(view.getTreeString(R.string.apps_lh_one_pass))) {
            view.lhOnePass();
        } else {
            return false;
        }

        return true;
    }
}
