/*
 * Base for the IR registration fragments: it holds the device's rootUuid and installs each
 * fragment's own toolbar as the host activity's action bar. rootUuid is static, so one value is
 * shared by every instance and subclass. The hosting activity sets it before showing a fragment,
 * and later steps read it back.
 */
package com.landario.ipiot.main.tabcontrol.smartir;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;

public class SmartIrBaseFragment extends Fragment {

    private static String rootUuid;

    private Toolbar toolbar;

    void setRootUuid(String rootUuid) {
        SmartIrBaseFragment.rootUuid = rootUuid;
    }

    String getRootUuid() {
        return rootUuid;
    }

    /**
     * Installs the toolbar found in v as the activity's action bar, titled through toolbar_title
     * with the built-in title hidden, and makes its up arrow act as back. The host activity must
     * be a BaseActivity, otherwise the casts throw ClassCastException.
     */
    void setupToolbar(View v, String title) {
        toolbar = v.findViewById(R.id.cmx_toolbar);

        AppCompatTextView toolbarTitle = v.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);

        ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(this::onNavigateBack);
    }

    private void onNavigateBack(View v) {
        getActivity().onBackPressed();
    }

    /**
     * Runs setupToolbar first and then replaces its back handler with listener; reversing the
     * order would let setupToolbar's listener win.
     */
    void setupToolbarWithListener(View v, String title, View.OnClickListener listener) {
        setupToolbar(v, title);
        toolbar.setNavigationOnClickListener(listener);
    }


}
