/*
 * Hosts the registration steps in the fragment_main container. It reads the root UUID from the
 * intent and stores it in the fragments' shared static field. When EXTRA_TO_FRAGMENT names the
 * mapping fragment, it opens that step at once with EXTRA_REMAPPING set true.
 */
package com.landario.iphomeiot.main.tabcontrol.smartir;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.databinding.ActivitySmartIrRegisterBinding;
import com.landario.iphomeiot.main.tabcontrol.BaseControlActivity;

public class SmartIrRegisterActivity extends BaseControlActivity {

    private AppCompatActivity activity;
    private ActivitySmartIrRegisterBinding binding;
    private String rootUuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_smart_ir_register);

        rootUuid = getIntent().getStringExtra("EXTRA_ROOT_UUID");

        initToolbar();

        String toFragment = getIntent().getStringExtra("EXTRA_TO_FRAGMENT");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The name compared here is the one SmartIrActivity puts in the intent, so remapping
        // starts without the start and set steps.
        if (toFragment != null && toFragment.equals(SmartIrRegisterMappingFragment.class.getSimpleName())) {
            SmartIrRegisterMappingFragment fragment = new SmartIrRegisterMappingFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("EXTRA_REMAPPING", true);
            fragment.setArguments(bundle);
            fragment.setRootUuid(rootUuid);
            transaction.addToBackStack(null);
            transaction.add(R.id.fragment_main, fragment);
            transaction.commit();
        } else {
            // setRootUuid writes the static field shared by all step fragments, so the UUID
            // reaches whichever step is shown later.
            new SmartIrRegisterStartFragment().setRootUuid(rootUuid);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
    }

    /**
     * Back is acted on only while the start fragment fills the container. On other steps the press
     * does nothing here, and their toolbar listeners handle leaving.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_main);
        if (fragment instanceof SmartIrRegisterStartFragment) {
            super.onBackPressed();
            activity.finish();
        }
    }

    private void initToolbar() {
        setToolbar(getString(R.string.device_smart_ir));
    }
}
