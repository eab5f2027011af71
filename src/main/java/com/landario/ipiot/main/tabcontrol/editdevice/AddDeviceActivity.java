/*
 * Runs a pairing screen. On creation it registers for an add-device broadcast, sends a pairing
 * request for the current account and gateway, and starts a 60-second countdown shown on a round
 * slider. The broadcast closes the screen without further requests. The cancel button, or leaving
 * the screen while the timer is still set, sends an unpairing request and closes it. The timer
 * field carries the shared state: stopPairing clears it before finishing, and onPause reads it to
 * decide whether an unpairing request is still owed.
 */
package com.landario.ipiot.main.tabcontrol.editdevice;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.landario.common.Log;
import com.landario.custom.view.CmxRoundSlider;
import com.landario.ipiot.R;
import com.landario.ipiot.data.AccountData;
import com.landario.ipiot.data.GatewayData;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;
import com.landario.common.Utils;

import org.json.JSONObject;

public class AddDeviceActivity extends Activity {
    private AppCompatTextView titleView, subTitleView, messageView;
    private AppCompatButton cancelButton;
    private CmxRoundSlider slider;
    /**
     * Length of one countdown tick; the slider moves one step per tick.
     */
    private final long tickInterval = 1000; //1sec
    /**
     * The timer runs for timeout minus one tick, which is 60000 ms and matches the slider maximum
     * of 60.
     */
    private final long timeout = 60000 + 1000;
    /**
     * Non-null while pairing is pending; stopPairing sets it back to null.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_device);

        titleView = (AppCompatTextView)findViewById(R.id.tv_title);
        titleView.setText(getString(R.string.add_device_title));
        subTitleView = (AppCompatTextView)findViewById(R.id.tv_sub_title);
        subTitleView.setText(R.string.add_device_sub_title);
        messageView = (AppCompatTextView)findViewById(R.id.tv_message);
        messageView.setText(R.string.add_device_message);

        cancelButton = (AppCompatButton)findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopPairing(true);
            }
        });

        slider = findViewById(R.id.slider);
        // One slider step per second of the 60-second countdown.
        slider.setMax(60);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Registered before the pairing request is sent, so the broadcast is handled however soon
        // it follows the request.
        Utils.registerAppReceiver(this, receiver, new IntentFilter("com.landario.ipiot.ACTION_ADD_DEVICE"));
        HttpManager.getInstance(this).pairingDevice(AccountData.getInstance(),
                GatewayData.getInstance(), createResponse());
        startCountdown();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen while pairing is still pending cancels it with an unpairing request and closes it.
        if(timer != null) {
            // stopPairing has already nulled the timer when its own finish() reaches this point,
            // so no second unpairing request is sent.
            stopPairing(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver stays active until destroy, so a broadcast arriving during the closing
        // steps still reaches stopPairing.
        unregisterReceiver(receiver);
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("action=" + action);
            if(action.equals("com.landario.ipiot.ACTION_ADD_DEVICE")) {
                // Pairing succeeded: stop the countdown and close without unpairing.
                stopPairing(false);
            }
        }
    };

    private void startCountdown() {
        // The guard keeps a second call from starting a parallel timer.
        if(timer == null) {
            timer = new CountDownTimer(timeout - tickInterval, tickInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Elapsed whole seconds; e.g. with 45000 ms left, (61000 - 1000 - 45000) /
                    // 1000 = 15.
                    slider.setProgress((int)((timeout -tickInterval- millisUntilFinished)/tickInterval));
                }

                @Override
                public void onFinish() {
                    // The timer is left set here, so the onPause triggered by finish() calls
                    // stopPairing(true), and a timeout also sends an unpairing request.
                    finish();
                }
            };
            timer.start();
        }
    }

    private void stopPairing(boolean isUnpairing) {
        if(timer != null) {
            // The timer is cancelled and cleared before finish(), which is what lets onPause skip
            // a duplicate stop.
            timer.cancel();
            timer = null;
        }
        if(isUnpairing) {
            HttpManager.getInstance(this).unpairingDevice(AccountData.getInstance(), GatewayData.getInstance(), createResponse());
        }
        finish();
    }

    /**
     * Builds a fresh HttpResponse for each request. A success reply is cast to JSONObject and
     * logged, and an error is logged as text; neither changes the screen.
     */
    private HttpResponse createResponse() {
        HttpResponse resp = new HttpResponse();
        resp.listener = new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                logResponse((JSONObject) response);
            }

            public void logResponse(JSONObject respone) {
                Log.json(respone.toString());
            }
        };
        resp.errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.i(error.toString());
            }
        };
        return resp;
    }
}
