/*
 * Collects a four-digit PIN in four single-character fields and sends it as an "openDoor" JSON
 * message to the caller named in the launch intent, through UCCallIntent. The TextWatcher moves
 * focus forward as each digit arrives, and onKeyDown moves it back on delete; both read and change
 * pinIndex, the position of the field expecting input. After the fourth digit the request is sent
 * and the fields are cleared. A broadcast receiver registered in onCreate and unregistered in
 * onDestroy waits for an "openDoorReturn" reply: a result of OK shows a toast and closes the
 * screen, and any other result clears the fields and shows the incorrect-password notice. Window
 * flags keep the screen on and let it show over the lock screen.
 */
package com.landario.uc.act;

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
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.landario.sample.R;
import com.landario.sample.databinding.ActivityUcPasswordBinding;
import com.landario.uc.Log;
import com.landario.uc.service.UCCallIntent;
import com.landario.common.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class UCPasswordActivity extends AppCompatActivity {

    /**
     * Intent extra keys read in onCreate: caller name and id are passed to
     * UCCallIntent.sendMessage, and the door id becomes the relay value of the request.
     */
    public static final String EXTRA_CALLER_NAME = "cameraName";
    public static final String EXTRA_CALLER_ID = "callerId";
    public static final String EXTRA_DOOR_ID = "doorId";

    private ActivityUcPasswordBinding binding;

    /**
     * The order of these ids is the digit order of the password built in sendOpenDoorRequest.
     */
    private int[] pinFieldIds = {R.id.et_pass1, R.id.et_pass2, R.id.et_pass3, R.id.et_pass4};
    private AppCompatEditText[] pinFields;
    /**
     * Ranges 0..3: the TextWatcher raises it, the delete key lowers it, and it returns to 0 once
     * the fourth digit is entered.
     */
    private int pinIndex;
    private String callerName;
    private int callerId;
    private String doorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_uc_password);

        Intent intent = getIntent();
        if (intent != null) {
            callerName = intent.getStringExtra(EXTRA_CALLER_NAME);
            // Defaults to -1 when the extra is absent.
            callerId = intent.getIntExtra(EXTRA_CALLER_ID, -1);
            doorId = intent.getStringExtra(EXTRA_DOOR_ID);
            Log.d("callerName=" + callerName);
            Log.d("callerId=" + callerId);
            Log.d("doorId=" + doorId);
        }

        // The receiver is registered before the PIN fields exist, so no reply can arrive before it
        // is listening.
        registerMessageReceiver();
        setupToolbar();
        setupPinFields();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the registration made in registerMessageReceiver during onCreate.
        unregisterReceiver(messageReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the keyboard whenever the screen leaves the foreground.
        toggleSoftKeyboard(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        Window window = getWindow();
        // Keeps the display on, shows the screen above the lock screen and turns the display on
        // when it appears.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Any key press hides the incorrect-password notice from the last attempt.
            binding.tvPwIncorrect.setVisibility(View.GONE);
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Delete clears the current field if it has a character; if it is empty, it clears
                // the previous field and steps back. For example, at pinIndex 2 with field 2
                // empty, field 1 is cleared and focused and pinIndex becomes 1. At index 0 there
                // is no field to step back to.
                switch (pinIndex) {
                    case 0:
                        if (pinFields[pinIndex].getText().toString().length() > 0) {
                            pinFields[pinIndex].getText().clear();
                        }
                        break;

                    case 1:
                        if (pinFields[pinIndex].getText().toString().length() > 0) {
                            pinFields[pinIndex].getText().clear();
                        } else {
                            pinFields[pinIndex - 1].getText().clear();
                            pinFields[pinIndex].getText().clear();
                            pinFields[pinIndex - 1].requestFocus();
                            pinIndex--;
                        }
                        break;

                    case 2:
                        if (pinFields[pinIndex].getText().toString().length() > 0) {
                            pinFields[pinIndex].getText().clear();
                        } else {
                            pinFields[pinIndex - 1].getText().clear();
                            pinFields[pinIndex].getText().clear();
                            pinFields[pinIndex - 1].requestFocus();
                            pinIndex--;
                        }
                        break;

                    case 3:
                        if (pinFields[pinIndex].getText().toString().length() > 0) {
                            pinFields[pinIndex].getText().clear();
                        } else {
                            pinFields[pinIndex - 1].getText().clear();
                            pinFields[pinIndex].getText().clear();
                            pinFields[pinIndex - 1].requestFocus();
                            pinIndex--;
                        }
                        break;
                }
            }
        }

        // The key event still goes to the default handling after the PIN bookkeeping.
        return super.onKeyDown(keyCode, event);
    }

    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Log.i("action=" + action);
            if (action == null) {
                return;
            }

            // The reply is JSON whose parameter value is turned back into a string and parsed
            // again as its own object to read result.
            if (action.equals("com.landario.uc.call.RECEIVED_MESSAGE")) {
                String message = intent.getExtras().getString("intent_call_messsage");
                Log.d("message=" + message);
                if (message != null) {
                    try {
                        JSONObject json = new JSONObject(message);
                        String operationType = json.get("operationType").toString();
                        if (operationType.equals("openDoorReturn")) {
                            String parameter = json.get("parameter").toString();
                            JSONObject jsonParameter = new JSONObject(parameter);
                            String result = jsonParameter.get("result").toString();
                            // Only the exact string OK counts as success; any other result keeps
                            // the screen open for another try.
                            if (result.equals("OK")) {
                                Toast.makeText(getApplicationContext(), getResources().getString(R.string.uc_call_door_open), Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                clearPinFields();
                                binding.tvPwIncorrect.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        // A reply without operationType, parameter or result, or one that is not
                        // valid JSON, ends here and leaves the screen unchanged.
                        Log.e(e);
                    }
                }
            }
        }
    };

    private void registerMessageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.landario.uc.call.RECEIVED_MESSAGE");
        Utils.registerAppReceiver(this, messageReceiver, filter);
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.cmx_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The toolbar's navigation icon acts the same as the back key.
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void setupPinFields() {
        // Every field has its own watcher, but all of them branch on the shared pinIndex, so focus
        // moves by that index and not by which field changed.
        pinFields = new AppCompatEditText[pinFieldIds.length];
        pinIndex = 0;
        for (int i = 0; i < pinFieldIds.length; i++) {
            pinFields[i] = findViewById(pinFieldIds[i]);
            pinFields[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing a field also fires this watcher, but empty text is ignored, so
                    // clearPinFields does not move focus or pinIndex.
                    if (s.toString().length() > 0) {
                        switch (pinIndex) {
                            case 0:
                                pinFields[1].requestFocus();
                                pinIndex++;
                                break;

                            case 1:
                                pinFields[2].requestFocus();
                                pinIndex++;
                                break;

                            case 2:
                                pinFields[3].requestFocus();
                                pinIndex++;
                                break;

                            // The fourth digit resets the index, hides the keyboard and sends the
                            // request.
                            case 3:
                                pinIndex = 0;
                                toggleSoftKeyboard(false);
                                sendOpenDoorRequest();
                                break;
                        }
                    }
                }
            });
        }

        // Input starts in the first field with the keyboard shown.
        pinFields[0].requestFocus();
        toggleSoftKeyboard(true);
    }

    private void sendOpenDoorRequest() {
        // Joins the field texts in order; fields holding 1, 2, 3 and 4 give "1234".
        String password = "";
        for (int i = 0; i < pinFieldIds.length; i++) {
            password += pinFields[i].getText().toString();
        }
        // JSONObject.quote wraps and escapes the values, while the keys stay unquoted. With
        // password 1234 and door id "2", the message is
        // {operationType:"openDoor",parameter:{password:"1234", relay:"2"}}; without a door id the
        // relay key is left out.
        String message = "{operationType:\"openDoor\",parameter:{password:" + JSONObject.quote(password) + "}}";
        if (!TextUtils.isEmpty(doorId)) {
            message = "{operationType:\"openDoor\",parameter:{password:" + JSONObject.quote(password) + ", relay:" + JSONObject.quote(doorId) + "}}";
        }
        // 비밀번호는 로그에 남기지 않음
        Log.i("openDoor message, relay=" + doorId);
        UCCallIntent.sendMessage(getApplicationContext(), callerId, callerName, message);

        // The fields are cleared right after sending, and the outcome is handled when
        // messageReceiver gets the reply.
        clearPinFields();
    }

    private void clearPinFields() {
        for (int i = 0; i < pinFieldIds.length; i++) {
            pinFields[i].getText().clear();
        }
        pinFields[0].requestFocus();
    }

    private void toggleSoftKeyboard(boolean show) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (show) {
            // toggleSoftInput switches the keyboard's current visibility, so the flag pair chosen
            // here decides whether the call shows or hides it.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        }
    }
}
