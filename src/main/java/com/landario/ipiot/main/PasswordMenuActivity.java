/*
 * Settings screen for the app lock, with a row that turns the lock on or off and a row to change
 * the code. The state lives in the "use_pw_lock" preference and is reread in onResume, so changes
 * made in PasswordActivity appear on return. Turning the lock off writes false here directly.
 * Turning it on never sets the flag here; it launches PasswordActivity in SET mode, which sets the
 * flag only after a confirmed code, and the change row launches EDIT mode.
 */
package com.landario.ipiot.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.landario.custom.CmxPreferences;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;

public class PasswordMenuActivity extends BaseActivity {

    private AppCompatTextView toolbarTitle;
    private RelativeLayout switchRow;
    private Switch lockSwitch;
    private LinearLayout passwordRow;
    private AppCompatTextView switchTitle;
    private AppCompatTextView switchSubtitle;
    private AppCompatTextView changePasswordText;
    /**
     * Cached copy of the preference, refreshed in every onResume and flipped here only on the
     * turn-off path.
     */
    private boolean passwordEnabled;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_password_menu);

        setupToolbar();
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume also runs when PasswordActivity returns, so rereading here picks up a newly set
        // lock; the result code given to onActivityResult is never used.
        passwordEnabled = CmxPreferences.getBoolean(this, "use_pw_lock", false);

        lockSwitch.setChecked(passwordEnabled);

        // The change row is enabled only while the lock is on; a disabled view does not deliver
        // clicks, so EDIT mode can be opened only then.
        if (passwordEnabled) {
            passwordRow.setEnabled(true);
            changePasswordText.setEnabled(true);
        } else {
            passwordRow.setEnabled(false);
            changePasswordText.setEnabled(false);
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
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setupToolbar() {
        final Toolbar toolbar = findViewById(R.id.cmx_toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.pw_lock_title));
        setSupportActionBar(toolbar);

        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onBackPressed();
            }
        });
    }

    private void setupViews() {
        switchRow = findViewById(R.id.rl_switch_main);
        lockSwitch = findViewById(R.id.btn_switch);
        switchTitle = findViewById(R.id.tv_switch_main);
        switchSubtitle = findViewById(R.id.tv_switch_sub);
        passwordRow = findViewById(R.id.ll_line1_main);
        changePasswordText = findViewById(R.id.tv_line1);

        switchTitle.setText(getString(R.string.pw_lock_use));
        switchSubtitle.setText(getString(R.string.pw_lock_use_desp));
        changePasswordText.setText(getString(R.string.pw_lock_change));

        // The row and the switch run the same logic, so a tap on either toggles the lock. When
        // turning on, passwordEnabled is not flipped; if SET is cancelled, onResume resets the
        // switch to the stored value.
        switchRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (passwordEnabled) {
                    passwordEnabled = !passwordEnabled;
                    CmxPreferences.setBoolean(PasswordMenuActivity.this, "use_pw_lock", passwordEnabled);
                    lockSwitch.setChecked(passwordEnabled);

                    passwordRow.setEnabled(false);
                    changePasswordText.setEnabled(false);
                } else {
                    final Intent intent = new Intent(PasswordMenuActivity.this, PasswordActivity.class);
                    intent.putExtra(PasswordActivity.EXTRA_PW_MODE, PasswordActivity.Mode.SET.value);
                    // All launches use request code 100; results are not read, and the state comes
                    // from the preference instead.
                    startActivityForResult(intent, 100);
                }
            }
        });

        // A Switch changes its own checked state before onClick runs, so on the turn-on path it
        // shows checked until onResume sets it from the preference.
        lockSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (passwordEnabled) {
                    passwordEnabled = !passwordEnabled;
                    CmxPreferences.setBoolean(PasswordMenuActivity.this, "use_pw_lock", passwordEnabled);
                    lockSwitch.setChecked(passwordEnabled);

                    passwordRow.setEnabled(false);
                    changePasswordText.setEnabled(false);
                } else {
                    final Intent intent = new Intent(PasswordMenuActivity.this, PasswordActivity.class);
                    intent.putExtra(PasswordActivity.EXTRA_PW_MODE, PasswordActivity.Mode.SET.value);
                    startActivityForResult(intent, 100);
                }
            }
        });

        // Opens EDIT mode so the existing code can be replaced; PasswordActivity runs the same
        // two-entry confirmation as for SET.
        passwordRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                final Intent intent = new Intent(PasswordMenuActivity.this, PasswordActivity.class);
                intent.putExtra(PasswordActivity.EXTRA_PW_MODE, PasswordActivity.Mode.EDIT.value);
                startActivityForResult(intent, 100);
            }
        });
    }
}
