/*
 * Settings screen for the PIN lock, with an on/off switch row and a change-PIN row. The stored
 * "use_pw_lock" flag is reread in every onResume to set the switch and enable or disable the
 * change row. Turning the lock off only writes the flag; turning it on opens PasswordActivity in
 * SET mode, which writes the flag itself after the PIN is confirmed.
 */
package com.landario.iphomeiot.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.landario.common.CmxAesPreferences;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.databinding.ActivityPasswordMenuBinding;

public class PasswordMenuActivity extends BaseActivity {

    private ActivityPasswordMenuBinding binding;
    /**
     * Local copy of the stored flag, refreshed on every resume and flipped directly only when the
     * lock is turned off.
     */
    private boolean pwLockEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_password_menu);
        setupToolbar();
        bindViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading here is how a PIN confirmed in PasswordActivity shows up on return, since no
        // activity result is inspected.
        pwLockEnabled = CmxAesPreferences.getBoolean(this, "use_pw_lock", false);
        binding.includeSwitchLine2.btnSwitch.setChecked(pwLockEnabled);
        if (pwLockEnabled) {
            binding.includeTextLine1.llLine1Main.setEnabled(true);
            binding.includeTextLine1.tvLine1.setEnabled(true);
        } else {
            binding.includeTextLine1.llLine1Main.setEnabled(false);
            binding.includeTextLine1.tvLine1.setEnabled(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is not looked at; the screen state comes from onResume.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setupToolbar() {
        binding.includeToolbar.tvTitle.setText(getString(R.string.pw_lock_title));
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.includeToolbar.toolbar.setNavigationOnClickListener(this::navigateBack);
    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    private void bindViews() {
        binding.includeSwitchLine2.tvSwitchMain.setText(getString(R.string.pw_lock_use));
        binding.includeSwitchLine2.tvSwitchSub.setText(getString(R.string.pw_lock_use_desp));
        binding.includeTextLine1.tvLine1.setText(getString(R.string.pw_lock_change));

        binding.includeSwitchLine2.rlSwitchMain.setOnClickListener(this::onSwitchRowClick);
        binding.includeSwitchLine2.btnSwitch.setOnClickListener(this::onSwitchClick);
        binding.includeTextLine1.llLine1Main.setOnClickListener(this::onChangePinRowClick);
    }

    /**
     * Turning the lock off clears only the flag and leaves the stored PIN in place. Turning it on
     * does not set the flag here; the switch reflects the outcome after onResume rereads it.
     */
    private void onSwitchRowClick(View view) {
        if (pwLockEnabled) {
            pwLockEnabled = !pwLockEnabled;
            CmxAesPreferences.setBoolean(PasswordMenuActivity.this, "use_pw_lock", pwLockEnabled);
            binding.includeSwitchLine2.btnSwitch.setChecked(pwLockEnabled);
            binding.includeTextLine1.llLine1Main.setEnabled(false);
            binding.includeTextLine1.tvLine1.setEnabled(false);
        } else {
            Intent intent = new Intent(PasswordMenuActivity.this, PasswordActivity.class);
            intent.putExtra(PasswordActivity.EXTRA_PW_MODE, PasswordActivity.Mode.SET.value);
            startActivityForResult(intent, 11001);
        }
    }

    /**
     * Same behaviour as the row click, so the switch and its row act alike.
     */
    private void onSwitchClick(View view) {
        if (pwLockEnabled) {
            pwLockEnabled = !pwLockEnabled;
            CmxAesPreferences.setBoolean(PasswordMenuActivity.this, "use_pw_lock", pwLockEnabled);
            binding.includeSwitchLine2.btnSwitch.setChecked(pwLockEnabled);
            binding.includeTextLine1.llLine1Main.setEnabled(false);
            binding.includeTextLine1.tvLine1.setEnabled(false);
        } else {
            Intent intent = new Intent(PasswordMenuActivity.this, PasswordActivity.class);
            intent.putExtra(PasswordActivity.EXTRA_PW_MODE, PasswordActivity.Mode.SET.value);
            startActivityForResult(intent, 11001);
        }
    }

    /**
     * Opens PIN entry in EDIT mode, which runs the same two-entry flow as SET with different
     * prompt text.
     */
    private void onChangePinRowClick(View view) {
        Intent intent = new Intent(PasswordMenuActivity.this, PasswordActivity.class);
        intent.putExtra(PasswordActivity.EXTRA_PW_MODE, PasswordActivity.Mode.EDIT.value);
        startActivityForResult(intent, 11001);
    }
}
