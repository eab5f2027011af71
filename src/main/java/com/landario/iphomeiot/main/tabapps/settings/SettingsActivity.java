/*
 * Runs the settings screen: push on or off, password lock, licenses, logout, account id and app
 * version. Push state lives in the "use_push" preference and is mirrored in usePush; togglePush
 * flips and saves it, then registers or unregisters both the push server and the UC agent, and
 * each UC failure callback flips it back and shows a dialog that closes the screen. Logout asks
 * for confirmation, checks the network and cancels tagged WorkManager work. After a short delay it
 * wipes preferences and the database, unregisters, stops the login service and finishes with
 * RESULT_OK. Ten taps on the version row prompt for a key that opens a hidden menu.
 */
package com.landario.iphomeiot.main.tabapps.settings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.work.WorkManager;

import com.android.volley.VolleyError;
import com.landario.common.CmxAesPreferences;
import com.landario.common.CmxSecure;
import com.landario.common.Constant;
import com.landario.common.Log;
import com.landario.common.Utils;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.app.dialog.CmxProgressDlg;
import com.landario.hiddenmenu.HiddenMenuActivity;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.data.UserData;
import com.landario.iphomeiot.database.DatabaseUtil;
import com.landario.iphomeiot.databinding.ActivitySettingsBinding;
import com.landario.iphomeiot.login.LoginManagerService;
import com.landario.iphomeiot.main.PasswordActivity;
import com.landario.iphomeiot.main.PasswordMenuActivity;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;
import com.landario.uc.UCAgent;
import com.landario.uc.data.UCProfile;
import com.landario.uc.data.UCServerData;
import com.landario.uc.tools.DeviceTool;

