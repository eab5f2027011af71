/*
 * Keeps one app-wide progress dialog for a pending command, tracked by a command tag or a scene
 * tag, and swaps it for a failure alert if nothing cancels it within 30000 ms. Each show form
 * records the activity and its own kind of tag; showProgress then reuses or rebuilds the dialog
 * and restarts the timeout. cancel and cancelScene dismiss only when the given tag matches the one
 * last stored, while forceCancel always dismisses. All of this state lives in the singleton.
 */
package com.landario.custom;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.landario.common.CmxLog;
import com.landario.commonlibrary.R;
import com.landario.commonlibrary.databinding.CmxDialogBinding;
import com.landario.custom.app.dialog.CmxProgressDlg;

public class CmxProgressCgp {
    public interface CallBack {
        void onTimeout();
    }
    private CmxProgressDlg progressDlg;
    private Activity dlgActivity;
    private Activity activity;
    private String tag;
    private String sceneTag;
    private Handler timeoutHandler;
    private AlertDialog alertDialog;
    private CallBack callBack;
    // 30초 뒤에 시도한 명령에 대한 진행상태를 제거한다.
    private Runnable timeoutRunnable = new Runnable() {
        // On timeout, drops the progress dialog and, if the activity is still alive, shows a
        // failure alert and runs the callback. The dialog reference is cleared even when the
        // dialog cannot be dismissed.
        @Override
        public void run() {
            if(progressDlg != null) {
                if(activity != null && !activity.isFinishing()) {
                    progressDlg.dismiss();
                }
                progressDlg = null;
            }
            if(activity != null && !activity.isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                        .setCancelable(true);
                CmxDialogBinding layout = (CmxDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.cmx_dialog, null, false);
                layout.tvMessage.setText(activity.getString(R.string.device_control_failed));
                layout.btnOk.setVisibility(View.VISIBLE);
                // Here this refers to the anonymous Runnable, so the OK button calls its onOkClick
                // below.
                layout.btnOk.setOnClickListener(this::onOkClick);
                builder.setView(layout.getRoot());
                alertDialog = builder.create();
                alertDialog.show();
                if(callBack != null) {
                    callBack.onTimeout();
                }
            } else {
                if(activity == null) {
                    CmxLog.e("activity is null");
                } else {
                    CmxLog.e("activity is not null");
                }

            }
        }

        public void onOkClick(View v) {
            dismissAlertDialog();
        }
    };

    private static volatile CmxProgressCgp instance = null;
    private CmxProgressCgp(){}
    /**
     * Double-checked locking on the volatile field creates the instance only once, even when
     * threads race.
     */
    public static CmxProgressCgp getInstance() {
        if(instance == null) {
            synchronized(CmxProgressCgp.class) {
                if(instance == null) {
                    instance = new CmxProgressCgp();
                }
            }
        }
        return instance;
    }

    // 주어진 tag 가 현재 명령의 tag 와 같다면 progressDlg 를 지우도록 한다.
    public void cancel(String tag) {
        // Throws NullPointerException if tag is null; an unmatched tag leaves the dialog up.
        if (tag.equals(this.tag)) {
            dismissProgress();
        }
    }

    // 주어진 tag 가 현재 장면 명령의 tag 와 같다면 progressDlg 를 지우도록 한다.
    public void cancelScene(String sceneTag) {
        if (sceneTag.equals(this.sceneTag)) {
            dismissProgress();
        }
    }

    public void forceCancel() {
        dismissProgress();
    }

    public boolean isShowing() {
        Dialog dialog = progressDlg;
        if(dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public void show(Activity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
        showProgress(false);
    }

    public void showScene(Activity activity, String sceneTag) {
        this.activity = activity;
        this.sceneTag = sceneTag;
        showProgress(true);
    }

    private void dismissAlertDialog(){
        if(alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    private void showProgress(boolean isScene) {
        // 화면에 progressDlg 가 표시되어 있으면 오래 보일 수 있도록 계속 지우고 새로 건다.
        if(progressDlg != null && dlgActivity != activity) {
            // Dismissal is skipped for a finishing or destroyed activity. The reference is dropped
            // either way, so a new dialog is built for the current activity.
            if(!dlgActivity.isFinishing() && !dlgActivity.isDestroyed()) {
                progressDlg.dismiss();
            }
            progressDlg = null;
        }
        if(progressDlg == null) {
            progressDlg = new CmxProgressDlg(activity);
            dlgActivity = activity;
        }

        // Scene progress can be cancelled with the back key; command progress cannot.
        progressDlg.setCancelable(isScene);
        progressDlg.show();

        // 30 초가 지나도록 이 핸들러가 지워지지 않으면 이 핸들러는 progressDlg 를 지운다.
        if(timeoutHandler != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
        // new Handler() binds to the calling thread's Looper, so show must run on a thread with a
        // Looper, such as the main thread. The old timeout was removed just above, so only one is
        // pending.
        timeoutHandler = new Handler();
        timeoutHandler.postDelayed(timeoutRunnable, 30000);

    }



    public void show(Activity activity, String tag, CallBack callBack) {
        this.activity = activity;
        this.tag = tag;
        // No method clears this callback, so it also fires on timeouts of later shows that pass
        // none.
        this.callBack = callBack;
        showProgress(false);
    }

    private void dismissProgress() {
        if(progressDlg != null) {
            progressDlg.dismiss();
            progressDlg = null;
        }

        // Removing the pending runnable keeps the failure alert from appearing after a normal
        // cancel.
        if(timeoutHandler != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
            timeoutHandler = null;
        }
    }
}
