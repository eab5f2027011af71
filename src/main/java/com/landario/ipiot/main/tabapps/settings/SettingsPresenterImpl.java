/*
 * Decides whether a settings tree tag names one of three handled entries by comparing it with
 * strings the view resolves from resources. It keeps the context and view passed to the
 * constructor.
 */
package com.landario.ipiot.main.tabapps.settings;

import android.content.Context;

import com.landario.ipiot.R;

public class SettingsPresenterImpl implements SettingsPresenter {

    private Context context;
    private SettingsView view;

    public SettingsPresenterImpl(Context context, SettingsView view) {
        this.context = context;
        this.view = view;

    }

    @Override
    public boolean treeClick(String tag) {
        if (tag.equals(view.getTreeString(R.string.settings_push))) {
            return true;
        }

        if (tag.equals(view.getTreeString(R.string.settings_lock))) {
            return true;
        }

        if (tag.equals(view.getTreeString(R.string.settings_logout))) {
            return true;
        }

        return false;
    }

    @Override
    public void destroy() {
    }
}
