/*
 * Runs the settings screen, giving each row of the bound layout a click handler for the push
 * switch, password lock, licenses, logout and a hidden version-code display. Toggling push flips
 * the "use_push" preference, then registers or unregisters the account with the HTTP push service
 * and with a UCAgent. All of these use accountData, which setupListeners loads during onCreate, so
 * it must run before any of those calls. The lock row either opens PasswordActivity in check mode
 * with request code 100, whose RESULT_OK leads on to PasswordMenuActivity, or opens that menu
 * directly. Logout, after confirmation and a network check, cancels login work, wipes local data
 * after a short delay and finishes with RESULT_OK.
 */
package com.landario.ipiot.main.tabapps.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.work.WorkManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.landario.common.Log;
import com.landario.common.Utils;
import com.landario.custom.CmxPreferences;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.app.dialog.CmxProgressDlg;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;
import com.landario.ipiot.data.AccountData;
import com.landario.ipiot.data.UserData;
import com.landario.ipiot.database.DatabaseUtil;
import com.landario.ipiot.databinding.ActivitySettingsBinding;
import com.landario.ipiot.login.LoginManagerService;
import com.landario.ipiot.main.PasswordActivity;
import com.landario.ipiot.main.PasswordMenuActivity;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;
import com.landario.uc.UCAgent;
import com.landario.uc.data.UCProfile;
import com.landario.uc.data.UCServerData;
import com.landario.uc.tools.DeviceTool;

import org.json.JSONObject;

public class SettingsActivity extends BaseActivity implements View.OnClickListener, SettingsView {
    private AppCompatActivity activity;
    private ActivitySettingsBinding binding;
    private AccountData accountData;
    private SettingsPresenter presenter;
    private CmxProgressDlg progressDialog;

    /**
     * Result code last stored by the UC unregistration listener, read back by unregisterUcAgent.
     */
    private int unregisterResult;
    /**
     * Overwritten in onCreate from the "use_push" preference; setPush flips it and writes it back.
     */
    private boolean usePush = true;

