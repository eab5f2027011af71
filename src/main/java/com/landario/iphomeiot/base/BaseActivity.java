/*
 * Base activity that locks the screen to portrait in onCreate and gives subclasses shared helpers.
 * The setToolbar overloads install a toolbar as the action bar with a back arrow and no default
 * title, and send arrow taps to onBackPressed. The showDialog overloads build and show a CmxDialog
 * with a message and optional OK and cancel handlers.
 */
package com.landario.iphomeiot.base;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.landario.common.Log;
import com.landario.custom.app.dialog.CmxDialog;
import com.landario.iphomeiot.R;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setRequestedOrientation can throw IllegalStateException; the error is logged and the
        // activity carries on without the portrait lock.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException s){
            Log.w("orientation error. ignore.");
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The layout must contain R.id.toolbar with an R.id.tv_title child; the title goes into that
     * view because the action bar title is hidden below.
     */
    public void setToolbar(String title){
        Toolbar toolbar = findViewById(R.id.toolbar);
        AppCompatTextView tvTitle = toolbar.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onToolbarNavigationClickWithTitle(v));
    }

    private void onToolbarNavigationClickWithTitle(View v) {
        onBackPressed();
    }

    /**
     * Resolves the string resource and hands off to the String overload.
     */
    public void setToolbar(int titleId){
        setToolbar(getString(titleId));
    }

    /**
     * Application UI have toolbar. With using this method. back button will be created && can manage back press action.
     */
    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onToolbarNavigationClick(v));
    }

    private void onToolbarNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * The OK button only dismisses the dialog; the dialog is built on the given context, which
     * need not be this activity.
     */
    protected void showDialog(Context context,String message){
        CmxDialog cmxDialog = new CmxDialog(context);
        cmxDialog.setMessage(message)
                .setOkButton(dialog -> {
                    dialog.dismiss();
                })
                .show();
    }

    protected void showDialog(Context context,String message,CmxDialog.OnOkClickListener onOkClickListener){
        new CmxDialog(context)
                .setMessage(message)
                .setOkButton(onOkClickListener)
                .show();
    }

    /**
     * Same as above with a cancel button added; both listeners are passed through as given.
     */
    protected void showDialog(Context context,String message,CmxDialog.OnOkClickListener onOkClickListener,CmxDialog.OnCancelClickListener onCancelClickListener){
        new CmxDialog(context)
                .setMessage(message)
                .setOkButton(onOkClickListener)
                .setCancelButton(onCancelClickListener)
                .show();
    }



}
