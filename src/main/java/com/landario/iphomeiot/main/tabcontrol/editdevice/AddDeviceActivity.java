/*
 * Runs the portrait, untitled pairing screen. It asks the server to start pairing for the current
 * account and gateway, then shows a 60-second countdown on a slider. The screen closes in one of
 * three ways: an ACTION_ADD_DEVICE broadcast closes it without an unpair request; cancel or a
 * pause closes it with an unpair request; or the countdown runs out and the activity finishes. The
 * countDownTimer field works as the "pairing pending" flag. closePairing nulls it, so any later
 * pause skips the unpair.
 */
package com.landario.iphomeiot.main.tabcontrol.editdevice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.data.AccountData;
import com.landario.iphomeiot.data.GatewayData;
import com.landario.iphomeiot.databinding.ActivityAddDeviceBinding;
import com.landario.protocol.http.HttpManager;
import com.landario.protocol.http.HttpResponse;
import com.landario.common.Utils;

import org.json.JSONObject;

public class AddDeviceActivity extends AppCompatActivity {

    /**
     * Data-Binding object
     */
    private ActivityAddDeviceBinding binding;
    /**
     * Non-null only while pairing is pending. startCountdown creates it only when null, and
     * closePairing is the only place that clears it.
     */
    private CountDownTimer countDownTimer;
    /**
     * 60 000 ms total; onCreate divides by 1000, so the slider max is 60.
     */
    private final long timeoutMillis = 60 * 1000L;
    /**
     * One tick per second, so the slider moves one step per tick.
     */
    private final long tickIntervalMillis = 1 * 1000L;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only reacts while this screen
     * exists.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("action=" + action);

            // The broadcast counts as a finished pairing: closePairing(false) stops the timer and
            // closes the screen without sending an unpair request.
            if (action.equals("com.landario.ipiot.ACTION_ADD_DEVICE") == true) {
                closePairing(false);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // If setting the orientation throws IllegalStateException, the exception is only
            // logged, so the screen still opens without the portrait lock.
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (IllegalStateException e) {
            Log.w("IllegalStateException ignore");
        }

        // Must run before setContentView; Android rejects window features requested after content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_device);
        binding.tvTitle.setText(getString(R.string.add_device_title));
        binding.tvSubTitle.setText(R.string.add_device_sub_title);
        binding.tvMessage.setText(R.string.add_device_message);
        binding.btnCancel.setOnClickListener(v -> onCancelClick(v));

        // The slider counts in seconds, not milliseconds: 60 000 / 1000 gives a max of 60.
        binding.slider.setMax((int)(timeoutMillis / 1000L));

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        Utils.registerAppReceiver(this, actionReceiver, new IntentFilter("com.landario.ipiot.ACTION_ADD_DEVICE"));

        // Pairing is requested before the countdown starts. The response listeners only log, so
        // the screen's outcome depends on the broadcast, the timer or the user, not on this reply.
        HttpManager.getInstance(this).pairingDevice(AccountData.getInstance(), GatewayData.getInstance(), createHttpResponse());

        startCountdown();
    }

    private void onCancelClick(View v){
        closePairing(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // A pause while pairing is still pending ends it with an unpair request, so pairing never
        // outlives the visible screen.
        if (countDownTimer != null) {
            closePairing(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterReceiver(actionReceiver);
    }

    /**
     * The null check keeps a second call from starting a parallel timer.
     */
    private void startCountdown() {
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(timeoutMillis, tickIntervalMillis) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The slider shows elapsed whole seconds: with 45 000 ms left, (60 000 - 45
                    // 000) / 1000 = 15.
                    int nowProgress = (int)((timeoutMillis - millisUntilFinished) / 1000L);
                    binding.slider.setProgress(nowProgress);
                }

                @Override
                public void onFinish() {
                    // The field is not cleared here, so the onPause that follows finish() still
                    // sees a timer and sends the unpair request; a timeout therefore also ends
                    // with unpairing.
                    finish();
                }
            };

            countDownTimer.start();
        }
    }

    /**
     * The timer is cancelled and nulled before finish(). Otherwise the onPause that finish
     * triggers would call closePairing again and send a second unpair. aMsg true means the server
     * is also told to unpair.
     */
    private void closePairing(boolean aMsg) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (aMsg == true) {
            HttpManager.getInstance(this).unpairingDevice(AccountData.getInstance(), GatewayData.getInstance(), createHttpResponse());
        }

        // finish activity
        finish();
    }

    /**
     * Each request gets its own response object whose listeners only log the JSON reply or the
     * Volley error.
     */
    private HttpResponse createHttpResponse() {
        HttpResponse response = new HttpResponse();
        response.listener = response1 -> logResponse(response1);
        response.errorListener = error -> logError(error);
        return response;
    }

    private static void logResponse(JSONObject object) {
        Log.json(object.toString());
    }
    private static void logError(VolleyError error) {
        Log.i(error.toString());
    }
}
