/*
 * Collects a four-field door password, sends it as a JSON-style message through UCCallIntent, then
 * waits for a broadcast reply. The target call id and optional camera name come from the launching
 * intent. A receiver is registered in onCreate and unregistered in onDestroy. An "openDoorReturn"
 * reply whose result is "OK" closes the screen; any other result clears the fields and shows an
 * error label. Focus uses a shared focusIndex: watchers advance it on input, onKeyDown steps it
 * back on delete and hides the error label, and filling the fourth field submits.
 */
package com.landario.ipiot.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;

import com.landario.common.Log;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;
import com.landario.ipiot.databinding.ActivityPasswordDoorBinding;
import com.landario.uc.service.UCCallIntent;
import com.landario.common.Utils;

import org.json.JSONObject;

public class PasswordDoorActivity extends BaseActivity {
    /**
     * Extra keys for the launching intent. The caller name is stored as cameraName, and whether it
     * is present decides the message format in submitPassword.
     */
    public static final String EXTRA_CALLER_NAME = "cameraName";
    public static final String EXTRA_CALLER_ID = "callerId";

    private String cameraName;
    /**
     * Stays 0 if the intent is null; it is -1 when the intent exists but lacks the extra.
     */
    private int callerId;

    private AppCompatEditText[] passwordFields;
    private int focusIndex;

    private int[] fieldIds = {
            R.id.et_pass1, R.id.et_pass2, R.id.et_pass3, R.id.et_pass4
    };

