/*
 * Launch screen that shows the installed version, checks for a network, then reads a version
 * number from a server and either offers an update or moves on to account routing. showAppVersion
 * stores the installed version code in Constant.currentAppVersion before VersionCheckTask writes
 * Constant.serverAppVersion, and onPostExecute compares the two. A newer server version leads
 * through checkForUpdate to ApkDownloadTask, which saves the package in app-private storage,
 * checks that its signers match the installed app, and hands it to the system installer. Otherwise
 * checkLoginState sends the user to the permission screen, the login screen, or the main screen,
 * possibly behind a password check.
 */
package com.landario.iphomeiot.intro;

import android.Manifest;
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
import android.os.Handler;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.landario.common.CmxAesPreferences;
import com.landario.common.CmxSecure;
import com.landario.common.Constant;
import com.landario.common.Log;
import com.landario.common.PermissionCheck;
import com.landario.common.Utils;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.app.dialog.CmxProgressDlg;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.database.DatabaseUtil;
import com.landario.iphomeiot.login.LoginActivity;
import com.landario.iphomeiot.main.MainActivity;
import com.landario.iphomeiot.main.PasswordActivity;
import com.landario.uc.database.UcCallDBManager;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Keeps this instance in activity so the inner tasks and showErrorDialog can test whether it is
 * finishing; versionCheckTask and downloadTask hold the most recently started task of each kind.
 */
public class IntroActivity extends BaseActivity {

    private AppCompatActivity activity;
    private VersionCheckTask versionCheckTask;
    private ApkDownloadTask downloadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        activity = this;

        // Called only for its side effect; the returned instance is discarded.
        CmxSecure.getInstance();

        showAppVersion();

        // Without a network, a dialog whose OK dismisses it and finishes the activity is shown,
        // and the method returns before any version check is scheduled.
        if (!Utils.isNetworkAvailable(this)) {
            CmxDialog dialog = new CmxDialog(this);
            dialog.setMessage(getString(R.string.network_error_no_internet) + "\n" + getString(R.string.please_retry))
                    .setOkButton((dialogInterface) -> {
                        dismissAndFinish(dialogInterface);
                    })
                    .show();
            return;
        }

