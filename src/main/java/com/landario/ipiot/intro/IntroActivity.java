/*
 * Launch screen that shows the installed version, checks connectivity, then fetches a server
 * version number and either offers an update or routes the user onward. VersionCheckTask writes
 * Constant.serverAppVersion, which its onPostExecute compares with Constant.currentAppVersion set
 * by showAppVersion. A newer server version leads through checkUpdate to ApkDownloadTask, which
 * saves the package, checks its signer and hands it to the system installer. Otherwise
 * navigateNext picks the permission, login, password or main screen from permissions, the
 * auto_login preference and stored account rows. Each task shows a cancelable progress dialog
 * whose cancellation ends in an error dialog that finishes the activity.
 */
package com.landario.ipiot.intro;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.landario.common.Constant;
import com.landario.common.Log;
import com.landario.common.PermissionCheck;
import com.landario.common.Utils;
import com.landario.custom.CmxPreferences;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.app.dialog.CmxProgressDlg;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;
import com.landario.ipiot.data.AccountData;
import com.landario.ipiot.data.SecretData;
import com.landario.ipiot.database.DatabaseUtil;
import com.landario.ipiot.login.LoginActivity;
import com.landario.ipiot.main.MainActivity;
import com.landario.ipiot.main.PasswordActivity;
import com.landario.uc.database.UcCallDBManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class IntroActivity extends BaseActivity {

    private final boolean disabled = false;
    /**
     * handler and pendingRunnable are kept so onDestroy can remove the delayed version check;
     * without this the check could start after the activity has been destroyed.
     */
    private Handler handler = null;
    private Runnable pendingRunnable = null;
    /**
     * Dismissed by checkVersion and onDestroy when set; the other dialogs built in this class are
     * locals and do not go through this field.
     */
    private CmxDialog dialog = null;
    private ApkDownloadTask apkDownloadTask;
    private VersionCheckTask versionCheckTask;
    /**
     * Downloads the package from the URL given to execute into a fixed file name and reports
     * percent progress. It returns true only when the file was written completely and has the same
     * signing certificates as the installed app. The progress dialog is shown from the
     * constructor, so the task must be built on the main thread.
     */
    private class ApkDownloadTask extends AsyncTask<String, Integer, Boolean> {
        private Context context;
        private CmxProgressDlg progressDialog;
        ApkDownloadTask(Context context) {
            this.context = context;
            if (progressDialog == null) {
                progressDialog = new CmxProgressDlg(context);
            }
            progressDialog.setCancelable(true);
            progressDialog.show();
            // Cancelling the dialog calls cancel(true). The read loop then sees isCancelled, and
            // onCancelled runs instead of onPostExecute.
            progressDialog.setOnCancelListener($ -> cancelOnDialogCancel($));
        }
        private void cancelOnDialogCancel(DialogInterface dialog) {
            cancel(true);
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setText("0%");
        }
        @Override
        protected Boolean doInBackground(String... params) {
            InputStream is = null;
            OutputStream os = null;

            try {
                URL url = new URL(params[0]);

                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();
                // getContentLength returns -1 when the server sends no length; progress is then
                // never published, but the download still runs.
                int fileSize = urlConnection.getContentLength();
                Log.d("fileSize=" + fileSize);

                File file;
                // The path must match installApk exactly. On Nougat and later it is the app's
                // private files directory, exposed to the installer through FileProvider; earlier
                // versions use the external storage root, read through a file URI.
                if (Utils.isNougatLater()) {
                    file = new File(IntroActivity.this.getFilesDir(),"IpHomeIotAll" + ".apk");
                } else {
                    file = new File(Environment.getExternalStorageDirectory(), "/IpHomeIotAll" + ".apk");
                }
                // Removes any package left by an earlier run before the new one is written.
                if (file.exists()) {
                    file.delete();
                }
                is = new BufferedInputStream(url.openStream());
                os = new FileOutputStream(file);
                byte[] mBuffer = new byte[1024];
                long sizeCmp = 0;
                int curFileSize = 0;
                while ((curFileSize = is.read(mBuffer)) != -1) {
                    // Checked once per 1024-byte chunk, so cancellation takes effect at the next
                    // read; the partly written file is left in place.
                    if (isCancelled() == true) {
                        is.close();
                        return false;
                    }
                    sizeCmp += curFileSize;
                    if(fileSize > 0){
                        // The percent is computed in long so that 100 times the byte count cannot
                        // overflow. For example, 524288 of 2097152 bytes gives 52428800 / 2097152
                        // = 25.
                        publishProgress((int) ((long)100*sizeCmp / fileSize));
                    }
                    os.write(mBuffer, 0, curFileSize);
                }
                os.flush();
                os.close();
                // The file must be closed before the signature check reads it; nulling os keeps
                // finally from closing it again.
                os = null;
                // A package whose signer set differs from the installed app is deleted and
                // reported as failure, so installApk runs only after a successful check.
                if (!hasSameSigner(file)) {
                    Log.d("apk signature mismatch");
                    file.delete();
                    return false;
                }
            } catch (Exception e) {
                Log.e(e);
                return false;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        Log.e(e);
                    }
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        Log.e(e);
                    }
                }
            }
            return true;
        }
        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            if(progressDialog != null) {
                progressDialog.setText(progress[0]+"%");
            }
        }
        @Override
        protected void onPostExecute(Boolean result) {
            if(progressDialog != null) {
                progressDialog.cancel();
                progressDialog = null;
            }
            if(result == true) {
                installApk();
            } else {
                showErrorDialog(context, getString(R.string.network_error_unknown));
            }
        }

        @Override
        protected void onCancelled() {
            if(progressDialog != null) {
                progressDialog.cancel();
                progressDialog = null;
            }
            showErrorDialog(context,getString(R.string.app_update_cancel));
        }
    }
    /**
     * Reads the server's text response line by line and stores the first parsable version number
     * in Constant.serverAppVersion. It returns true whenever connecting and reading succeed, even
     * if no line matched.
     */
    private class VersionCheckTask extends AsyncTask<String, Integer, Boolean> {
        private Context context;
        private CmxProgressDlg progressDialog;
        VersionCheckTask(Context context) {
            this.context = context;
            if (progressDialog == null) {
                progressDialog = new CmxProgressDlg(context);
            }
            progressDialog.setCancelable(true);
            progressDialog.show();
            progressDialog.setOnCancelListener($ -> cancelOnDialogCancel($));
        }
        private void cancelOnDialogCancel(DialogInterface dialog) {
            cancel(true);
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Boolean doInBackground(String... params) {
            boolean result = false;
            try {
                URL url = new URL(params[0]);
                URLConnection urlConnection = url.openConnection();
                urlConnection.connect();

                BufferedReader br=new BufferedReader(new InputStreamReader(urlConnection.getInputStream(),"UTF-8"));
                while (true) {
                    String strTmp = br.readLine();
                    if (strTmp == null)
                        break;
                    if(strTmp.contains("version") == true){
                        try {
                            // The version is the third underscore-separated field after " : ". For
                            // the line "version : a_b_42", postCode is "a_b_42" and version is 42.
                            String postCode = strTmp.split(" : ")[1];
                            int version = Integer.parseInt(postCode.split("_")[2]);
                            Constant.serverAppVersion = version;
                            break;
                        }
                        catch (Exception e){
                            // A malformed version line sets -1 and does not break, so later lines
                            // containing "version" are still tried.
                            Constant.serverAppVersion = -1;
                            Log.e();
                        }
                    }
                }
                result = true;
            } catch (Exception e) {
                Log.e(e);
            }

            return result;
        }
        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }
        @Override
        protected void onPostExecute(Boolean result) {
            if(progressDialog != null) {
                progressDialog.cancel();
                progressDialog = null;
            }
            if(result == true) {
                Log.d("currentAppVersion=" + Constant.currentAppVersion + ", serverAppVersion=" + Constant.serverAppVersion);
                // 앱 버전 체크
                if(Constant.currentAppVersion < Constant.serverAppVersion){
                    checkUpdate();
                }
                else{
                    // The application context is passed, but navigateNext still uses the activity
                    // itself for its dialog, permission check and navigation.
                    navigateNext(getApplicationContext());
                }
            } else {
                showErrorDialog(context, getString(R.string.network_error_unknown));
            }
        }

        @Override
        protected void onCancelled() {
            if(progressDialog != null) {
                progressDialog.cancel();
                progressDialog = null;
            }
            showErrorDialog(context,getString(R.string.app_update_cancel));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // showAppVersion must run before the version check is scheduled, because it sets
        // Constant.currentAppVersion, which VersionCheckTask compares.
        super.onCreate(savedInstanceState);
        Log.v();

        setContentView(R.layout.activity_intro);

        SecretData.getInstance();

        showAppVersion();

        // 네트워크 오류
        if(!Utils.isNetworkAvailable(this)){
            CmxDialog dialog = new CmxDialog(this);
            dialog.setMessage(getString(R.string.network_error_no_internet) + "\n" + getString(R.string.please_retry))
                    .setOkButton($ -> {
                        $.dismiss();
                        finish();
                    }).show();
            return;
        }

        handler = new Handler();
        pendingRunnable = () -> checkVersionDelayed();
        // The check starts 500 ms later, after the intro layout is shown; onDestroy removes it if
        // the activity closes first.
        handler.postDelayed(pendingRunnable, 500L);
    }

    private void checkVersionDelayed() {
        checkVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v();

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.v();

        // Removing the pending runnable stops a version check from starting after destruction.
        if (handler != null) {
            handler.removeCallbacks(pendingRunnable);
            handler = null;
        }
        if (pendingRunnable != null) {
            pendingRunnable = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 200) {
            checkUpdate();
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        } else {
            finish();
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
                            //Dialog permission settings
                            new AlertDialog.Builder(this)
                                    .setMessage(R.string.permission_request_go_setting)
                                    .setCancelable(false)
                                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            settingsIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                            startActivityForResult(settingsIntent, 200);
                                        }
                                    })
                                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            finish();

                                        }
                                    })
                                    .show();
                        } else {
                            navigateNext(getApplicationContext());
                        }
                        return;
                    }
                    else {
                        checkVersion();
                    }
                }
            }
        }
    }
    /**
     * A new VersionCheckTask is created on each call because an AsyncTask instance can be executed
     * only once.
     */
    private void checkVersion(){
        if(dialog != null){
            dialog.dismiss();
        }
        versionCheckTask = new VersionCheckTask(this);
        versionCheckTask.execute("http://m.iot.example/iphomeiotall-check-version");
    }
    /**
     * The checks run in a fixed order: call database creation, then network, then permissions,
     * then account state. Auto login reaches the main or password screen only when the account
     * provider returns at least one row; a null or empty cursor leads to login.
     */
    private void navigateNext(Context context) {

        UcCallDBManager.create(context);

        boolean bNetworkAvailable = Utils.isNetworkAvailable(context);
        // Losing the network at this point ends the intro the same way as in onCreate: OK finishes
        // the activity.
        if(bNetworkAvailable == false){
            CmxDialog dialog = new CmxDialog(this);
            dialog.setMessage(getString(R.string.network_error_no_internet) + "\n" + getString(R.string.please_retry))
                    .setOkButton($ -> {
                        $.dismiss();
                        finish();
                    }).show();
            return;
        }

        if(PermissionCheck.isGrantedPermission(this)) {
            if (CmxPreferences.getBoolean(this, "auto_login", false)) {

                Cursor cursor = getContentResolver().query(AccountData.Columns.CONTENT_URI, null, null, null, null);
                if(cursor != null) {
                    if(cursor.getCount() > 0){
                        cursor.close();
                        openMainOrPassword();
                    }
                    else{
                        cursor.close();
                        openLogin();
                    }
                }
                else{
                    openLogin();
                }
            } else {
                openLogin();
            }
        }
        else{
            // 권한이 없으면 권한창 실행
            openPermissionScreen();
        }
    }

    /**
     * With the use_pw_lock preference set, PasswordActivity opens in CHECK mode for request 100,
     * and this activity stays until onActivityResult. Otherwise the main screen replaces it.
     */
    private void openMainOrPassword() {
        Intent intent = new Intent();
        // 패스워드 사용 여부
        boolean pw_use = CmxPreferences.getBoolean(this, "use_pw_lock", false);
        if (pw_use) {
            // 패스워드 입력 화면 연결
            intent.setClass(this, PasswordActivity.class);
            intent.putExtra("EXTRA_PW_MODE", PasswordActivity.Mode.CHECK.ordinal());
            startActivityForResult(intent, 100);
        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    /**
     * If a stored account row has a non-empty accountId, preferences are reset and all database
     * data is deleted before login, so a new sign-in starts empty. Errors while reading the row
     * are printed and skipped, the cursor is always closed, and login opens in every case.
     */
    private void openLogin() {
        // intro 화면에서 로그인 해야하는 경우에는 DB 와 Preference 는 모두 클리어 되어야 한다.
        Cursor cursor = getContentResolver().query(AccountData.Columns.CONTENT_URI, null, null, null, null);
        if(cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    AccountData accountData = AccountData.getInstance();
                    accountData.setData(cursor);
                    if (accountData.accountId.length() > 0) {
                        CmxPreferences.init(this);
                        DatabaseUtil.deleteAll(this);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * PermissionActivity takes over routing once permissions are granted; this activity finishes
     * so back does not return to it.
     */
    private void openPermissionScreen() {
        startActivity(new Intent(this, PermissionActivity.class));
        finish();
    }
    private void showAppVersion() {
        // 현재 버전 표시
        AppCompatTextView tvAppVersion = (AppCompatTextView) findViewById(R.id.tv_app_version);
        try {
            // The version name is only shown; the version code goes into
            // Constant.currentAppVersion. If the package lookup fails, that value keeps whatever
            // it held before.
            tvAppVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            Constant.currentAppVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Storage write permission is required before any download. Without it, the permission is
     * requested through PermissionCheck and the update offer is not shown.
     */
    private void checkUpdate(){
        Log.d();

        if(PermissionCheck.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            // 앱 버전 체크
            if(Constant.currentAppVersion < Constant.serverAppVersion){
                // The dialog cannot be dismissed without a choice: OK starts the download, and
                // cancel skips the update and continues to navigateNext.
                CmxDialog dialog = new CmxDialog(this);
                dialog.setMessage(getString(R.string.app_update))
                        .setOkButton($ -> startApkDownload($))
                        .setCancelButton($ -> skipUpdate($))
                        .setCancelableEx(false).show();
            }
            else{
                navigateNext(getApplicationContext());
            }
        }
        else{
            // 없으면 권한창 실행
            List<String > notGrant = new ArrayList<String>();
            notGrant.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            PermissionCheck.checkAllPermission(this, notGrant);
        }
    }

    private void startApkDownload(DialogInterface $) {
        apkDownloadTask = new ApkDownloadTask(this);
        apkDownloadTask.execute("http://m.iot.example/iphomeiotall-update");
    }
    private void skipUpdate(DialogInterface $) {
        navigateNext(getApplicationContext());
    }
    /**
     * Hands the downloaded package to the system installer and finishes this activity. On Nougat
     * and later a FileProvider content URI with read permission is used, because file URIs cannot
     * be shared with other apps there; earlier versions pass a plain file URI to external storage.
     * On an exception the error is only logged.
     */
    private void installApk() {
        Log.d();

        if (Utils.isNougatLater()) {
            try {
                File file = new File(IntroActivity.this.getFilesDir(), "IpHomeIotAll" + ".apk");
                Uri contentUri = FileProvider.getUriForFile(IntroActivity.this, "com.landario.ipiot.fileprovider", file);
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                install.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                install.setDataAndType(contentUri,
                        "application/vnd.android.package-archive");
                startActivity(install);
                finish();
            } catch (Exception e) {
                Log.e(e);
            }
        } else {
            try {
                Uri fileUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "/IpHomeIotAll" + ".apk"));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                Log.e(e);
            }
        }
    }
    /**
     * Compares the sets of signing certificates of the downloaded archive and of the installed
     * package, ignoring order and duplicates. For example, archive {A} against installed {A} gives
     * true, and {A, B} against {A} gives false. Missing archive info, an empty signature list on
     * either side, or any exception gives false.
     */
    private boolean hasSameSigner(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            Log.e(e);
            return false;
        }
    }
    /**
     * Error paths in this class end here, and OK finishes the activity instead of retrying.
     */
    private void showErrorDialog(Context context, String message) {
        CmxDialog dialog;
        dialog = new CmxDialog(context);
        dialog.setMessage(message)
                .setOkButton($ -> {
                    finish();
                }).show();
    }
}