    /**
     * Used for the error label tvPwIncorrect, while the input fields are still looked up with
     * findViewById.
     */
    ActivityPasswordDoorBinding binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_password_door);

        Intent intent = getIntent();
        if(intent != null) {
            cameraName = intent.getStringExtra(EXTRA_CALLER_NAME);
            callerId = intent.getIntExtra(EXTRA_CALLER_ID, -1);

            Log.d("callerName=" + cameraName);
            Log.d("callerId=" + callerId);
        }

        // callReceiver is an instance field initialised at construction, so it already exists
        // here. Its registration is undone in onDestroy.
        registerCallReceiver();

        setupViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerCallReceiver in onCreate.
        unregisterReceiver(callReceiver);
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
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Any key press hides the incorrect-password label shown after a failed reply.
            binding.tvPwIncorrect.setVisibility(View.GONE);

            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Same step-back rule as the delete handling: clear the focused field if it has
                // text, otherwise clear it and the previous one and move focus back one place.
                switch (focusIndex) {
                    case 0:
                        if (passwordFields[0].getText().toString().length() > 0) {
                            passwordFields[0].getText().clear();
                        }
                        break;
                    case 1:
                        if (passwordFields[1].getText().toString().length() > 0) {
                            passwordFields[1].getText().clear();
                        } else {
                            passwordFields[0].getText().clear();
                            passwordFields[1].getText().clear();
                            passwordFields[0].requestFocus();
                            focusIndex--;
                        }
                        break;
                    case 2:
                        if (passwordFields[2].getText().toString().length() > 0) {
                            passwordFields[2].getText().clear();
                        } else {
                            passwordFields[1].getText().clear();
                            passwordFields[2].getText().clear();
                            passwordFields[1].requestFocus();
                            focusIndex--;
                        }
                        break;
                    case 3:
                        if (passwordFields[3].getText().toString().length() > 0) {
                            passwordFields[3].getText().clear();
                        } else {
                            passwordFields[2].getText().clear();
                            passwordFields[3].getText().clear();
                            passwordFields[2].requestFocus();
                            focusIndex--;
                        }
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    private void registerCallReceiver() {
        IntentFilter filter = new IntentFilter();
        // Only this action reaches the receiver; onReceive checks it again before parsing.
        filter.addAction("com.landario.uc.call.RECEIVED_MESSAGE");
        Utils.registerAppReceiver(this, callReceiver, filter);
    }

    //region initUI
    private void setupViews() {
        setToolbar(getString(R.string.pw_door_open_title));

        passwordFields = new AppCompatEditText[fieldIds.length];

        focusIndex = 0;
        for (int i = 0; i < fieldIds.length; i++) {
            passwordFields[i] = findViewById(fieldIds[i]);
            passwordFields[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

                }

                @Override
                public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

                }

                @Override
                public void afterTextChanged(final Editable s) {
                    // Empty text from clearing is ignored, so clearFields does not move focus.
                    if (s.toString().length() > 0) {
                        switch (focusIndex) {
                            case 0:
                                passwordFields[1].requestFocus();
                                focusIndex++;
                                break;
                            case 1:
                                passwordFields[2].requestFocus();
                                focusIndex++;
                                break;
                            case 2:
                                passwordFields[3].requestFocus();
                                focusIndex++;
                                break;
                            case 3:
                                // focusIndex is reset before submitting, because submitPassword
                                // ends with clearFields, which focuses field 0.
                                focusIndex = 0;
                                toggleKeyboard(false);
                                submitPassword();

                                break;
                        }
                    }
                }
            });
        }

        passwordFields[0].requestFocus();
        toggleKeyboard(true);
    }
    //endregion

    //region Check password
    private void submitPassword() {
        String password = "";

        for (int i = 0; i < fieldIds.length; i++) {
            password += passwordFields[i].getText().toString();
        }

        String queryMessage;
        int destination;
        String destinationName;

        // With no camera name an "openDoor" message carries only the password. Otherwise
        // "openDoorMonitoring" adds the camera name and callerId as a quoted string.
        // JSONObject.quote wraps and escapes the values, while the keys stay unquoted. Example:
        // password "1234", camera "Front", id 7 gives parameter {password:"1234",
        // cameraName:"Front", callId:"7"}.
        if(cameraName == null)
        {
            queryMessage = "{operationType:\"openDoor\",parameter:{password:" + JSONObject.quote(password) + "}}";
            destination = callerId;
            destinationName = cameraName;
        }
        else
        {
            queryMessage = "{operationType:\"openDoorMonitoring\",parameter:{password:" + JSONObject.quote(password) + ", cameraName:" + JSONObject.quote(cameraName) + ", callId:\"" + callerId + "\"}}";
            destination = callerId;
            destinationName = cameraName;
        }
        // Both formats go to callerId and cameraName; the result only arrives later through
        // callReceiver.
        UCCallIntent.sendMessage(getApplicationContext(), destination, destinationName, queryMessage);

        // The fields are cleared as soon as the message is sent, before any reply, so the screen
        // is ready for another attempt.
        clearFields();
    }
    //endregion

    //region process
    /**
     * Clear all EditText.
     */
    private void clearFields() {
        for (int i = 0; i < fieldIds.length; i++) {
            passwordFields[i].getText().clear();
        }

        passwordFields[0].requestFocus();
    }
    //endregion

    //region UX
    private void toggleKeyboard(final boolean show) {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (show) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        } else {
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        }
    }
    //endregion

    //region broadcast receiver
    private BroadcastReceiver callReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without an action are ignored.
            String action = intent.getAction();
            Log.i("action=" + action);

            if(action == null)
                return;

            if(action.equals("com.landario.uc.call.RECEIVED_MESSAGE"))
            {
                Bundle bundle = intent.getExtras();
                // The reply text is read from the extra under this exact key, spelling included.
                String message = bundle.getString("intent_call_messsage");
                Log.d("message=" + message);

                if(message != null)
                {
                    try {
                        JSONObject jObject = new JSONObject(message);
                        // Replies whose operationType is not "openDoorReturn" are parsed but
                        // otherwise ignored.
                        String operationType = jObject.get("operationType").toString();

                        if(operationType.equals("openDoorReturn"))
                        {
                            // The parameter value is turned into a string and parsed again as its
                            // own JSON object to reach "result".
                            String parameter = jObject.get("parameter").toString();
                            JSONObject parameterObject = new JSONObject(parameter);
                            String result = parameterObject.get("result").toString();

                            // Only an exact "OK" closes the screen. Any other value clears the
                            // fields and shows the error label, which stays until the next key
                            // press.
                            if(result.equals("OK"))
                            {
                                finish();
                            }
                            else
                            {
                                clearFields();
                                binding.tvPwIncorrect.setVisibility(View.VISIBLE);
                            }
                        }
                    }catch (Exception e)
                    {
                        // Malformed replies or missing keys throw JSON exceptions that are only
                        // printed, leaving the screen as it was.
                        e.printStackTrace();
                    }
                }
            }
        }
    };
    //endregion
}