        // The version check starts 500 ms after creation, posted to the main thread's looper
        // because onCreate runs there.
        new Handler().postDelayed(() -> {
            checkVersionDelayed();
        }, 500);
    }

    private void dismissAndFinish(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        finish();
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
    }

    /**
     * Request code 100 comes from openMainScreen's password check: RESULT_OK opens MainActivity
     * and finishes this screen. Any other result code finishes the activity whatever the request
     * code, so a cancelled password check closes the launch flow.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    Intent i = new Intent(this, MainActivity.class);
                    startActivity(i);
                    finish();
                    break;
            }
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("requestCode=" + requestCode + ", grantResults=" + grantResults.length);
        // Only request code 1000 with a non-empty result is handled. Entries are scanned in order:
        // each granted entry before the first denied one calls checkVersion, and the first denied
        // entry ends the loop. If the system would no longer show a rationale, meaning the user
        // chose not to be asked again, a dialog offers the app's settings page or finishing.
        if (requestCode == 1000 && grantResults.length > 0) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    boolean bShouldShow = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    Log.d("bShouldShow=" + bShouldShow);
                    if (!bShouldShow) { // 권한 체크 안함을 클릭 했을 경우
                        new AlertDialog.Builder(this)
                                .setMessage(R.string.permission_request_go_setting)
                                .setCancelable(false)
                                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);
                                })
                                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                                    dialog.dismiss();
                                    finish();
                                })
                                .show();
                    }
                    // Stops at the first denied permission, so no further version check is started
                    // for the remaining entries.
                    break;
                }

                checkVersion();
            }
        }
    }

    /**
     * Each call builds a new VersionCheckTask, whose constructor already shows the progress
     * dialog, and runs it against the version endpoint; the previous task reference is replaced,
     * not cancelled.
     */
    private void checkVersion() {
        versionCheckTask = new VersionCheckTask(this);
        versionCheckTask.execute("http://m.iot.vendor.example/iphomeiotall-check-version");
    }

    /**
     * Routing order: without the required permissions the permission screen opens; with them, auto
     * login leads to the main screen only if an account row exists, and every other case goes
     * through routeToLogin.
     */
    private void checkLoginState(Context context) {
        UcCallDBManager.create(context);
        if (PermissionCheck.isGrantedPermission(this)) {
            boolean bAutoLogin = CmxAesPreferences.getBoolean(this, "auto_login", false);

            if (bAutoLogin) {
                // A null cursor or zero rows means no stored account, so auto login falls back to
                // the login path; the cursor is closed in both branches before leaving.
                Cursor c = getContentResolver().query(AccountData.Columns.CONTENT_URI, null, null, null, null);
                if (c != null && c.getCount() > 0) {
                    c.close();
                    openMainScreen();
                } else {
                    if (c != null) {
                        c.close();
                    }
                    routeToLogin();
                }
            } else {
                routeToLogin();
            }
        } else {
            openPermissionScreen();
        }
    }

    /**
     * With the password lock on, PasswordActivity runs in CHECK mode for request 100 and this
     * activity stays open so onActivityResult can decide; without the lock MainActivity starts
     * directly and this activity finishes.
     */
    private void openMainScreen() {
        Intent i = new Intent();
        boolean bPwLock = CmxAesPreferences.getBoolean(this, "use_pw_lock", false);
        if (bPwLock) {
            i.setClass(IntroActivity.this, PasswordActivity.class);
            i.putExtra("EXTRA_PW_MODE", PasswordActivity.Mode.CHECK.ordinal());
            startActivityForResult(i, 100);
        } else {
            i.setClass(IntroActivity.this, MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    private void routeToLogin() {
        // 계정 삭제
        Cursor cursor = getContentResolver().query(AccountData.Columns.CONTENT_URI, null, null, null, null);
        // Reads the first stored account; when its accountId is non-empty, Constant.initPreference
        // and DatabaseUtil.deleteAll run before the login screen opens. A null accountId throws
        // NullPointerException, which is logged and skips both calls, and the cursor is closed on
        // every branch.
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                try {
                    cursor.moveToFirst();
                    AccountData.getInstance().setData(cursor);
                    if (AccountData.getInstance().accountId.length() > 0) {
                        Constant.initPreference(this);
                        DatabaseUtil.deleteAll(this);
                    }

                } catch (NullPointerException e) {
                    Log.e(e);
                } finally {
                    cursor.close();
                }
            } else {
                cursor.close();
            }
        }

        Intent i = new Intent(IntroActivity.this, LoginActivity.class);
        startActivity(i);
        finish();
    }

    private void openPermissionScreen() {
        Intent i = new Intent(IntroActivity.this, PermissionActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Shows versionName on screen and stores versionCode in Constant.currentAppVersion for the
     * later comparison; if the package lookup fails both steps are skipped and currentAppVersion
     * keeps its prior value.
     */
    private void showAppVersion() {
        AppCompatTextView tgvVersion = findViewById(R.id.tv_app_version);
        try {
            tgvVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);

            Constant.currentAppVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(e);
        }
    }

    /**
     * Fetches the server's version text off the main thread, then, back on the main thread,
     * decides between the update offer, login routing, or an error dialog.
     */
    private class VersionCheckTask extends AsyncTask<String, Integer, Boolean> {

        private CmxProgressDlg progressDialog;
        private Context context;

        /**
         * If the activity is missing or finishing, the constructor returns early and leaves
         * context and progressDialog null; the task can still be executed, and onPostExecute and
         * onCancelled both check the dialog for null.
         */
        VersionCheckTask(Context context) {
            // activity가 없거나 종료된 경우
            if (activity == null || activity.isFinishing())
                return;

            this.context = context;
            if (progressDialog == null)
                progressDialog = new CmxProgressDlg(context);

            progressDialog.setCancelable(true);
            progressDialog.show();
            // The dialog is cancelable, so dismissing it cancels the task with interruption;
            // AsyncTask then calls onCancelled instead of onPostExecute.
            progressDialog.setOnCancelListener((dialogInterface) -> {
                cancelVersionCheck(dialogInterface);
            });
        }

        private void cancelVersionCheck(DialogInterface dialogInterface) {
            cancel(true);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... param) {
            boolean result = false;

            try {
                URL url = new URL(param[0]);
                URLConnection conn = url.openConnection();
                conn.connect();

                BufferedReader breader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                String line = null;
                // Stops at the first line containing "version" whose value parses; the value is
                // the third underscore-separated field after " : ". For example "version : a_b_42"
                // splits into "version" and "a_b_42", then into a, b and 42, giving 42.
                while ((line = breader.readLine()) != null) {
                    if (line.contains("version")) {
                        try {
                            Constant.serverAppVersion = Integer.parseInt(line.split(" : ")[1].split("_")[2]);
                        } catch (NumberFormatException | NullPointerException | ArrayIndexOutOfBoundsException e) {
                            // A bad line marks the server version as -1 and keeps scanning later
                            // lines; -1 never exceeds the installed version, so no update is
                            // offered.
                            Constant.serverAppVersion = -1;
                            Log.e(e);
                            continue;
                        }
                        break;
                    }
                }
                // result is true whenever the response was read without an exception, even if no
                // line matched; in that case Constant.serverAppVersion keeps whatever value it
                // already held.
                result = true;
            } catch (NullPointerException | IOException e) {
                Log.e(e);
            }

            return result;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        /**
         * Only a strictly larger server version offers the update: with current 12, server 13 goes
         * to checkForUpdate, while server 12 or -1 goes straight to checkLoginState. A failed
         * fetch shows an error whose OK finishes the activity.
         */
        @Override
        protected void onPostExecute(Boolean result) {
            if (progressDialog != null) {
                progressDialog.cancel();
                progressDialog = null;
            }

            if (result) {
                Log.w("currentAppVersion=" + Constant.currentAppVersion + ", serverAppVersion=" + Constant.serverAppVersion);
                if (Constant.currentAppVersion < Constant.serverAppVersion) {
                    checkForUpdate();
                } else {
                    checkLoginState(getApplicationContext());
                }
            } else {
                showErrorDialog(context, getString(R.string.network_error_unknown));
            }
        }

        /**
         * Reached after the user cancels the progress dialog; the launch flow ends with a
         * cancellation message rather than continuing to login.
         */
        @Override
        protected void onCancelled() {
            if (progressDialog != null) {
                progressDialog.cancel();
                progressDialog = null;
            }

            showErrorDialog(context, getString(R.string.app_update_cancel));
        }
    }

    /**
     * WRITE_EXTERNAL_STORAGE must be granted before the update is offered; without it the
     * permission is requested and the flow resumes in onRequestPermissionsResult, which runs the
     * version check again. In the update dialog, OK starts the download and cancel continues to
     * login routing.
     */
    private void checkForUpdate() {
        Log.d();
        if (PermissionCheck.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (Constant.currentAppVersion < Constant.serverAppVersion) {
                String description = getString(R.string.app_update);
                CmxDialog dialog = new CmxDialog(this);
                dialog.setMessage(description).setOkButton((dialogInterface) -> {
                    startUpdateDownload(dialogInterface);
                }).setCancelButton((dialogInterface) -> {
                    proceedWithoutUpdate(dialogInterface);
                }).setCancelableEx(false).show();
            } else {
                checkLoginState(getApplicationContext());
            }
        } else {
            List<String> permissions = new ArrayList<>();
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            PermissionCheck.requestPermissions(this, permissions);
        }
    }

    private void startUpdateDownload(DialogInterface dialogInterface) {
        downloadTask = new ApkDownloadTask(this);
        downloadTask.execute("http://m.iot.vendor.example/iphomeiotall-update");
    }

    private void proceedWithoutUpdate(DialogInterface dialogInterface) {
        checkLoginState(getApplicationContext());
    }

    /**
     * Downloads the update package with percentage progress, then checks its signers before
     * onPostExecute passes it to installApk.
     */
    private class ApkDownloadTask extends AsyncTask<String, Integer, Boolean> {

        private CmxProgressDlg progressDialog;
        private Context context;

        /**
         * Same guard as VersionCheckTask: a missing or finishing activity leaves context and
         * progressDialog null.
         */
        ApkDownloadTask(Context context) {
            // activity가 없거나 종료된 경우
            if (activity == null || activity.isFinishing())
                return;

            this.context = context;
            if (progressDialog == null)
                progressDialog = new CmxProgressDlg(context);

            progressDialog.setCancelable(true);
            progressDialog.show();
            progressDialog.setOnCancelListener((dialogInterface) -> {
                cancelDownload(dialogInterface);
            });
        }

        private void cancelDownload(DialogInterface dialogInterface) {
            cancel(true);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setText("0%");
        }

        @Override
        protected Boolean doInBackground(String... param) {
            Boolean result = true;
            BufferedInputStream input = null;
            OutputStream output = null;
            File fileCronos = null;

            try {
                URL url = new URL(param[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                // this will be useful so that you can show a tipical 0-100% progress bar
                int fileLength = connection.getContentLength();
                Log.d("fileSize=" + fileLength);

                // download the file, into the app's own folder, where no other app can replace it
                // between the signature check and the install
                fileCronos = new File(getFilesDir(), "IpHomeIotAll.apk");

                // A file left from an earlier download is removed first so only this download's
                // bytes end up in it.
                if (fileCronos.exists()) {
                    fileCronos.delete();
                }

                // The body is read through a second request opened by url.openStream(); the first
                // connection only supplies the content length.
                input = new BufferedInputStream(url.openStream());
                output = new FileOutputStream(fileCronos);

                byte data[] = new byte[1024];
                long total = 0;
                int count;
                // Copies in 1024-byte chunks. On cancellation it returns false at once, skipping
                // the signature check, while the finally block still closes both streams.
                while ((count = input.read(data)) != -1) {
                    // 취소된 경우
                    if (isCancelled()) {
                        input.close();
                        result = false;
                        return result;
                    }

                    total += count;

                    // publishing the progress....
                    if (fileLength > 0) { // only if total length is known
                        // Computed in long so large files do not overflow; 512 of 2048 bytes gives
                        // 25, and the integer division rounds down.
                        int progress = (int) (total * 100 / fileLength);
                        publishProgress(progress);
                    }

                    output.write(data, 0, count);
                }

                output.flush();
            } catch (NullPointerException | IOException e) {
                Log.e(e);
                result = false;
            } finally {
                if (input != null)
                    try {
                        input.close();
                    } catch (IOException e) {
                        Log.e(e);
                    }

                if (output != null)
                    try {
                        output.close();
                    } catch (IOException e) {
                        Log.e(e);
                    }
            }

            // Only a complete download is checked; a package with other signers, another package
            // name or no readable signatures is deleted and reported as a failure, so installApk
            // is not reached.
            if (result && !hasSameSignature(fileCronos)) {
                Log.e("apk signature mismatch");
                fileCronos.delete();
                result = false;
            }

            return result;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // Guarded because the dialog is set to null once the task ends or when the constructor
            // returned early.
            if (progressDialog != null) {
                progressDialog.setText(progress[0] + "%");
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (progressDialog != null) {
                progressDialog.cancel();
                progressDialog = null;
            }

            if (result) {
                installApk();
            } else
                showErrorDialog(context, getString(R.string.network_error_unknown));
        }

        @Override
        protected void onCancelled() {
            if (progressDialog != null) {
                progressDialog.cancel();
                progressDialog = null;
            }

            showErrorDialog(context, getString(R.string.app_update_cancel));
        }
    }

    /**
     * Parses the downloaded archive and rejects it if it has no signatures or declares a different
     * package name than this app. The installed and archive signature arrays are compared as sets,
     * so order and repeated entries do not matter, but the signers on both sides must be the same.
     */
    private boolean hasSameSignature(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(e);
            return false;
        }
    }

    /**
     * From Nougat on, the file is passed as a content URI from the app's FileProvider with a read
     * grant, since a file URI cannot be handed to another app there; earlier versions use a file
     * URI. Both branches finish the activity after launching the installer; a NullPointerException
     * is only logged and leaves this screen open.
     */
    private void installApk() {
        Log.d();
        if (Utils.isNougatLater()) {
            try {
                File fileCronos = new File(getFilesDir(), "IpHomeIotAll.apk");
                Uri photoURI = FileProvider.getUriForFile(this, "com.landario.ipiot.fileprovider", fileCronos);

                Intent promptInstall = new Intent(Intent.ACTION_VIEW);
                promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                promptInstall.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                promptInstall.setDataAndType(photoURI, "application/vnd.android.package-archive");
                startActivity(promptInstall);

                finish();
            } catch (NullPointerException e) {
                Log.e(e);
            }
        } else {
            try {
                // Before Nougat the installer reads the file by its path, so others may read it,
                // but only this app may write it.
                File file = new File(getFilesDir(), "IpHomeIotAll.apk");
                file.setReadable(true, false);
                Uri photoURI = Uri.fromFile(file);

                Intent promptInstall = new Intent(Intent.ACTION_VIEW);
                promptInstall.setDataAndType(photoURI, "application/vnd.android.package-archive");
                promptInstall.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                promptInstall.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(promptInstall);

                finish();
            } catch (NullPointerException e) {
                Log.e(e);
            }
        }
    }

    /**
     * Does nothing once the activity is finishing, so a task that ends after the user left shows
     * no dialog; otherwise OK finishes the activity and ends the launch flow.
     */
    private void showErrorDialog(Context context, String message) {
        if (activity.isFinishing()) {
            return;
        }

        CmxDialog dialog = new CmxDialog(context);
        dialog.setMessage(message)
                .setOkButton((dialogInterface) -> {
                    finishActivity(dialogInterface);
                })
                .show();
    }

    private void finishActivity(DialogInterface dialogInterface) {
        finish();
    }
}