    /**
     * Filled by loadVersionName on each resume; shown only by the toast after ten taps on the
     * version row.
     */
    private int versionCode;
    /**
     * Static, so the tap count carries over between instances of this screen until it reaches 10
     * and resets.
     */
    private static int versionTapCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        activity = this;
        // Data binding inflates the layout and gives typed access to the included preference rows
        // used throughout.
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_settings);

        usePush = CmxPreferences.getBoolean(activity, "use_push", false);

        progressDialog = new CmxProgressDlg(activity);
        progressDialog.setCancelable(true);

        setupToolbar();
        setupListeners();

        // Created after the listeners are wired and released in onDestroy.
        presenter = new SettingsPresenterImpl(getApplicationContext(), this);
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

        // The version and the lock subtitle are refreshed on every resume, so they reflect values
        // changed while another screen was in front.
        loadVersionName();

        if (CmxPreferences.getBoolean(activity, "use_pw_lock", false)) {
            binding.preferenceLock.tvLockSub.setText(getString(R.string.use));
        } else {
            binding.preferenceLock.tvLockSub.setText(getString(R.string.unuse));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
        // Dismisses the progress dialog before the window goes away, then releases the presenter.
        cancelProgress();
        presenter.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 is the password check started by setLock; only a passed check
        // (RESULT_OK) opens the password menu.
        if ( (resultCode == RESULT_OK) && (requestCode == 100) ) {
            Intent intent = new Intent(activity, PasswordMenuActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void setPush() {
        Log.v("");

        // When offline, nothing is toggled. The "end" button closes every activity of the task
        // through finishAffinity, while "retry" only dismisses the dialog so the user can tap
        // again.
        if (!Utils.isNetworkAvailable(this)) {

            CmxDialog dialog = new CmxDialog(this);
            dialog.setMessage(getString(R.string.network_error_timeout));
            dialog.setOkButton(getString(R.string.end), new CmxDialog.OnOkClickListener() {
                @Override
                public void onOkClick(DialogInterface di) {
                    di.dismiss();
                    ActivityCompat.finishAffinity(activity);
                }
            });
            dialog.setCancelButton(getString(R.string.retry), new CmxDialog.OnCancelClickListener() {
                @Override
                public void onCancelClick(DialogInterface di) {
                    di.dismiss();
                }
            });
            dialog.show();

            return;
        }

        // 토글상태 변경
        usePush = !usePush;
        // The preference and the switch are updated first; the register or unregister calls that
        // follow report only through logs and dialogs.
        CmxPreferences.setBoolean(activity, "use_push", usePush);
        // setChecked keeps the switch in step with usePush, since a tap on the switch itself also
        // routes here.
        binding.preferencePush.btnSwitch.setChecked(usePush);

        if (usePush) {
            registerPush();
            registerUcAgent();
        } else {
            unregisterPush();
            unregisterUcAgent();
        }
    }

    @Override
    public void setLock() {
        // With the lock enabled, the current password must be verified first; the outcome arrives
        // in onActivityResult under request code 100.
        if (CmxPreferences.getBoolean(this, "use_pw_lock", false)) {

            Intent intent = new Intent(activity, PasswordActivity.class);
            intent.putExtra("EXTRA_PW_MODE", PasswordActivity.Mode.CHECK.ordinal());
            startActivityForResult(intent, 100);

        } else {
            Intent intent = new Intent(activity, PasswordMenuActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void license() {

        Intent intent = new Intent(activity, SettingsLicenseActivity.class);
        startActivity(intent);
    }

    @Override
    public void logout() {
        Log.v();

        // The message is two strings separated by a blank line.
        String msg = getString(R.string.logout_msg) + "\n\n" + getString(R.string.logout_msg_desp);
        new CmxDialog(activity).setMessage(msg)
                .setOkButton(new CmxDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick(DialogInterface di) {
                        requestLogout();
                        di.dismiss();
                    }
                })
                .setCancelButton(new CmxDialog.OnCancelClickListener() {
                    @Override
                    public void onCancelClick(DialogInterface di) {
                        di.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void showProgress() {
        if (progressDialog != null)
            progressDialog.show();
    }

    @Override
    public void cancelProgress() {

        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public String getTreeString(int index) {
        return null;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * A custom title view replaces the action bar title, and the navigation arrow acts like the
     * back key.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.cmx_toolbar);
        AppCompatTextView toolbarTitle = findViewById(R.id.toolbar_title);

        toolbarTitle.setText(getString(R.string.apps_settings));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setupListeners() {

        // Both the whole push row and the switch inside it call setPush.
        binding.preferencePush.rlPushMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsActivity.this.setPush();
            }
        });
        binding.preferenceLock.rlLockMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { SettingsActivity.this.setLock(); }
        });
        binding.preferenceLicense.rlLicenseMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsActivity.this.license();
            }
        });
        binding.preferenceLogout.llLogoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsActivity.this.logout();
            }
        });
        binding.preferenceVersion.rlVersionMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked example: taps one to nine do nothing, and the tenth shows "versionCode="
                // plus the code and resets the count to 0.
                versionTapCount++;

                if (versionTapCount == 10) {
                    Toast.makeText(getApplicationContext(), "versionCode=" + versionCode, Toast.LENGTH_SHORT).show();
                    versionTapCount = 0;
                }
            }
        });
        // accountData is assigned here and is later used by registerPush, unregisterPush and both
        // UC calls.
        accountData = AccountData.getInstance();
        binding.preferenceAccount.tvAccount.setText(accountData.accountId);

        if (CmxPreferences.getBoolean(activity, "use_pw_lock", false)) {
            binding.preferenceLock.tvLockSub.setText(getString(R.string.use));
        } else {
            binding.preferenceLock.tvLockSub.setText(getString(R.string.unuse));
        }

        // The switch starts from the stored preference.
        binding.preferencePush.btnSwitch.setChecked(usePush);
        binding.preferencePush.btnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsActivity.this.setPush();
            }
        });
    }

    /**
     * Reads the name and code from this package's PackageInfo; if the lookup fails, only the error
     * is logged and the previous values stay.
     */
    private void loadVersionName() {

        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            binding.preferenceVersion.tvVersion.setText(versionName);

            Log.d("versionName=" + versionName);

        } catch (PackageManager.NameNotFoundException e) {
            Log.e(e);
        }
    }

    private void requestLogout() {
        Log.v();

        // Progress is shown first and dismissed at once when offline, followed by the same offline
        // dialog as setPush.
        showProgress();

        if (!Utils.isNetworkAvailable(this)) {

            cancelProgress();

            CmxDialog dialog = new CmxDialog(this);
            dialog.setMessage(getString(R.string.network_error_timeout));
            dialog.setOkButton(getString(R.string.end), new CmxDialog.OnOkClickListener() {
                @Override
                public void onOkClick(DialogInterface di) {
                    di.dismiss();
                    ActivityCompat.finishAffinity(activity);
                }
            });
            dialog.setCancelButton(getString(R.string.retry), new CmxDialog.OnCancelClickListener() {
                @Override
                public void onCancelClick(DialogInterface di) {
                    di.dismiss();
                }
            });
            dialog.show();

            return;
        }

        // A Handler made without arguments posts to the calling thread's looper, the main thread
        // here. clearLocalData runs about 500 ms later, after the WorkManager cancel below has
        // already been requested.
        new Handler().postDelayed(() -> {
            clearLocalData();
        }, 500);

        // Cancels all queued or running work tagged "WORK_MANAGER_LOGIN".
        WorkManager.getInstance().cancelAllWorkByTag("WORK_MANAGER_LOGIN");
    }

    /**
     * Runs in this order: preferences, database, push unregistration using the in-memory
     * accountData, stopping LoginManagerService, then finishing with RESULT_OK so the caller
     * learns that logout went through.
     */
    private void clearLocalData() {

        CmxPreferences.init(activity);
        DatabaseUtil.deleteAll(activity);
        unregisterPush();
        stopService(new Intent(this, LoginManagerService.class));

        finishWithResult();
    }

    /**
     * Sends accountData to the push register call through HttpManager. Both success and failure
     * only log, including the error response body when the server sent one.
     */
    private void registerPush() {
        Log.v();

        HttpResponse response = new HttpResponse();
        response.listener = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject response) {
                Log.json(response.toString());
            }
        };
        response.errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(error);
                if (error.networkResponse != null && error.networkResponse.data != null)
                    Log.e(new String(error.networkResponse.data));
            }
        };
        HttpManager.getInstance(activity).pushUserRegister(accountData, response);
    }

    /**
     * Same flow as registerPush, against the unregister call.
     */
    private void unregisterPush() {
        Log.v();

        HttpResponse response = new HttpResponse();
        response.listener = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                handleResponse((JSONObject) response);
            }

            public void handleResponse(JSONObject response) {
                Log.json(response.toString());
            }
        };
        response.errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e(error);
                if (error.networkResponse != null && error.networkResponse.data != null)
                    Log.e(new String(error.networkResponse.data));
            }
        };
        HttpManager.getInstance(activity).pushUserUnregister(accountData, response);
    }

    // UC 등록
    private void registerUcAgent() {
        Log.v();

        // A progress dialog separate from the activity's, closed by the registration listener.
        CmxProgressDlg progress = new CmxProgressDlg(activity);
        progress.setCancelable(true);
        progress.show();

        String building = UserData.getInstance().buildingNo;
        String unit = UserData.getInstance().roomNo;
        String centercode = UserData.getInstance().centerCode;
        String resourceNo = UserData.getInstance().resourceNo;

        // The stored "device_uuid" is preferred, and DeviceTool supplies one when it is null or
        // empty.
        String uuid = CmxPreferences.getString(activity, "device_uuid", "");
        if (uuid == null || uuid.length() == 0) {
            uuid = DeviceTool.getDeviceUUID(getApplicationContext());
        }

        // Worked example: center "C1", resource "R2", building "101" and unit "1203" give group
        // "C1_R2_101_1203_G" and user id "1011203"; the profile id puts the uuid where the
        // resource was and ends in "_IPIOT_M".
        String groupId = centercode + "_" + resourceNo + "_" + building + "_" + unit + "_G";
        String ucProfileId = centercode + "_" + uuid + "_" + building + "_" + unit + "_IPIOT_M";
        String userId = building + unit;

        // UC 에이전트에 입력할 데이터 생성
        UCServerData ucServerData = new UCServerData(accountData.ucServerEws, accountData.ucServerNs, null, null);
        UCProfile ucProfile = new UCProfile(ucProfileId, userId, building, unit, centercode, groupId, AccountData.getInstance().fcmToken, uuid);

        // usePush has already been flipped by setPush, so it is true on this path.
        UCAgent ucAgent = new UCAgent(getApplicationContext(), getPackageName(), ucServerData, ucProfile, usePush);
        ucAgent.setRequestListener(new UCAgent.RequestListener() {
            @Override
            public void request(int result, String error) {

                // Result 0 counts as success; any other result shows a non-cancelable dialog whose
                // OK closes this screen.
                progress.cancel();

                if (result == 0) {
                    Log.i("UC 등록 성공");
                } else {
                    Log.i("UC 등록 실패 : " + error);

                    new CmxDialog(activity)
                            .setMessage(getString(R.string.network_error_timeout))
                            .setOkButton(new CmxDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick(DialogInterface dialog) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .setCancelableEx(false)
                            .show();
                }
            }
        });
        ucAgent.register();
    }

    // UC 해제
    private int unregisterUcAgent() {
        Log.v();
        int result;

        // Unlike registration, the uuid comes straight from DeviceTool, and the profile id is the
        // stored UC id from UCAgent.getUcId.
        String uuid = DeviceTool.getDeviceUUID(getApplicationContext());
        String ucId = UCAgent.getUcId(getApplicationContext());
        String ucProfileId = ucId;

        UCProfile ucProfile = new UCProfile(ucProfileId, uuid);
        UCServerData ucServerData = new UCServerData(accountData.ucServerEws, accountData.ucServerNs, null, null);

        UCAgent ucAgent = new UCAgent(getApplicationContext(), activity.getPackageName(), ucServerData, ucProfile, false);
        ucAgent.setRequestListener(new UCAgent.RequestListener() {
            @Override
            public void request(int result, String msg) {
                // Here result 1 counts as success, unlike 0 for registration; the code is stored
                // in unregisterResult either way.
                if (result == 1) {
                    Log.i("UC 아이디 삭제 성공");
                } else {
                    Log.i("UC 아이디 삭제 실패 : " + msg);

                    new CmxDialog(activity)
                            .setMessage(getString(R.string.network_error_timeout))
                            .setOkButton(new CmxDialog.OnOkClickListener() {
                                @Override
                                public void onOkClick(DialogInterface dialog) {
                                    dialog.dismiss();
                                    finish();
                                }
                            })
                            .setCancelableEx(false)
                            .show();
                }

                unregisterResult = result;
            }
        });
        ucAgent.unregister();

        // Returns whatever unregisterResult holds once unregister() has returned.
        result = unregisterResult;
        return result;
    }

    /**
     * The result is set before finish so the caller receives RESULT_OK.
     */
    private void finishWithResult() {
        Log.d();
        activity.setResult(RESULT_OK);
        activity.finish();
    }
}
