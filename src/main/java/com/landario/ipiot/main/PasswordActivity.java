/*
 * Collects a four-field passcode and either saves it after a matching second entry or compares it
 * with the saved one. The int mode from the launching intent decides which. SET and EDIT run a
 * two-stage entry: the first full entry is kept, the second must equal it, and only then is it
 * written to preferences. Any other mode reads the stored value and finishes with RESULT_OK on a
 * match. A shared focusIndex tracks the active field. Text watchers advance it, onKeyDown steps it
 * back on delete, and filling the fourth field triggers stage processing or the check.
 */
package com.landario.ipiot.main;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.landario.common.Log;
import com.landario.custom.CmxPreferences;
import com.landario.ipiot.R;
import com.landario.ipiot.base.BaseActivity;

public class PasswordActivity extends BaseActivity {

    /**
     * Intent extra holding an int Mode value; when absent, onCreate falls back to 0, which is SET.
     */
    public static final String EXTRA_PW_MODE = "EXTRA_PW_MODE";

    /**
     * Each constant's value is what the int mode field is compared against, since the intent
     * carries a plain int.
     */
    public enum Mode {
        SET(0), EDIT(1), CHECK(2);

        final int value;

        Mode(final int value) {
            this.value = value;
        }
    }

    /**
     * FIRST means the next completed entry is the initial one; SECOND means it is the confirmation
     * compared against firstEntry.
     */
    private enum Stage {
        FIRST, SECOND
    }

    private String firstEntry = "";
    private String secondEntry = "";
    private Stage stage;
    /**
     * Kept as an int rather than a Mode. A value other than 0 or 1, such as 5, takes the check
     * path in afterTextChanged, because only SET and EDIT are tested there.
     */
    private int mode;

    private AppCompatTextView descriptionView;
    private AppCompatEditText[] passwordFields;
    /**
     * Index 0 to 3 of the field expected to receive the next character. It is updated by hand
     * alongside every requestFocus call, so the two must change together.
     */
    private int focusIndex;

    /**
     * The order of these ids is both the focus order and the order in which field texts are
     * concatenated into an entry.
     */
    private int[] fieldIds = {
            R.id.et_pass1, R.id.et_pass2, R.id.et_pass3, R.id.et_pass4
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_password);

        mode = getIntent().getIntExtra(EXTRA_PW_MODE, 0);
        stage = Stage.FIRST;

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is forced open in setupViews, so it is hidden whenever the screen leaves
        // the foreground.
        toggleKeyboard(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // If the focused field has text, only that field is cleared. Otherwise the
                // previous field is cleared too and focus steps back. Example: with focusIndex 2
                // and field 2 empty, fields 1 and 2 are cleared, field 1 gets focus, and
                // focusIndex becomes 1. Clearing fires the watchers with empty text, which they
                // ignore.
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

        // The key event still goes on to the superclass, so default handling such as the back key
        // is kept.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Setup views.
     */
    private void setupViews() {
        descriptionView = findViewById(R.id.tv_lock_desp);

        // SET leaves the description text from the layout unchanged.
        if (mode == Mode.EDIT.value) {
            descriptionView.setText(R.string.pw_lock_change_desp);
        } else if (mode == Mode.CHECK.value) {
            descriptionView.setText(R.string.pw_lock_setted_desp);
        }

        passwordFields = new AppCompatEditText[fieldIds.length];

        focusIndex = 0;
        for (int i = 0; i < fieldIds.length; i++) {
            passwordFields[i] = findViewById(fieldIds[i]);
            // Every field gets its own watcher, but each one acts on the shared focusIndex rather
            // than on which field changed.
            passwordFields[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

                }

                @Override
                public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

                }

                @Override
                public void afterTextChanged(final Editable s) {
                    // Empty text, as produced by clearFields and the delete handling, is ignored,
                    // so clearing never moves focus forward.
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
                                // Reset before processing, because clearFields and the mismatch
                                // paths put focus back on field 0.
                                focusIndex = 0;
                                if (mode == Mode.SET.value || mode == Mode.EDIT.value) {
                                    // After the first stage the fields are cleared here for the
                                    // confirmation entry. After the second stage, processStage
                                    // itself either finishes or clears.
                                    if (stage == Stage.FIRST) {
                                        processStage(stage);
                                        clearFields();
                                    } else {
                                        processStage(stage);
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

        passwordFields[0].requestFocus();
        toggleKeyboard(true);
    }

    /**
     * Check password.
     */
    private void checkPassword() {
        String entry = "";

        // Joins the field texts in field order into one string for comparison.
        for (int i = 0; i < fieldIds.length; i++) {
            entry += passwordFields[i].getText().toString();
        }

        try {
            // Reads the passcode stored under "pw_lock", falling back to the given default when
            // none is saved.
            String password = CmxPreferences.getString(this, "pw_lock", "");

            // On a match the caller receives RESULT_OK. On a mismatch the screen stays open with
            // focus on field 0, which matches the focusIndex already reset in afterTextChanged.
            if (password.equals(entry)) {
                setResult(RESULT_OK);
                finish();
            } else {
                descriptionView.setText(R.string.pw_lock_incorrect);
                clearFields();
            }
        } catch (final Exception e) {
            // A failure while reading is logged and the screen closes without setResult, so the
            // caller gets the default cancelled result.
            Log.e(e);
            finish();
        }
    }

    /**
     * Clear all EditText.
     */
    private void clearFields() {
        // Leaves focusIndex untouched; every caller has already set it to 0 before calling here.
        for (int i = 0; i < fieldIds.length; i++) {
            passwordFields[i].getText().clear();
        }

        passwordFields[0].requestFocus();
    }

    /**
     * Process password entry stages: first entry, then confirmation.
     *
     * @param stage stage
     */
    private void processStage(final Stage stage) {
        if (stage == Stage.FIRST) {
            // The stage flips before the fields are read, so the next completed entry is treated
            // as the confirmation.
            this.stage = Stage.SECOND;
            firstEntry = "";

            for (int i = 0; i < fieldIds.length; i++) {
                firstEntry += passwordFields[i].getText().toString();
            }

            descriptionView.setText(R.string.pw_lock_set_second_desp);
        } else {
            this.stage = Stage.FIRST;
            secondEntry = "";

            for (int i = 0; i < fieldIds.length; i++) {
                secondEntry += passwordFields[i].getText().toString();
            }

            // On a mismatch the stage has already gone back to FIRST, so the whole two-step entry
            // restarts. Example: "1234" then "1243" shows the incorrect message, and the next four
            // characters become the new first entry.
            if (firstEntry.equals(secondEntry)) {
                // The lock is turned on only once its password is stored.
                try {
                    CmxPreferences.setString(this, "pw_lock", secondEntry);
                    CmxPreferences.setBoolean(this, "use_pw_lock", true);
                } catch (final Exception e) {
                    // A storage failure is only logged; the screen still hides the keyboard and
                    // finishes below.
                    Log.e(e);
                }

                toggleKeyboard(false);
                finish();
            } else {
                passwordFields[0].requestFocus();
                descriptionView.setText(R.string.pw_lock_incorrect);
                clearFields();
            }
        }
    }

    /**
     * Toggle soft keyboard.
     *
     * @param show show or hide
     */
    private void toggleKeyboard(final boolean show) {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (show) {
            // Showing passes SHOW_FORCED; hiding passes HIDE_IMPLICIT_ONLY.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        } else {
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        }
    }
}