import org.json.JSONObject;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Because it is static, the tap count carries over between instances of this screen in the
     * same process.
     */
    private static int versionTapCount = 0;
    /**
     * Filled by loadVersionInfo on every resume and shown in the toast on the tenth version tap.
     */
    private int versionCode;
    private AppCompatActivity hostActivity;
    private ActivitySettingsBinding binding;
    private AccountData accountData;
    /**
     * Copy of the "use_push" preference; read in onCreate and written back each time it flips.
     */
    private boolean usePush = true;
    private CmxProgressDlg progressDialog;
    /**
     * Result code stored by onUcUnregisterResult, its only writer; it stays 0 until a result
     * arrives.
     */
    private int lastUnregisterCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();

        hostActivity = this;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        // This must be read before setupListeners, which sets the push switch from it.
        usePush = CmxAesPreferences.getBoolean(hostActivity, "use_push", false);
        progressDialog = new CmxProgressDlg(hostActivity);
        progressDialog.setCancelable(true);
        initToolbar();
        setupListeners();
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
        loadVersionInfo();
        // The lock flag is re-read on each resume so the subtitle matches any change made while
        // another screen was in front.
        if (CmxAesPreferences.getBoolean(hostActivity, "use_pw_lock", false)) {
            binding.preferenceLock.tvLockSub.setText(getString(R.string.use));
        } else {
            binding.preferenceLock.tvLockSub.setText(getString(R.string.unuse));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();
        // Dismisses the shared progress dialog so it is not left showing once the activity is
        // destroyed.
        hideProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_LOCK is the request code used in openPasswordScreen. The menu opens only
        // after the password check returns RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == Constant.REQUEST_CODE_LOCK) {
            Intent intent = new Intent(hostActivity, PasswordMenuActivity.class);
            startActivity(intent);
        }
    }
    /**
     * Push flips only when the network is up; offline, a dialog is shown and usePush stays as it
     * was.
     */
    private void togglePush() {
        Log.v("usePush=" + usePush);
        if (!Utils.isNetworkAvailable(this)) {
            CmxDialog dialog = new CmxDialog(this);
            dialog.setMessage(getString(R.string.network_error_timeout));
            dialog.setOkButton(getString(R.string.end), this::exitApp);
            dialog.setCancelButton(getString(R.string.retry), DialogInterface::dismiss);
            // On dismissal the switch goes back to the saved usePush value, since the tap may
            // already have left it showing the flipped state.
            dialog.setOnDismissListener(this::restorePushSwitch);
            dialog.show();
            return;
        }
        // The new value is saved before the server calls, so it stays even if they fail; only the
        // UC failure callbacks flip it back.
        usePush = !usePush;
        CmxAesPreferences.setBoolean(hostActivity, "use_push", usePush);

        binding.preferencePush.btnSwitch.setChecked(usePush);
        if (usePush) {
            registerPush();
            registerUc();
        } else {
            unregisterPush();
            unregisterUc();
        }
    }

    /**
     * finishAffinity closes this activity and every activity below it in the same task.
     */
    private void exitApp(DialogInterface di) {
        di.dismiss();
        ActivityCompat.finishAffinity(hostActivity);
    }

    private void restorePushSwitch(DialogInterface di) {
        binding.preferencePush.btnSwitch.setChecked(usePush);
    }

    private void openPasswordScreen() {
        Intent intentPw;

        // With a lock set, the menu opens only after PasswordActivity in CHECK mode returns
        // RESULT_OK to onActivityResult; without one it opens directly.
        if (CmxAesPreferences.getBoolean(this, "use_pw_lock", false)) {
            intentPw = new Intent(hostActivity, PasswordActivity.class);
            intentPw.putExtra("EXTRA_PW_MODE", PasswordActivity.Mode.CHECK.ordinal());
            startActivityForResult(intentPw, Constant.REQUEST_CODE_LOCK);
        } else {
            intentPw = new Intent(hostActivity, PasswordMenuActivity.class);
            startActivity(intentPw);
        }
    }

    private void openLicense() {
        Intent licenseIntent = new Intent(hostActivity, SettingsLicenseActivity.class);
        startActivity(licenseIntent);
    }

    private void confirmLogout() {
        Log.v();
        String msg = getString(R.string.logout_msg) + "\n\n" + getString(R.string.logout_msg_desp);
        CmxDialog dialog = new CmxDialog(hostActivity);
        dialog.setMessage(msg);
        dialog.setOkButton(this::logoutConfirmed);
        dialog.setCancelButton(DialogInterface::dismiss);
        dialog.show();
    }

    private void logoutConfirmed(DialogInterface di) {
        performLogout();
        di.dismiss();
    }

    private void showProgress() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        AppCompatTextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.apps_settings));

        setSupportActionBar(toolbar);
        // getSupportActionBar returns this toolbar only because setSupportActionBar ran on the
        // line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void onPushRowClick(View view) {
        togglePush();
    }

    /**
     * Both the whole push row and the switch itself lead to togglePush.
     */
    private void setupListeners() {
        binding.preferencePush.rlPushMain.setOnClickListener(this::onPushRowClick);
        binding.preferenceLock.rlLockMain.setOnClickListener(this::onLockRowClick);
        binding.preferenceLicense.rlLicenseMain.setOnClickListener(this::onLicenseRowClick);
        binding.preferenceLogout.llLogoutMain.setOnClickListener(this::onLogoutRowClick);
        binding.preferenceVersion.rlVersionMain.setOnClickListener(this::onVersionRowClick);

        // accountData is assigned here, and every push and UC call reads it, so none of them may
        // run before onCreate reaches this point.
        accountData = AccountData.getInstance();
        binding.preferenceAccount.tvAccount.setText(accountData.accountId);
        if (CmxAesPreferences.getBoolean(hostActivity, "use_pw_lock", false)) {
            binding.preferenceLock.tvLockSub.setText(getString(R.string.use));
        } else {
            binding.preferenceLock.tvLockSub.setText(getString(R.string.unuse));
        }
        binding.preferencePush.btnSwitch.setChecked(usePush);
        binding.preferencePush.btnSwitch.setOnClickListener(this::onPushSwitchClick);

        binding.llRestart.setVisibility(View.GONE);
    }

    private void onLockRowClick(View view) {
        openPasswordScreen();
    }

    private void onLicenseRowClick(View view) {
        openLicense();
    }

    private void onLogoutRowClick(View view) {
        confirmLogout();
    }

    // Tapping the version row ten times asks for the debug key to open the hidden menu
    private void onVersionRowClick(View view) {
        // Each tap adds one, and only the tenth tap opens the prompt; the count then starts again
        // from 0.
        versionTapCount++;
        if (versionTapCount == 10) {
            Toast.makeText(getApplicationContext(), "versionCode=" + versionCode, Toast.LENGTH_SHORT).show();
            AppCompatEditText input = new AppCompatEditText(hostActivity);
            input.setTextColor(hostActivity.getResources().getColor(R.color.black));
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            input.requestFocus();
            AlertDialog.Builder alert = new AlertDialog.Builder(hostActivity);
            alert.setMessage("Go debug mode")
                    .setView(input)
                    .setPositiveButton(android.R.string.yes, (dialog, whichButton) -> checkDebugKey(input, dialog, whichButton))
                    .setNegativeButton(android.R.string.no, null)
                    .setCancelable(false)
                    .show();
            versionTapCount = 0;
        }
    }

    private void checkDebugKey(AppCompatEditText input, DialogInterface dialog, int whichButton) {
        // The accepted key is the part of the CmxSecure key before its first "-"; split returns
        // the whole key when it has no "-".
        String secureKey = CmxSecure.getInstance().getSecureKey();
        secureKey = secureKey.split("-")[0];
        // On a match, the hidden menu opens in a new task and this screen finishes; on a mismatch
        // nothing more happens and the dialog simply closes.
        if (input.getEditableText().toString().equals(secureKey)) {
            Intent intent = new Intent(hostActivity, HiddenMenuActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    private void onPushSwitchClick(View view) {
        togglePush();
    }

    private void loadVersionInfo() {
        try {
            // Both values come from this app's own PackageInfo; if the lookup fails, the error is
            // logged, the version text stays unchanged and versionCode keeps its previous value.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            binding.preferenceVersion.tvVersion.setText(versionName);
            Log.d("versionName=" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(e);
        }
    }
    private void performLogout() {
        Log.v();
        showProgress();

        // Offline, the progress dialog is hidden again; OK exits the whole task, and retry only
        // dismisses, so the user must start logout again.
        if (!Utils.isNetworkAvailable(this)) {
            hideProgress();

            CmxDialog dialog = new CmxDialog(this);
            dialog.setMessage(getString(R.string.network_error_timeout));
            dialog.setOkButton(getString(R.string.end), this::exitAppAfterLogoutError);
            dialog.setCancelButton(getString(R.string.retry), DialogInterface::dismiss);
            dialog.show();
            return;
        }
        // Cleanup runs 500 ms later on this thread's Looper, while the work tagged for login is
        // cancelled right away, before cleanup starts.
        new Handler().postDelayed(this::resetAppData, 500);
        WorkManager.getInstance(hostActivity).cancelAllWorkByTag("com.landario.ipiot.WORK_MANAGER_LOGIN");
    }

    private void exitAppAfterLogoutError(DialogInterface di) {
        di.dismiss();
        ActivityCompat.finishAffinity(hostActivity);
    }

    /**
     * Clears preferences and the database, unregisters push and UC using the accountData held
     * since onCreate, stops LoginManagerService, then finishes with RESULT_OK.
     */
    private void resetAppData() {
        Constant.initPreference(hostActivity);
        DatabaseUtil.deleteAll(hostActivity);
        unregisterPush();
        unregisterUc();
        stopService(new Intent(this, LoginManagerService.class));
        finishWithResult();
    }

    private void registerPush() {
        Log.v();
        HttpResponse response = new HttpResponse();
        // Both callbacks only log, so a failed push request leaves usePush and the switch as they
        // are.
        response.listener = SettingsActivity::logRegisterResponse;
        response.errorListener = SettingsActivity::logRegisterError;
        HttpManager.getInstance(hostActivity).pushUserRegister(accountData, response);
    }

    private static void logRegisterResponse(JSONObject response) {
        Log.json(response.toString());
    }

    private static void logRegisterError(VolleyError error) {
        Log.e(error);
        // The body is logged only when the error carried a response with data, decoded with the
        // platform default charset.
        if (error.networkResponse != null && error.networkResponse.data != null) {
            Log.e(new String(error.networkResponse.data));
        }
    }

    private void unregisterPush() {
        Log.v();
        HttpResponse response = new HttpResponse();
        response.listener = SettingsActivity::logUnregisterResponse;
        response.errorListener = SettingsActivity::logUnregisterError;
        HttpManager.getInstance(hostActivity).pushUserUnregister(accountData, response);
    }

    private static void logUnregisterResponse(JSONObject response) {
        Log.json(response.toString());
    }

    private static void logUnregisterError(VolleyError error) {
        Log.e(error);
        if (error.networkResponse != null && error.networkResponse.data != null) {
            Log.e(new String(error.networkResponse.data));
        }
    }

    /**
     * This uses its own local progress dialog, cancelled in onUcRegisterResult, separate from the
     * activity's progressDialog.
     */
    private void registerUc() {
        Log.v();
        CmxProgressDlg progressDlg = new CmxProgressDlg(hostActivity);
        progressDlg.setCancelable(true);
        progressDlg.show();

        String building = UserData.getInstance().buildingNo;
        String ho = UserData.getInstance().roomNo;
        String cdAptNo = UserData.getInstance().centerCode;
        String dongNo = UserData.getInstance().resourceNo;
        String deviceId = CmxAesPreferences.getString(hostActivity, "device_uuid", "");
        // Falls back to DeviceTool's UUID when the "device_uuid" preference is missing or empty.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceTool.getDeviceUUID(getApplicationContext());
        }

        // With centerCode "A1", resourceNo "R2", buildingNo "101" and roomNo "1203", profileName
        // is "A1_R2_101_1203_G", ucId is "A1_<deviceId>_101_1203_IPIOT_M" and ucPw is "1011203".
        String profileName = cdAptNo + "_" + dongNo + "_" + building + "_" + ho + "_G";
        String ucId = cdAptNo + "_" + deviceId + "_" + building + "_" + ho + "_IPIOT_M";
        String ucPw = building + ho;

        // Registration passes only the EWS and NS servers; STUN and TURN go to the second agent,
        // which is started after a successful result.
        UCServerData initialServer = new UCServerData(accountData.ucServerEws, accountData.ucServerNs, null, null);
        UCProfile profile = new UCProfile(ucId, ucPw, building, ho, cdAptNo, profileName, AccountData.getInstance().fcmToken, deviceId);

        UCAgent agent = new UCAgent(getApplicationContext(), getPackageName(), initialServer, profile, usePush);
        agent.setRequestListener((resultCode, reason) -> onUcRegisterResult(progressDlg, resultCode, reason));
        agent.register();
    }

    private void onUcRegisterResult(CmxProgressDlg progressDlg, int resultCode, String reason) {
        progressDlg.cancel();
        // Registration treats 0 as success, while onUcUnregisterResult treats 1 as success.
        if (resultCode == 0) {
            Log.i("UC 등록 성공");
            UCServerData initialServer = new UCServerData(null, null, accountData.ucServerStun, accountData.ucServerTurn);
            UCAgent agent = new UCAgent(getApplicationContext(), initialServer, usePush);
            agent.start(Constant.LOCAL_PORT);
        } else {
            Log.i("UC 등록 실패 : " + reason);
            // Failure undoes the flip made in togglePush, saves it, syncs the switch, then shows a
            // dialog that cannot be cancelled, whose OK finishes this screen.
            usePush = !usePush;
            CmxAesPreferences.setBoolean(hostActivity, "use_push", usePush);
            binding.preferencePush.btnSwitch.setChecked(usePush);
            // The dialog is skipped when the screen is already finishing.
            if (!hostActivity.isFinishing()) {
                CmxDialog dialog = new CmxDialog(hostActivity);
                dialog.setMessage(getString(R.string.network_error_timeout));
                dialog.setOkButton(this::finishAfterRegisterFailure);
                dialog.setCancelableEx(false);
                dialog.show();
            }
        }
    }

    private void finishAfterRegisterFailure(DialogInterface di) {
        di.dismiss();
        finish();
    }

    private int unregisterUc() {
        Log.v();
        // Unlike registerUc, the device id always comes from DeviceTool here rather than the
        // "device_uuid" preference, and the agent is built with push set to false.
        String deviceId = DeviceTool.getDeviceUUID(getApplicationContext());
        String ucId = UCAgent.getUcId(getApplicationContext());
        UCProfile profile = new UCProfile(ucId, deviceId);

        UCServerData initialServer = new UCServerData(accountData.ucServerEws, accountData.ucServerNs, null, null);
        UCAgent agent = new UCAgent(getApplicationContext(), hostActivity.getPackageName(), initialServer, profile, false);
        agent.setRequestListener(this::onUcUnregisterResult);
        agent.unregister();
        // Returns whatever lastUnregisterCode holds at this point; onUcUnregisterResult sets it
        // when a result is delivered.
        return lastUnregisterCode;
    }

    private void onUcUnregisterResult(int resultCode, String reason) {
        if (resultCode == 1) {
            Log.i("UC 아이디 삭제 성공");
        } else {
            Log.i("UC 아이디 삭제 실패 : " + reason);
            // As with a failed registration, usePush flips back, is saved and the switch is synced
            // before the dialog is shown.
            usePush = !usePush;
            CmxAesPreferences.setBoolean(hostActivity, "use_push", usePush);
            binding.preferencePush.btnSwitch.setChecked(usePush);
            if (!hostActivity.isFinishing()) {
                CmxDialog cmxDlg = new CmxDialog(hostActivity);
                cmxDlg.setMessage(getString(R.string.network_error_timeout));
                cmxDlg.setOkButton(this::finishAfterUnregisterFailure);
                cmxDlg.setCancelableEx(false);
                cmxDlg.show();
            }
        }
        lastUnregisterCode = resultCode;
    }

    private void finishAfterUnregisterFailure(DialogInterface di) {
        di.dismiss();
        finish();
    }

    /**
     * Passes RESULT_OK back to the activity that launched this one, if it asked for a result, then
     * finishes.
     */
    private void finishWithResult() {
        Log.d();
        hostActivity.setResult(Activity.RESULT_OK);
        hostActivity.finish();
    }

    /**
     * Does nothing; each view in setupListeners gets its own method reference instead.
     */
    @Override
    public void onClick(View view) { }

}
