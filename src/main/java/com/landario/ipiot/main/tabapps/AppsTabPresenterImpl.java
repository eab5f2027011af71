/*
 * Maps a preference key to one action on the view. Each branch resolves a string resource through
 * the view and compares it with the key. The first equal one calls its view method and returns
 * true, and a key matching none returns false so the fragment's default handling runs.
 */
package com.landario.ipiot.main.tabapps;

import com.landario.ipiot.R;

public class AppsTabPresenterImpl implements AppsTabPresenter {

    /**
     * The only state, set once by the constructor and used for both string lookups and actions.
     */
    private AppsTabView view;

    public AppsTabPresenterImpl(AppsTabView view) {
        this.view = view;
    }

    @Override
    public boolean onTreeClick(String key) {
        // The key must be non-null, which the fragment checks before calling. Strings are resolved
        // on every click in the order written, so a portal key resolves all seventeen first, and
        // two resources with equal text would only ever reach the earlier branch.
        if (key.equals(view.getTreeString(R.string.apps_call_list))) {
            view.callLog();
            return true;
        } else if (key.equals(view.getTreeString(R.string.apps_monitoring))) {
            view.monitoring();
            return true;
        } else if (key.equals(view.getTreeString(R.string.apps_wallpad_wallpaper))) {
            view.wallpaper();
            return true;
        } else if (key.equals(view.getTreeString(R.string.apps_settings))) {
            view.settings();
            return true;
        } else if (key.equals(view.getTreeString(R.string.apps_notice))) {
            view.notice();
            return true;
        } else if (key.equals(view.getTreeString(R.string.apps_vote))) {
            view.vote();
            return true;
        } else if (key.equals(view.getTreeString(R.string.apps_car_log))) {
            view.carLog();
            return true;
        } else if (key.equals(view.getTreeString(R.string.apps_delivery))) {
            view.delivery();
            return true;
        } else if (key.equals(view.getTreeString(R.string.apps_parking_log))) {
            view.parkingLog();
            return true;
        } else if (key.equals(view.getTreeString(R.string.apps_ems))) {
            view.ems();
            return true;
        } else if (key.equals(view.getTreeString(R.string.apps_visitor))) {
            view.visitor();
            return true;
        } else if (key.equals(view.getTreeString(R.string.apps_as))) {
            view.as();
            return true;
        } else if (key.equals(view.getTreeString(R.string.apps_manual))) {
            view.manual();
            return true;
        } else if (key.equals(view.getTreeString(R.string.apps_shop))) {
            view.shop();
            return true;
        } else if (key.equals(view.getTreeString(R.string.apps_user_log))) {
            view.userLog();
            return true;
        } else if (key.equals(view.getTreeString(R.string.apps_solidmation))) {
            view.solidmation();
            return true;
        } else if (key.equals(view.getTreeString(R.string.apps_portal))) {
            view.portal();
            return true;
        }
        return false;
    }
}
