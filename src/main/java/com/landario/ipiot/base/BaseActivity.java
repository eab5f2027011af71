/*
 * Base activity that fixes screens to portrait and offers a toolbar setup whose arrow acts like
 * the back key.
 */
package com.landario.ipiot.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.landario.common.Log;
import com.landario.ipiot.R;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the platform rejects the orientation request with IllegalStateException, it is only
        // logged so creation continues.
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
            Log.e(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Call after setContentView: the layout must contain cmx_toolbar with a toolbar_title inside.
     * The built-in title is hidden so only toolbar_title shows text.
     */
    protected void setToolbar(String title) {
        Toolbar toolbar = findViewById(R.id.cmx_toolbar);
        AppCompatTextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(view -> onToolbarNavigationClick(view));
    }

    /**
     * Resolves the string resource, then takes the same path.
     */
    protected void setToolbar(int titleResId) {
        setToolbar(getString(titleResId));
    }

    private void onToolbarNavigationClick(View view) {
        onBackPressed();
    }
}
