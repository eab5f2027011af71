/*
 * Base for the registration step fragments. It keeps the root UUID in a static field shared by
 * every instance and subclass. It also installs each fragment's own toolbar as the activity's
 * action bar, with an up arrow that presses back by default.
 */
package com.landario.iphomeiot.main.tabcontrol.smartir;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;

public class SmartIrBaseFragment extends Fragment {

    /**
     * Static, so a value set through any instance, even one never shown, is what every later step
     * reads.
     */
    private static String rootUuid;
    private Toolbar toolbar;

    void setRootUuid(String uuid) {
        rootUuid = uuid;
    }

    String getRootUuid() {
        return rootUuid;
    }

    void setupToolbar(View rootView, String title) {
        this.toolbar = rootView.findViewById(R.id.toolbar);
        AppCompatTextView tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        getActivity().onBackPressed();
    }

    /**
     * The two-argument version must run first because it assigns the toolbar field; the given
     * listener then replaces the default back-press one.
     */
    void setupToolbar(View rootView, String title, View.OnClickListener listener) {
        setupToolbar(rootView, title);
        toolbar.setNavigationOnClickListener(listener);
    }
}
