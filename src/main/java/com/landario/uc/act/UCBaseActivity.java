/*
 * Locks every activity built on this base to portrait when it is created; if the platform rejects
 * the orientation request with IllegalStateException, it only logs a warning and creation goes on.
 */
package com.landario.uc.act;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.landario.uc.Log;

public class UCBaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (IllegalStateException e){
            Log.w("IllegalStateException ignore");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
