/*
 * Collects a four-digit door PIN and sends it as a JSON message through UCCallIntent, then waits
 * for the reply on a broadcast receiver. The intent extras decide the request type and the message
 * target: a plain "openDoor" when no camera name is given, or "openDoorMonitoring" with camera,
 * call id and optional relay. Focus moves through the fields using the shared focusIndex, and the
 * fourth digit triggers sendOpenDoorRequest. An "openDoorReturn" reply closes the screen on "OK"
 * and otherwise clears the fields and shows the incorrect-PIN label. The receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.landario.iphomeiot.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;

import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.databinding.ActivityPasswordDoorBinding;
import com.landario.uc.service.UCCallIntent;
import com.landario.common.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordDoorActivity extends BaseActivity {

    /**
     * Extra keys read in onCreate; whether the camera name is null selects the request type in
     * sendOpenDoorRequest.
     */
    public static final String EXTRA_CALLER_NAME = "cameraName";
    public static final String EXTRA_CALLER_ID = "callerId";
    public static final String EXTRA_DOOR_ID = "doorId";

    ActivityPasswordDoorBinding binding;
    private int[] pinFieldIds = {R.id.et_pass1, R.id.et_pass2, R.id.et_pass3, R.id.et_pass4};
    private AppCompatEditText[] pinFields;
    private int focusIndex;
    private String cameraName;
    /**
     * Becomes -1 when the extra is absent, and it is sent as the call id and as the message
     * target.
     */
    private int callerId;
    private String doorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_password_door);

        Intent intent = getIntent();
        if (intent != null) {
            cameraName = intent.getStringExtra(EXTRA_CALLER_NAME);
            callerId = intent.getIntExtra(EXTRA_CALLER_ID, -1);
            doorId = intent.getStringExtra(EXTRA_DOOR_ID);
            Log.d("callerName=" + cameraName);
            Log.d("callerId=" + callerId);
            Log.d("doorId=" + doorId);
        }

        // The receiver is in place before any request can be sent. It stays registered until
        // onDestroy, including while the screen is paused.
        registerMessageReceiver();
        setupPinInput();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(messageReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        toggleKeyboard(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Any key press hides the incorrect-PIN label that a rejected reply showed.
            binding.tvPwIncorrect.setVisibility(View.GONE);
            switch (keyCode){
                case KeyEvent.KEYCODE_DEL :
                    // Example: with "12" typed, focusIndex is 2 and field 2 is empty, so delete
                    // clears fields 1 and 2, focuses field 1 and sets focusIndex to 1.
                    switch (focusIndex){
                        case 0 :
                            if (pinFields[0].getText().toString().length() > 0) {
                                pinFields[0].getText().clear();
                            }
                            break;

                        case 1 :
                            if (pinFields[1].getText().toString().length() > 0) {
                                pinFields[1].getText().clear();
                            } else {
                                pinFields[0].getText().clear();
                                pinFields[1].getText().clear();
                                pinFields[0].requestFocus();
                                focusIndex--;
                            }
                            break;

                        case 2 :
                            if (pinFields[2].getText().toString().length() > 0) {
                                pinFields[2].getText().clear();
                            } else {
                                pinFields[1].getText().clear();
                                pinFields[2].getText().clear();
                                pinFields[1].requestFocus();
                                focusIndex--;
                            }
                            break;

                        case 3 :
                            if (pinFields[3].getText().toString().length() > 0) {
                                pinFields[3].getText().clear();
                            } else {
                                pinFields[2].getText().clear();
                                pinFields[3].getText().clear();
                                pinFields[2].requestFocus();
                                focusIndex--;
                            }
                            break;
                    }
                    break;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private void registerMessageReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.landario.uc.call.RECEIVED_MESSAGE");
        Utils.registerAppReceiver(this, messageReceiver, intentFilter);
    }

    /**
     * Expects a JSON text with "operationType" and "parameter". Only "openDoorReturn" replies are
     * acted on; other operation types are logged and ignored.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("action=" + action);
            if (null == action) {
                return;
            }

            if (action.equals("com.landario.uc.call.RECEIVED_MESSAGE")) {
                // The extra key is read exactly as spelled here and must match what the sender
                // puts in.
                String message = intent.getExtras().getString("intent_call_messsage");
                Log.d("message=" + message);
                if (message != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        String operation = jsonObject.get("operationType").toString();
                        if (operation.equals("openDoorReturn")) {
                            // The parameter is turned into a string and parsed again, so this
                            // accepts either a nested object or a JSON-encoded string.
                            String parameter = jsonObject.get("parameter").toString();
                            JSONObject parameterJson = new JSONObject(parameter);
                            // Any result other than exactly "OK" is treated as a rejected PIN.
                            if (parameterJson.get("result").toString().equals("OK")) {
                                finish();
                            } else {
                                clearPinFields();
                                binding.tvPwIncorrect.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        Log.e(e);
                    }
                }
            }
        }
    };

    private void setupPinInput() {
        setToolbar(getString(R.string.pw_door_open_title));

        pinFields = new AppCompatEditText[pinFieldIds.length];
        focusIndex = 0;

        for (int i = 0; i < pinFieldIds.length; i++) {
            pinFields[i] = (AppCompatEditText) findViewById(pinFieldIds[i]);
            pinFields[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Clearing a field fires this watcher with empty text, and the length check
                    // keeps that from moving focus.
                    if (editable.toString().length() > 0) {
                        switch (focusIndex) {
                            case 0:
                                pinFields[1].requestFocus();
                                focusIndex++;
                                break;
                            case 1:
                                pinFields[2].requestFocus();
                                focusIndex++;
                                break;
                            case 2:
                                pinFields[3].requestFocus();
                                focusIndex++;
                                break;
                            // Example: digits 1,2,3,4 move focusIndex 0→1→2→3. The fourth resets
                            // it to 0, hides the keyboard and sends the request.
                            case 3:
                                focusIndex = 0;
                                toggleKeyboard(false);
                                sendOpenDoorRequest();
                                break;
                        }
                    }
                }
            });
        }
        pinFields[0].requestFocus();

        toggleKeyboard(true);
    }

    /**
     * Example: PIN "1234" with no camera name gives operationType "openDoor" and parameter
     * {"password":"1234"}. With a camera name, the parameter adds cameraName, callId as a string
     * and relay when doorId is non-empty.
     */
    private void sendOpenDoorRequest() {
        String pinStr = "";
        for (int i = 0; i < pinFieldIds.length; i++) {
            pinStr += pinFields[i].getText().toString();
        }
        String message;
        try {
            JSONObject messageJson = new JSONObject();
            JSONObject parameterJson = new JSONObject();
            parameterJson.put("password", pinStr);
            if (cameraName == null) {
                messageJson.put("operationType", "openDoor");
            } else {
                messageJson.put("operationType", "openDoorMonitoring");
                parameterJson.put("cameraName", cameraName);
                parameterJson.put("callId", String.valueOf(callerId));
                if (!TextUtils.isEmpty(doorId)) {
                    parameterJson.put("relay", doorId);
                }
            }
            messageJson.put("parameter", parameterJson);
            message = messageJson.toString();
        } catch (JSONException e) {
            Log.e(e);
            clearPinFields();
            return;
        }
        Log.i("message=" + message);
        // The message goes to callerId and cameraName as read from the intent, even when they are
        // -1 or null.
        UCCallIntent.sendMessage(getApplicationContext(), callerId, cameraName, message);
        // The fields are cleared right after sending; the verdict arrives later through
        // messageReceiver.
        clearPinFields();
    }

    private void clearPinFields() {
        for (int i = 0; i < pinFieldIds.length; i++) {
            pinFields[i].getText().clear();
        }
        pinFields[0].requestFocus();
    }

    /**
     * Shows the keyboard with forced flags or hides it with the implicit-only flag.
     */
    private void toggleKeyboard(boolean enabled) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (enabled) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        } else {
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        }
    }
}
