/*
 * Hosts the IR registration fragments in fragment_main for the device in EXTRA_ROOT_UUID. When
 * EXTRA_TO_FRAGMENT names the mapping fragment, as SmartIrActivity.openRegister sends, it adds
 * that fragment on the back stack with EXTRA_REMAPPING set to true. Otherwise it builds the start
 * fragment and stores the rootUuid.
 */
package com.landario.ipiot.main.tabcontrol.smartir;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.databinding.ActivitySmartIrRegisterBinding;
import com.landario.ipiot.main.tabcontrol.BaseControlActivity;

public class SmartIrRegisterActivity extends BaseControlActivity {

    private AppCompatActivity activity;
    private ActivitySmartIrRegisterBinding binding;

    private String rootUuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        activity = this;
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_smart_ir_register);

        Intent intent = getIntent();
        rootUuid = intent.getStringExtra("EXTRA_ROOT_UUID");

        updateToolbar();

        String toFragment = intent.getStringExtra("EXTRA_TO_FRAGMENT");
        SmartIrRegisterMappingFragment mappingFragment;
        SmartIrRegisterStartFragment startFragment;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (toFragment != null && toFragment.equals(SmartIrRegisterMappingFragment.class.getSimpleName())) {
            mappingFragment = new SmartIrRegisterMappingFragment();

            Bundle args = new Bundle();
            args.putBoolean("EXTRA_REMAPPING", true);
            mappingFragment.setArguments(args);

            // Sets the static rootUuid shared by all SmartIrBaseFragment subclasses, including the
            // end fragment that later reads it.
            mappingFragment.setRootUuid(rootUuid);

            transaction.addToBackStack(null);
            transaction.add(R.id.fragment_main, mappingFragment);
            transaction.commit();

        } else {
            startFragment = new SmartIrRegisterStartFragment();
            startFragment.setRootUuid(rootUuid);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
    }

    /**
     * Back is acted on only while the start fragment is in fragment_main, where it finishes the
     * activity. With any other fragment there, including the mapping fragment, the press is
     * consumed and nothing happens.
     */
    @Override
    public void onBackPressed() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_main);
        if (currentFragment instanceof SmartIrRegisterStartFragment) {
            super.onBackPressed();
            activity.finish();
        }
    }

    /**
     * Update toolbar.
     */
    private void updateToolbar() {
        setToolbar(getString(R.string.device_smart_ir));
    }

}
