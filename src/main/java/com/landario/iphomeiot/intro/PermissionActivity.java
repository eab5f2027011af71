/*
 * Screen whose accept button asks for every permission the app needs through
 * PermissionCheck.checkAllPermission and then routes on the answer. When no result under request
 * code 1000 is denied, it opens MainActivity if auto login is set and LoginActivity otherwise,
 * finishing itself in both cases. A denial keeps the screen open, after offering the app settings
 * page if the user has blocked further prompts.
 */
package com.landario.iphomeiot.intro;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.landario.common.CmxAesPreferences;
import com.landario.common.Log;
import com.landario.common.PermissionCheck;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.databinding.ActivityPermissionBinding;
import com.landario.iphomeiot.login.LoginActivity;
import com.landario.iphomeiot.main.MainActivity;

public class PermissionActivity extends BaseActivity implements View.OnClickListener {

    private AppCompatActivity activity;
    private ActivityPermissionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        activity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permission);
        binding.btnAccept.setOnClickListener(this);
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
    }

    @Override
    public void onClick(View view) {
        // btn_accept is the only view given this listener, so other ids fall through with no
        // action.
        switch (view.getId()) {
            case R.id.btn_accept:
                PermissionCheck.checkAllPermission(activity);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("requestCode=" + requestCode + ", grantResults=" + grantResults.length);
        // The first denied entry ends the handler with return, so routing happens only when
        // nothing is denied; an empty result array also counts as allowed. When no rationale would
        // be shown, OK opens this app's settings page and finishes this screen, while cancel only
        // closes the dialog and leaves the accept button for another try.
        if (requestCode == 1000) {
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        boolean bShouldShow = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                        Log.d("bShouldShow=" + bShouldShow);
                        if (!bShouldShow) { // 권한 체크 안함을 클릭 했을 경우
                            new AlertDialog.Builder(activity)
                                    .setMessage(R.string.permission_request_go_setting)
                                    .setCancelable(false)
                                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        settingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                        startActivity(settingsIntent);
                                        finish();
                                    })
                                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                                        dialog.dismiss();
                                    })
                                    .show();
                        }
                        return;
                    }
                }
            }

            // Routing here reads only the auto_login flag; the stored-account and password-lock
            // checks that IntroActivity performs do not run on this path.
            if (CmxAesPreferences.getBoolean(activity, "auto_login", false)) {
                openMainScreen();
            } else {
                openLoginScreen();
            }
        }
    }

    private void openMainScreen() {
        Intent i = new Intent(activity, MainActivity.class);
        startActivity(i);
        finish();
    }

    private void openLoginScreen() {
        Intent i = new Intent(activity, LoginActivity.class);
        startActivity(i);
        finish();
    }
}
