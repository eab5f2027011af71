/*
 * Runs a four-digit PIN entry screen that either records a new lock PIN (SET and EDIT modes) or
 * verifies one against the stored value (CHECK mode). Each digit field has a text watcher that
 * advances focus through the fields using the shared focusIndex, and onKeyDown moves it backwards
 * on delete. When the fourth digit arrives, SET and EDIT go through a two-stage advanceStage flow
 * that asks for the PIN twice before saving it with the lock flag. CHECK calls checkPassword once
 * and returns RESULT_OK on a match.
 */
package com.landario.iphomeiot.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;

import com.landario.common.CmxAesPreferences;
import com.landario.common.Log;
import com.landario.iphomeiot.R;
import com.landario.iphomeiot.base.BaseActivity;
import com.landario.iphomeiot.databinding.ActivityPasswordBinding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordActivity extends BaseActivity {

    /**
     * Intent extra carrying a Mode value as its int; onCreate falls back to 0, which is SET, when
     * the extra is absent.
     */
    public static final String EXTRA_PW_MODE = "EXTRA_PW_MODE";

    private ActivityPasswordBinding binding;
    /**
     * Field ids in entry order: index 0 to 3 is both the focusIndex position and the order in
     * which digits are concatenated into the PIN.
     */
    private int[] pinFieldIds = {R.id.et_pass1, R.id.et_pass2, R.id.et_pass3, R.id.et_pass4};
    private AppCompatEditText[] pinFields;
    private int mode;
    /**
     * Index of the field expected to take the next digit. The watchers and delete handling use
     * this counter, not the field that actually changed, so it must stay in step with focus.
     */
    private int focusIndex;

    /**
     * firstPin survives from the first entry to the second so advanceStage can compare the two.
     */
    private String firstPin = "";
    private String secondPin = "";

    /**
     * Only the int value travels through the intent. EDIT runs the same two-entry flow as SET and
     * differs only in its prompt text.
     */
    public enum Mode {
        SET(0),
        EDIT(1),
        CHECK(2),
        ;
        final int value;

        Mode(int value) {
            this.value = value;
        }
    }

    private enum PinStage {
        FIRST, SECOND
    }

    /**
     * Used only in SET and EDIT; it starts at FIRST and returns to FIRST after every second entry,
     * whether or not the two entries match.
     */
    private PinStage stage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_password);

        mode = getIntent().getIntExtra(EXTRA_PW_MODE, 0);
        stage = PinStage.FIRST;

        setupPinFields();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard that setupPinFields forced open.
        toggleKeyboard(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles hardware delete events: clears the current field if it holds a digit, otherwise
     * steps back one field and clears it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode){
                case KeyEvent.KEYCODE_DEL :
                    // Example: after typing "12", focusIndex is 2 and field 2 is empty, so delete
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

        // Every key, including a handled delete, is still passed to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    private void setupPinFields() {

        // SET keeps whatever prompt the layout defines.
        if (mode == Mode.EDIT.value) {
            binding.tvLockDesp.setText(R.string.pw_lock_change_desp);
        } else if (mode == Mode.CHECK.value) {
            binding.tvLockDesp.setText(R.string.pw_lock_setted_desp);
        }

        pinFields = new AppCompatEditText[pinFieldIds.length];
        focusIndex = 0;

        for (int i = 0; i < pinFieldIds.length; i++) {
            pinFields[i] = findViewById(pinFieldIds[i]);

            pinFields[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Clearing a field also fires this watcher with empty text; the length check
                    // keeps those clears from moving focus.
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
                            // it to 0 before acting, so the next entry starts again at field 0.
                            case 3:
                                focusIndex = 0;
                                if (mode == Mode.SET.value || mode == Mode.EDIT.value) {
                                    // In both outcomes of the first stage, accepted or rejected as
                                    // a repeated digit, the fields are cleared for the next entry.
                                    // The second stage either finishes or clears itself.
                                    if (stage == PinStage.FIRST) {
                                        advanceStage(stage);
                                        clearPinFields();
                                    } else {
                                        advanceStage(stage);
                                    }
                                } else {
                                    toggleKeyboard(false);
                                    checkPassword();
                                }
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
     * Joins the four digits and compares them with the stored "pw_lock" string. A match sets
     * RESULT_OK and closes the screen. A mismatch shows the incorrect message and clears the
     * fields for another try, with the keyboard left hidden.
     */
    private void checkPassword() {
        String pinStr = "";
        for (int i = 0; i < pinFieldIds.length; i++) {
            pinStr += pinFields[i].getText().toString();
        }
        try {
            String rightPin = CmxAesPreferences.getString(this, "pw_lock", "");
            if (rightPin.equals(pinStr)) {
                setResult(RESULT_OK);
                finish();
            } else {
                binding.tvLockDesp.setText(R.string.pw_lock_incorrect);
                clearPinFields();
            }
        } catch (NullPointerException e) {
            Log.e(e);
            finish();
        }
    }

    private void clearPinFields() {
        for (int i = 0; i < pinFieldIds.length; i++) {
            pinFields[i].getText().clear();
        }
        pinFields[0].requestFocus();
    }

    private void advanceStage(PinStage stage) {

        if (stage == PinStage.FIRST) {
            firstPin = "";
            for (int i = 0; i < pinFieldIds.length; i++) {
                firstPin += pinFields[i].getText().toString();
            }

            //1. 동일 숫자 확인
            Pattern noNumberPattern = Pattern.compile("^(\\d)\\1+$");
            // Example: "1111" matches (one digit followed by the same digit repeated) but "1121"
            // does not. On a match the stage stays FIRST and returns early, and the caller then
            // clears the fields.
            Matcher noNumberMatcher = noNumberPattern.matcher(firstPin);
            if(noNumberMatcher.matches()){
                Toast.makeText(getApplicationContext(), getString(R.string.pw_lock_input_limit), Toast.LENGTH_SHORT).show();
                this.stage = PinStage.FIRST;
                return;
            }

            this.stage = PinStage.SECOND;
            binding.tvLockDesp.setText(R.string.pw_lock_set_second_desp);

        } else {
            // The stage is reset before comparing, so a mismatch sends the user back to entering
            // the first PIN, not to retrying the confirmation.
            this.stage = PinStage.FIRST;
            secondPin = "";
            for (int i = 0; i < pinFieldIds.length; i++) {
                secondPin += pinFields[i].getText().toString();
            }
            if (firstPin.equals(secondPin)) {
                // The flag is written only once the PIN is stored. The screen finishes after these
                // writes even if setString threw, and with no result set.
                try {
                    CmxAesPreferences.setString(this, "pw_lock", secondPin);
                    CmxAesPreferences.setBoolean(this, "use_pw_lock", true);
                } catch (NullPointerException e) {
                    Log.e(e);
                }
                toggleKeyboard(false);
                finish();
            } else {
                pinFields[0].requestFocus();
                binding.tvLockDesp.setText(R.string.pw_lock_incorrect);
                clearPinFields();
            }
        }
    }

    /**
     * Shows the keyboard with forced flags or hides it with the implicit-only flag, fetching the
     * input method service on each call.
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
