/*
 * Login screen that limits the ID and password fields to allowed characters and lengths, and
 * enables the login button only once both fields are long enough. It passes the login request to a
 * LoginPresenter and acts as that presenter's view. As the view, it exposes the typed credentials,
 * shows and hides a progress dialog, and turns Volley errors into readable messages. When told to
 * start the main screen, it first asks for push consent. The remember checkbox and the push choice
 * are stored as booleans in CmxAesPreferences. If permissions are missing at startup, it opens
 * PermissionActivity and closes itself.
 */
package com.landario.iphomeiot.login;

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
import com.landario.common.CmxAesPreferences;
import com.landario.common.Log;
import com.landario.common.PermissionCheck;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.app.dialog.CmxProgressDlg;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.database.DatabaseUtil;
import com.landario.iphomeiot.databinding.ActivityLoginBinding;
import com.landario.iphomeiot.intro.PermissionActivity;
import com.landario.iphomeiot.main.MainActivity;

import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity implements View.OnClickListener, LoginContract.View {

    private LoginContract.Presenter presenter;
    private CmxProgressDlg progressDlg;

    private ActivityLoginBinding binding;

    /**
     * 유효성 관련 변수
     */
    private int idLength = 0;
    private int passwordLength = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        //이미지 설정
        binding.ivLoginLogo.setImageResource(R.drawable.img_login_logo);

        //텍스트 필터 설정
        InputFilter[] idFilters = new InputFilter[] {new InputFilter.LengthFilter(20), idFilter};
        // Each field gets a 20-character cap plus a character whitelist. Filters run in array
        // order, so an insert is trimmed to the cap before the whitelist checks what remains.
        InputFilter[] pwFilters = new InputFilter[] {new InputFilter.LengthFilter(20), pwFilter};

        binding.etId.setFilters(idFilters);
        binding.etPassword.setFilters(pwFilters);

        binding.etId.addTextChangedListener(new TextWatcher() {
            //텍스트가 변경될때마다
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole field text after the edit, so its length is the current count and
                // not the size of the change.
                idLength = s.length();
                updateLoginButton();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.etPassword.addTextChangedListener(new TextWatcher() {
            //텍스트가 변경될때마다
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                passwordLength = s.length();
                updateLoginButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Both counts are still zero at this point, so this leaves the button disabled until the
        // watchers raise them.
        if(idLength > 0 && passwordLength > 0){
            binding.btnLogin.setEnabled(true);
        }else{
            binding.btnLogin.setEnabled(false);
        }

        // The box is checked before the listener is attached, so this default does not write
        // auto_login by itself.
        binding.cbIdRemember.setChecked(true);
        binding.cbIdRemember.setOnCheckedChangeListener((buttonView, isChecked) -> saveAutoLogin(buttonView, isChecked));
        binding.btnLogin.setOnClickListener(this);

        // The presenter gets the application context rather than the activity, along with this
        // activity as its view.
        presenter = new LoginPresenter(getApplicationContext(), this);

        // This runs after the presenter is created, so onDestroy can still call
        // presenter.destroy() when finish() is triggered here.
        if (!PermissionCheck.isGrantedPermission(this)) {
            startPermissionActivity();
        }
    }

    private void saveAutoLogin(CompoundButton buttonView, boolean isChecked) {
        CmxAesPreferences.setBoolean(LoginActivity.this, "auto_login", isChecked);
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
        // Dismissing here keeps a dialog that is still showing from staying attached to a
        // destroyed activity.
        if (progressDlg != null) {
            progressDlg.dismiss();
            progressDlg = null;
        }
        presenter.destroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_login:
                // The checkbox state is written at click time, so auto_login is stored even if the
                // box was never toggled.
                CmxAesPreferences.setBoolean(LoginActivity.this, "auto_login", binding.cbIdRemember.isChecked());
                requestLogin();
                break;
        }
    }

    @Override
    public void startMainActivity() {

        CmxDialog dialog = new CmxDialog(this);
        // The message is the use_push text formatted with the app name, followed by a blank line
        // and the description.
        String msg = String.format( getString(R.string.use_push), getString(R.string.app_name) ) + "\n\n" + getString(R.string.use_push_desp);
        dialog.setMessage( msg );
        dialog.setOkButton(getString(R.string.agree), di -> agreePush(di) );
        dialog.setCancelButton(getString(R.string.not_agree), di -> declinePush(di) );
        // With touch-outside and back both disabled, the dialog closes only through its two
        // buttons. This ensures use_push is written before MainActivity opens.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * agreePush and declinePush differ only in the use_push value they store. Both replace this
     * screen with MainActivity.
     */
    private void agreePush( DialogInterface dlg ){
        dlg.dismiss();
        CmxAesPreferences.setBoolean(LoginActivity.this, "use_push", true);
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    private void declinePush( DialogInterface dlg ){
        dlg.dismiss();
        CmxAesPreferences.setBoolean(LoginActivity.this, "use_push", false);
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void startPermissionActivity() {
        startActivity(new Intent(LoginActivity.this, PermissionActivity.class));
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

        DatabaseUtil.initHomeSpace(LoginActivity.this);


    }

    @Override
    public void showProgress() {
        // A new dialog is created on every call, and hideProgress dismisses only the one most
        // recently stored in progressDlg.
        progressDlg = new CmxProgressDlg(this);
        progressDlg.setCanceledOnTouchOutside(false);
        progressDlg.show();
    }

    @Override
    public void hideProgress() {
        progressDlg.dismiss();
    }

    @Override
    public void showErrorDialog(VolleyError error) {
        final String msg;
        // In Volley, NoConnectionError is a subclass of NetworkError. Testing it here keeps it out
        // of the NetworkError branch below and gives it the TimeoutError label.
        if( error instanceof TimeoutError || error instanceof NoConnectionError ){
            msg = "TimeoutError. " + error.getMessage();
        }else if( error instanceof AuthFailureError ){
            if( error.networkResponse != null ){
                Log.e("statusCode=" + error.networkResponse.statusCode);
                // For example, a 401 response shows the localized network_error_user text, while a
                // 403 gives "AuthFailureError. " followed by the error message.
                if( error.networkResponse.statusCode == 401 ){
                    msg = getString(R.string.network_error_user);
                }else {
                    msg = "AuthFailureError. " + error.getMessage();
                }
            }else {
                msg = "AuthFailureError. " + error.getMessage();
            }
        }else if( error instanceof ServerError ){
            msg = "ServerError. " + error.getMessage();
        }else if( error instanceof NetworkError ){
            msg = "NetworkError. " + error.getMessage();
        }else if( error instanceof ParseError ){
            msg = "ParseError. " + error.getMessage();
        }else {
            msg = error.getMessage();
        }

        new CmxDialog( LoginActivity.this )
                .setMessage( msg )
                .setOkButton( dialog -> dialog.dismiss() )
                .show();

    }


    /**
     * 로그인 요청
     */
    private void requestLogin() {
        presenter.login();
    }


    /**
     * 입력 Validate 및 Event 처리
     */

    private void updateLoginButton() {

        // For example, an ID of "abc" keeps the button off. An ID of "abcd" with the password
        // "secret" (6 characters) turns it on.
        if (idLength < 4 ) {
            binding.btnLogin.setEnabled(false);
        } else if (passwordLength < 6) {
            binding.btnLogin.setEnabled(false);
        } else {
            binding.btnLogin.setEnabled(true);
        }
    }

    protected InputFilter idFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" discards the whole inserted chunk and null keeps it unchanged. So
            // pasting "ab-c" drops all four characters, not just the "-".
            Pattern ps = Pattern.compile("^[a-zA-Z0-9]+$");
            if (!ps.matcher(source).matches()) {
                return "";
            }
            return null;
        }
    };

    protected InputFilter pwFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The password uses the same all-or-nothing rule, but also allows the listed symbols
            // alongside letters and digits.
            Pattern ps = Pattern.compile("^[a-zA-Z0-9!@#$%^&*=+_]+$");
            if (!ps.matcher(source).matches()) {
                return "";
            }
            return null;
        }
    };

}
