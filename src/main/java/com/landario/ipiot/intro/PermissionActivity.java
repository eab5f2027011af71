/*
 * Shows a permission explanation screen and requests all permissions when the accept button is
 * pressed. When the permission callback reports no denial, it routes to the main screen if the
 * auto_login preference is set, otherwise to login. Any denial keeps the user here, or offers the
 * app settings screen when the system will no longer ask.
 */
package com.landario.ipiot.intro;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.landario.common.Log;
import com.landario.common.PermissionCheck;
import com.landario.custom.CmxPreferences;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;
import com.landario.ipiot.login.LoginActivity;
import com.landario.ipiot.main.MainActivity;

public class PermissionActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        setContentView(R.layout.activity_permission);
        findViewById(R.id.btn_accept).setOnClickListener(this);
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
        switch (view.getId()) {
            case R.id.btn_accept:
                PermissionCheck.checkAllPermission(this);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("requestCode=" + requestCode + ", grantResults=" + grantResults.length);

        if(requestCode == 1000 ) {
            if(grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        boolean bShouldShow = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                        Log.d("bShouldShow=" + bShouldShow);
                        if (!bShouldShow) {
                            // "다시 묻지 않음" 눌렀음.
                            //dialog permission settings
                            new AlertDialog.Builder(this)
                                    .setMessage(R.string.permission_request_go_setting)
                                    .setCancelable(false)
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            settingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                            startActivity(settingsIntent);
                                            finish();
                                        }
                                    })
                                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .show();
                        }
                        return;
                    }
                }
            }
            // Reached when every result is granted or the result array is empty. Auto login goes
            // straight to the main screen, without the account row and password lock checks that
            // IntroActivity makes.
            if (CmxPreferences.getBoolean(this, "auto_login", false)) {
                openMainScreen();
            }
            else {
                openLoginScreen();
            }
        }
    }

    private void openMainScreen() {
        // Each route finishes this screen so back does not return to it.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void openLoginScreen() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }


}
