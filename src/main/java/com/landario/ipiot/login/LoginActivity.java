/*
 * Login screen that limits what can be typed into the ID and password fields, enables the login
 * button only once both reach minimum lengths, and hands sign-in to a LoginPresenterImpl built
 * with this activity as its LoginView. Through that interface the presenter can read the typed
 * credentials and drive the progress dialog, error dialog, home-space setup and the move to
 * MainActivity or PermissionActivity. The auto_login preference follows the remember checkbox and
 * is written again on every login tap. A push-consent dialog records use_push before MainActivity
 * opens.
 */
package com.landario.ipiot.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.landario.common.Log;
import com.landario.common.PermissionCheck;
import com.landario.custom.CmxPreferences;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.app.dialog.CmxProgressDlg;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;
import com.landario.ipiot.database.DatabaseUtil;
import com.landario.ipiot.databinding.ActivityLoginBinding;
import com.landario.ipiot.intro.PermissionActivity;
import com.landario.ipiot.main.MainActivity;

import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginView {
    private LoginPresenter presenter;
    private ActivityLoginBinding binding;
    private CmxProgressDlg progressDialog;
    /**
     * Character counts copied from the two text watchers so updateLoginButton can judge both
     * fields without reading the EditTexts again.
     */
    private int idLength = 0, pwLength = 0;

    /**
     * Accepts an inserted chunk only if every character in it is an ASCII letter or digit;
     * returning "" drops the whole chunk, so pasting "ab!c" inserts nothing, while null keeps the
     * input as typed.
     */
    protected InputFilter idFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Pattern ps = Pattern.compile("^[a-zA-Z0-9]+$");  //특문 체크
            // A deletion passes an empty source, which fails the + pattern, but returning "" for
            // it still leaves the deletion intact.
            if (!ps.matcher(source).matches()) {
                return "";
            }
            return null;
        }
    };

    /**
     * Same all-or-nothing rule as idFilter, but the password may also contain ! @ # $ % ^ & * = +
     * and _; any other character rejects the whole inserted chunk.
     */
    protected InputFilter pwFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Pattern ps = Pattern.compile("^[a-zA-Z0-9!@#$%^&*=+_]+$");  //허용된 특문이 아닐 경우 처리
            if (!ps.matcher(source).matches()) {
                return "";
            }
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        // The length filter comes first, so input is cut to 20 characters before the character
        // check sees it; both fields share the 20-character cap.
        InputFilter[] idFilters = new InputFilter[2];
        idFilters[0] = new InputFilter.LengthFilter(20);
        idFilters[1] = idFilter;

        InputFilter[] pwFilters = new InputFilter[2];
        pwFilters[0] = new InputFilter.LengthFilter(20);
        pwFilters[1] = pwFilter;

        binding.etId.setFilters(idFilters);
        binding.etPassword.setFilters(pwFilters);

        binding.etId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit records the new length and re-evaluates the button; the password
                // watcher below does the same for pwLength.
                idLength = s.length();
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                pwLength = s.length();
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Both counters are still zero here because adding a watcher does not replay existing
        // text, so the button starts disabled until typing reaches the thresholds in
        // updateLoginButton.
        if (idLength > 0 && pwLength > 0) {
            binding.btnLogin.setEnabled(true);
        } else {
            binding.btnLogin.setEnabled(false);
        }

        // The box is checked before its listener is attached, so this initial true is not written
        // to preferences; only later user changes save auto_login from here.
        binding.cbIdRemember.setChecked(true);
        binding.cbIdRemember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CmxPreferences.setBoolean(LoginActivity.this, "auto_login", isChecked);
            }
        });

        binding.btnLogin.setOnClickListener(this);

        // The presenter gets the application context plus this activity as its LoginView;
        // onDestroy ends the pairing with presenter.destroy().
        presenter = new LoginPresenterImpl(getApplicationContext(), this);

        // With permissions missing, the screen finishes right after setup and PermissionActivity
        // takes its place.
        if (!PermissionCheck.isGrantedPermission(this)) {
            startPermissionActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();

        // The dialog exists only after showProgress, so it is null if no login was attempted.
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        presenter.destroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // Writing the checkbox state on each tap keeps auto_login in line with the box
                // even though its initial checked state was never saved by the listener.
                CmxPreferences.setBoolean(this, "auto_login", binding.cbIdRemember.isChecked());
                login();
                break;
        }
    }

    @Override
    public void startMainActivity() {
        // Both buttons store the choice under use_push, open MainActivity and finish this screen,
        // so the stored flag is the only difference between them.
        CmxDialog dialog = new CmxDialog(this);
        dialog.setMessage(getString(R.string.use_push) + "\n\n" + getString(R.string.use_push_desp));
        dialog.setOkButton(getString(R.string.agree), new CmxDialog.OnOkClickListener() {
            @Override
            public void onOkClick(DialogInterface dialog) {
                dialog.dismiss();
                CmxPreferences.setBoolean(LoginActivity.this, "use_push", true);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        });
        dialog.setCancelButton(getString(R.string.not_agree), new CmxDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick(DialogInterface dialog) {
                dialog.dismiss();
                CmxPreferences.setBoolean(LoginActivity.this, "use_push", false);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }
        });
        // Neither back nor an outside tap closes the dialog, so one of the two buttons always runs
        // and use_push is written before leaving.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void startPermissionActivity() {
        // finish() removes the login screen from the back stack, so leaving PermissionActivity
        // does not return here.
        startActivity(new Intent(this, PermissionActivity.class));
        finish();
    }

    @Override
    public String getId() {
        return binding.etId.getText().toString();
    }

    @Override
    public String getPw() {
        return binding.etPassword.getText().toString();
    }

    @Override
    public void initHomeSpace() {
        DatabaseUtil.initHomeSpace(this);
    }

    @Override
    public void showProgress() {
        // A new dialog is created on each call and replaces the field; hideProgress dismisses the
        // one created last.
        progressDialog = new CmxProgressDlg(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorDialog(VolleyError error) {
        String msg;
        // Volley's NoConnectionError is a subclass of NetworkError, so it must be tested here,
        // before the NetworkError branch, to get the timeout prefix.
        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
            msg = "TimeoutError. " + error.getMessage();
        } else if (error instanceof AuthFailureError) {
            if (error.networkResponse != null) {
                Log.e("statusCode=" + error.networkResponse.statusCode);
                // Only a 401 gets the localized user message; a 403 AuthFailureError, for example,
                // shows "AuthFailureError. " followed by the error message.
                if (error.networkResponse.statusCode == 401) {
                    msg = getString(R.string.network_error_user);
                } else {
                    msg = "AuthFailureError. " + error.getMessage();
                }
            } else {
                msg = "AuthFailureError. " + error.getMessage();
            }
        } else if (error instanceof ServerError) {
            msg = "ServerError. " + error.getMessage();
        } else if (error instanceof NetworkError) {
            msg = "NetworkError. " + error.getMessage();
        } else if (error instanceof ParseError) {
            msg = "ParseError. " + error.getMessage();
        } else {
            // Any other VolleyError subtype shows its raw message with no prefix.
            msg = error.getMessage();
        }

        CmxDialog dialog = new CmxDialog(this);
        dialog.setMessage(msg).setOkButton(new CmxDialog.OnOkClickListener() {
            @Override
            public void onOkClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        }).show();
    }

    private void login() {
        // No credentials are passed here; LoginView offers getId and getPw for reading the current
        // field text.
        presenter.login();
    }

    private void updateLoginButton() {
        // Login is enabled only at 4 or more ID characters and 6 or more password characters; an
        // ID of "abc" (3) keeps it disabled whatever the password length.
        if (idLength >= 4 && pwLength >= 6) {
            binding.btnLogin.setEnabled(true);
        } else {
            binding.btnLogin.setEnabled(false);
        }
    }
}
