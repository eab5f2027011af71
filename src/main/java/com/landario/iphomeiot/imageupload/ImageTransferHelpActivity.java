/*
 * Shows a help screen whose single button launches the QR scanner. A successful scan with a
 * non-empty "detect_ip" replaces this screen with ImageTransferActivity and passes the address as
 * its "qr_str" extra. A locale-change receiver registered at setup recreates the screen and is
 * unregistered in onDestroy.
 */
package com.landario.iphomeiot.imageupload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.databinding.ActivityImageTransferHelpBinding;

public class ImageTransferHelpActivity extends BaseActivity {

    private ActivityImageTransferHelpBinding binding;
    private Button              helpButton;
    /**
     * The receiver's filter and its action check both use this value, so the two always match.
     */
    private final String        localeAction = android.content.Intent.ACTION_LOCALE_CHANGED;
    private BroadcastReceiver   localeReceiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_transfer_help);
        initAll();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (localeReceiver != null) {
            unregisterReceiver(localeReceiver);
            localeReceiver = null;
        }
    }

    /**
     * bindViews must run before registerListeners, which attaches the click listener to
     * helpButton.
     */
    private void initAll() {
        setupToolbar();
        bindViews();
        reserved();
        registerListeners();
    }

    private void setupToolbar() {
        binding.includeToolbar.tvTitle.setText(getString(R.string.str_img_transfer_title));
        setSupportActionBar(binding.includeToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.includeToolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void bindViews() {
        helpButton = binding.btnQrScan;
    }

    private void registerListeners() {
        helpButton.setOnClickListener(clickListener);

        localeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals(localeAction)) {
                    recreate();
                }
            }
        };

        IntentFilter intentFilterLocaleChanged = new IntentFilter();
        intentFilterLocaleChanged.addAction(localeAction);
        registerReceiver(localeReceiver, intentFilterLocaleChanged);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_qr_scan :
                    openQrScanner();
                    break;
            }
        }
    };

    private void openQrScanner() {
        Intent intent = new Intent(this, QrScannerActivity.class);
        // Request code 2 is the only code onActivityResult acts on.
        startActivityForResult(intent, 2);
    }

    private void reserved() {}

    /**
     * Finishing first removes the help screen from the back stack, so Back from the transfer
     * screen does not return here.
     */
    private void restartWithQr(String st) {
        finish();
        Intent intent = new Intent(this, ImageTransferActivity.class);
        intent.putExtra("qr_str", st);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("requestCode : " + requestCode + ", resultCod" + resultCode);

        // A cancelled scan or an empty address leaves the user on the help screen.
        if (requestCode == 2) {
            if (resultCode != RESULT_OK) {
                return;
            }

            Bundle  bundle  = data.getExtras();
            String  st      = bundle.getString("detect_ip");

            if (st != null && st.length() > 0) {
                restartWithQr(st);
            }
        }
    }
}
