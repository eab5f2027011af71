/*
 * Base fragment that implements BaseContract.View and handles back presses for its child
 * fragments. A progress dialog is created in onAttach and released in onDestroy, and showProgress
 * and hideProgress use it between those two points. Toolbar setup casts the host activity to
 * BaseActivity, makes the toolbar its action bar and sends back-arrow taps to the activity's
 * onBackPressed.
 */
package com.landario.iphomeiot.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.landario.custom.app.dialog.CmxDialog;
import com.landario.custom.app.dialog.CmxProgressDlg;
import com.landario.iphomeiot.R;

public class BaseFragment extends Fragment implements BaseContract.View, OnBackPressListener{

    /**
     * Null before onAttach and after onDestroy; showProgress calls it without a null check, so it
     * may be called only between those two points.
     */
    CmxProgressDlg progressDialog;
    public Toolbar mToolbar;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        progressDialog = new CmxProgressDlg(context);
    }

    @Override
    public boolean onBackPressed() {
        // Builds a new BackPressImpl on each call; returns false when this fragment's child back
        // stack is empty.
        return new BackPressImpl(this).onBackPressed();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }
    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    @Override
    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }
    /**
     * The dialog is built on getActivity(), so the fragment must be attached; its OK button just
     * dismisses it.
     */
    @Override
    public void showDialog(String text) {
        new CmxDialog(getActivity())
                .setMessage(text)
                .setOkButton(BaseFragment::dismissDialog)
                .show();
    }
    private static void dismissDialog(DialogInterface dialog) {
        dialog.dismiss();
    }

    /**
     * The host must be a BaseActivity and the view must contain R.id.toolbar and R.id.tv_title;
     * mToolbar keeps the toolbar for subclasses.
     */
    protected void setToolbar(View view, String title) {
        mToolbar = view.findViewById(R.id.toolbar);
        AppCompatTextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        ((BaseActivity)getActivity()).setSupportActionBar(mToolbar);
        ((BaseActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationOnClickListener(v -> onToolbarBackNavigationClick(v));
    }

    private void onToolbarBackNavigationClick(View v) {
        getActivity().onBackPressed();
    }

    protected void setToolbar(View view, int titleId) {
        setToolbar(view, getActivity().getString(titleId));

    }

    protected void setToolbar(Toolbar toolbar) {
        ((BaseActivity) getActivity()).setSupportActionBar(toolbar);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onToolbarNavigationClick(v));
    }

    private void onToolbarNavigationClick(View v) {
        getActivity().onBackPressed();
    }






}
