/*
 * Presents a single-choice dialog of up to four radio buttons whose labels and reported strings
 * depend on a Type passed at construction. The constructor sets labels and hides unused buttons
 * for each type. setSelect checks the button that matches a device's current value and seeds
 * selectedValue, and setSelectOption can narrow the visible buttons from a comma-separated list.
 * onCheckedChanged maps each later pick back to a value string. OK hands selectedValue to the
 * OnOkClickListener, Cancel calls the OnCancelClickListener, and both then dismiss. Most setters
 * return this so they can be chained before show.
 */
package com.landario.custom.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;

import com.landario.common.CmxLog;
import com.landario.commonlibrary.R;
import com.landario.commonlibrary.databinding.CmxDialogRadioGroupBinding;

import java.util.regex.PatternSyntaxException;

public class CmxRadioGroupDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{
    /**
     * These strings are both what the listener receives and what setSelect and setSelectOption
     * compare against, so changing one changes what callers must send and expect.
     */
    public static final String ON = "on";
    public static final String OFF = "off";
    public static final String HEAT = "heat";
    public static final String AUTO = "auto";
    public static final String MANUAL = "manual";
    public static final String LOCK = "lock";
    public static final String COOL = "cool";
    public static final String DRY = "dry";
    public static final String FAN = "fan";
    public static final String AWAY_ON = "awayOn";
    public static final String AWAY_OFF = "awayOff";
    public static final String LOW = "low";
    public static final String MEDIUM = "medium";
    public static final String HIGH = "high";
    public static final String VENTILATION = "ventilation";
    public static final String BYPASS = "bypass";
    public static final String CLEANING = "cleaning";
    /**
     * Fixed at construction. It drives the label switch in the constructor and the switches in
     * onCheckedChanged, setSelect and setSelectOption.
     */
    private Type type;
    private Context context;
    public enum Type {
        POWER,
        POWER_AUTO,
        POWER_BOILER,
        POWER_OPEN,
        POWER_OPEN_ZIGBEE_CURTAIN,
        POWER_AWAY,
        POWER_LOCK,
        POWER_INDUCTION_LOCK,
        BOILER_AWAY,
        RUN_MODE_AIRCON,
        RUN_MODE_FAN_MODE,
        RUN_MODE_FAN_SPEED,
        RUN_MODE_FCU,
        RESERVATION_FAN,
        MOTION_SENSOR
    }
    public interface OnCancelClickListener {
        void onCancelClick(DialogInterface dialog);
    }
    public interface OnOkClickListener {
        void onOkClick(DialogInterface dialog, String value);
    }

    /**
     * Null until setSelect seeds it or a button is checked. OK reports it as it stands, so with
     * neither, the listener receives null.
     */
    private String selectedValue;
    private OnCancelClickListener cancelListener;
    private OnOkClickListener okListener;
    private CmxDialogRadioGroupBinding binding;

    public CmxRadioGroupDialog(Context context, Type type) {
        super(context);
        this.context = context;
        this.type = type;
        // Must come before setContentView so that the window is built without a title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.cmx_dialog_radio_group, null, false);
        setContentView(binding.getRoot());

        switch (this.type) {
            default:
                break;
            // POWER and POWER_BOILER only hide the last two buttons and keep the labels that the
            // layout gives btn1 and btn2.
            case POWER:
                binding.btn3.setVisibility(View.GONE);
                binding.btn4.setVisibility(View.GONE);
                break;
            case POWER_LOCK:
                // The lock types keep a single visible button, so the only value they can report
                // is LOCK.
                binding.btn1.setText(context.getString(R.string.sub_device_value_lock));
                binding.btn2.setVisibility(View.GONE);
                binding.btn3.setVisibility(View.GONE);
                binding.btn4.setVisibility(View.GONE);
                break;
            case POWER_INDUCTION_LOCK:
                binding.btn1.setText(context.getString(R.string.sub_device_value_block));
                binding.btn2.setVisibility(View.GONE);
                binding.btn3.setVisibility(View.GONE);
                binding.btn4.setVisibility(View.GONE);
                break;
            // BOILER_AWAY and POWER_AWAY share these labels but report different strings:
            // AWAY_ON/AWAY_OFF for the boiler, ON/OFF for power.
            case BOILER_AWAY:
            case POWER_AWAY:
                binding.btn1.setText(context.getString(R.string.sub_device_value_away_on));
                binding.btn2.setText(context.getString(R.string.sub_device_value_away_off));
                binding.btn3.setVisibility(View.GONE);
                binding.btn4.setVisibility(View.GONE);
                break;
            case POWER_AUTO:
                binding.btn1.setText(context.getString(R.string.sub_device_value_auto));
                binding.btn2.setText(context.getString(R.string.sub_device_value_manual));
                binding.btn3.setVisibility(View.GONE);
                binding.btn4.setVisibility(View.GONE);
                break;
            case POWER_BOILER:
                binding.btn3.setVisibility(View.GONE);
                binding.btn4.setVisibility(View.GONE);
                break;
            case POWER_OPEN:
            case POWER_OPEN_ZIGBEE_CURTAIN:
                binding.btn1.setText(context.getString(R.string.device_value_open));
                binding.btn2.setText(context.getString(R.string.device_value_close));
                binding.btn3.setVisibility(View.GONE);
                binding.btn4.setVisibility(View.GONE);
                break;
            case RESERVATION_FAN:
                // time_minute is a format string that takes an int. The four labels use 0, 30, 60
                // and 90, the same numbers onCheckedChanged reports as strings.
                binding.btn1.setText(String.format(context.getString(R.string.time_minute), 0));
                binding.btn2.setText(String.format(context.getString(R.string.time_minute), 30));
                binding.btn3.setText(String.format(context.getString(R.string.time_minute), 60));
                binding.btn4.setText(String.format(context.getString(R.string.time_minute), 90));
                binding.btn3.setVisibility(View.VISIBLE);
                binding.btn4.setVisibility(View.VISIBLE);
                break;
            // The three-choice types show btn3 and hide btn4. Only RESERVATION_FAN and
            // RUN_MODE_FAN_MODE use all four buttons.
            case RUN_MODE_AIRCON:
                binding.btn1.setText(context.getString(R.string.sub_device_value_cool));
                binding.btn2.setText(context.getString(R.string.sub_device_value_dry));
                binding.btn3.setText(context.getString(R.string.sub_device_value_fan));
                binding.btn3.setVisibility(View.VISIBLE);
                binding.btn4.setVisibility(View.GONE);

                break;
            case RUN_MODE_FCU:
                binding.btn1.setText(context.getString(R.string.sub_device_value_heat));
                binding.btn2.setText(context.getString(R.string.sub_device_value_cool));
                binding.btn3.setText(context.getString(R.string.sub_device_value_fan));
                binding.btn3.setVisibility(View.VISIBLE);
                binding.btn4.setVisibility(View.GONE);
                break;
            case RUN_MODE_FAN_SPEED:
                binding.btn1.setText(context.getString(R.string.sub_device_value_fan_speed_low));
                binding.btn2.setText(context.getString(R.string.sub_device_value_fan_speed_medium));
                binding.btn3.setText(context.getString(R.string.sub_device_value_fan_speed_high));
                binding.btn3.setVisibility(View.VISIBLE);
                binding.btn4.setVisibility(View.GONE);
                break;

            case RUN_MODE_FAN_MODE:
                binding.btn1.setText(context.getString(R.string.sub_device_value_auto));
                binding.btn2.setText(context.getString(R.string.sub_device_value_manual));
                binding.btn3.setText(context.getString(R.string.sub_device_value_bypass));
                binding.btn4.setText(context.getString(R.string.sub_device_value_cleaning));
                binding.btn3.setVisibility(View.VISIBLE);
                binding.btn4.setVisibility(View.VISIBLE);
                break;
            case MOTION_SENSOR:
                binding.btn1.setText(context.getString(R.string.sub_device_value_dimmer_sensor_normal));
                binding.btn2.setText(context.getString(R.string.sub_device_value_dimmer_sensor_auto));
                binding.btn3.setVisibility(View.GONE);
                binding.btn4.setVisibility(View.GONE);
                break;
        }
        // Listeners are attached after the labels are set. Later setChecked calls in setSelect
        // also fire onCheckedChanged, which writes selectedValue before setSelect assigns it.
        binding.rgContent.setOnCheckedChangeListener(this);
        binding.btnOk.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    /**
     * Makes a button visible and relabels it. setSelectOption uses it to reshow buttons that were
     * first hidden.
     */
    private void showButton(AppCompatRadioButton btn, String value) {
        btn.setVisibility(View.VISIBLE);
        btn.setText(value);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is -1 when the group is cleared. That matches no branch, so selectedValue
        // keeps its previous string.
        if(checkedId == R.id.btn1) {
            switch (type) {
                default:
                    break;
                // POWER_OPEN reports the same ON string as POWER, though its label reads open.
                case POWER:
                case POWER_OPEN:
                case POWER_AWAY:
                    selectedValue = ON;
                    break;
                case POWER_LOCK:
                case POWER_INDUCTION_LOCK:
                    selectedValue = LOCK;
                    break;
                // Picking a button reports AWAY_ON or AWAY_OFF for BOILER_AWAY, the same values
                // setSelect seeds.
                case BOILER_AWAY:
                    selectedValue = AWAY_ON;
                    break;
                case POWER_AUTO:
                    selectedValue = AUTO;
                    break;
                // The curtain type reports numbers as text: "100" for the first button and "0" for
                // the second.
                case POWER_OPEN_ZIGBEE_CURTAIN:
                    selectedValue = "100";
                    break;

                case POWER_BOILER:
                    selectedValue = HEAT;
                    break;

                // MOTION_SENSOR reverses the usual order: btn1 reports OFF and btn2 reports ON.
                case MOTION_SENSOR:
                    selectedValue = OFF;
                    break;
                case RUN_MODE_AIRCON:
                    selectedValue = COOL;
                    break;
                case RUN_MODE_FCU:
                    selectedValue = HEAT;
                    break;
                case RUN_MODE_FAN_SPEED:
                    selectedValue = LOW;
                    break;
                case RUN_MODE_FAN_MODE:
                    selectedValue = AUTO;
                    break;
                case RESERVATION_FAN:
                    selectedValue = "0";
                    break;
            }
        } else if(checkedId == R.id.btn2) {
            switch (type) {
                default:
                    break;
                // POWER_BOILER shares OFF with POWER here, while its first button reports HEAT
                // instead of ON.
                case POWER:
                case POWER_BOILER:
                case POWER_OPEN:
                case POWER_AWAY:
                    selectedValue = OFF;
                    break;

                case BOILER_AWAY:
                    selectedValue = AWAY_OFF;
                    break;
                case POWER_AUTO:
                    selectedValue = MANUAL;
                    break;
                case POWER_OPEN_ZIGBEE_CURTAIN:
                    selectedValue = "0";
                    break;
                case MOTION_SENSOR:
                    selectedValue = ON;
                    break;
                case RUN_MODE_AIRCON:
                    selectedValue = DRY;
                    break;
                case RUN_MODE_FCU:
                    selectedValue = COOL;
                    break;
                case RUN_MODE_FAN_SPEED:
                    selectedValue = MEDIUM;
                    break;
                case RUN_MODE_FAN_MODE:
                    selectedValue = MANUAL;
                    break;
                case RESERVATION_FAN:
                    selectedValue = "30";
                    break;
            }
        } else if(checkedId == R.id.btn3) {
            // Only the three- and four-button types map btn3. For any other type, a pick leaves
            // selectedValue as it was.
            switch (type) {
                default:
                    break;

                case RUN_MODE_AIRCON:
                    selectedValue = FAN;
                    break;
                // The FCU third button reports VENTILATION while its label uses the fan string.
                case RUN_MODE_FCU:
                    selectedValue = VENTILATION;
                    break;
                case RUN_MODE_FAN_SPEED:
                    selectedValue = HIGH;
                    break;
                case RUN_MODE_FAN_MODE:
                    selectedValue = BYPASS;
                    break;
                case RESERVATION_FAN:
                    selectedValue = "60";
                    break;
            }
        } else if(checkedId == R.id.btn4) {
            // Only the two four-button types have a value for btn4.
            switch (type) {
                default:
                    break;
                case RUN_MODE_FAN_MODE:
                    selectedValue = CLEANING;
                    break;
                case RESERVATION_FAN:
                    selectedValue = "90";
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the OK and Cancel ids are handled, and each dismisses even when no listener is set.
        int id = v.getId();
        if(id == R.id.btn_ok) {
            if(okListener != null) {
                // The listener receives the stored string, not a lookup of the checked button, so
                // a value seeded by setSelect that matches no button is passed through unchanged.
                okListener.onOkClick(this, selectedValue);
            }
            dismiss();
        } else if(id == R.id.btn_cancel) {
            if(cancelListener != null) {
                cancelListener.onCancelClick(this);
            }
            dismiss();
        }
    }

    /**
     * Storing a listener also forces the cancel button visible, whatever visibility the layout
     * gives it.
     */
    public CmxRadioGroupDialog setCancelButton(OnCancelClickListener listener) {
        binding.btnCancel.setVisibility(View.VISIBLE);
        this.cancelListener = listener;
        return this;
    }
    /**
     * Dialog.setCancelable returns void and cannot be overridden to return this, so this chaining
     * wrapper has its own name. The same holds for the touch-outside variant below.
     */
    public CmxRadioGroupDialog setCancelableEx(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }
    public CmxRadioGroupDialog setCanceledOnTouchOutsideEx(boolean canceledOnTouchOutside) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    /**
     * Forces the OK button visible and stores the listener that receives selectedValue.
     */
    public CmxRadioGroupDialog setOkButton(OnOkClickListener listener) {
        binding.btnOk.setVisibility(View.VISIBLE);
        this.okListener = listener;
        return this;
    }

    /**
     * Checks the button matching currentValue and seeds selectedValue so that OK reports it even
     * if the user changes nothing. The two-state cases call currentValue.equals with no null
     * check, so they need a non-null value. The multi-choice cases return early on null, leaving
     * selectedValue untouched. For two-state types, any unmatched string falls to the second
     * button; for example, POWER with "dim" checks btn2 and seeds OFF.
     */
    public CmxRadioGroupDialog setSelect(String currentValue) {
        switch (type) {
            default:
                break;
            case POWER_OPEN:
            case POWER:
            case POWER_AWAY:
                if(currentValue.equals(ON)) {
                    binding.btn1.setChecked(true);
                    selectedValue = ON;
                } else {
                    binding.btn2.setChecked(true);
                    selectedValue = OFF;
                }
                break;
            case MOTION_SENSOR:
                if(currentValue.equals(OFF)) {
                    binding.btn1.setChecked(true);
                    selectedValue = OFF;
                } else {
                    binding.btn2.setChecked(true);
                    selectedValue = ON;
                }
                break;
            case BOILER_AWAY:
                if(currentValue.equals(AWAY_ON)) {
                    binding.btn1.setChecked(true);
                    selectedValue = AWAY_ON;
                } else {
                    binding.btn2.setChecked(true);
                    selectedValue = AWAY_OFF;
                }
                break;
            case POWER_AUTO:
                if(currentValue.equals(AUTO)) {
                    binding.btn1.setChecked(true);
                    selectedValue = AUTO;
                } else {
                    binding.btn2.setChecked(true);
                    selectedValue = MANUAL;
                }
                break;
            case POWER_OPEN_ZIGBEE_CURTAIN:
            {
                // The curtain type reverses the fallback: only "0" selects btn2, and any other
                // value, such as "45", checks btn1 and seeds "100".
                if(currentValue.equals("0")) {
                    binding.btn2.setChecked(true);
                    selectedValue = "0";
                } else {
                    binding.btn1.setChecked(true);
                    selectedValue = "100";
                }
                break;
            }
            case POWER_BOILER:
                if(currentValue.equals(HEAT)) {
                    binding.btn1.setChecked(true);
                    selectedValue = HEAT;
                } else {
                    binding.btn2.setChecked(true);
                    selectedValue = OFF;
                }
                break;
            case POWER_LOCK:
            case POWER_INDUCTION_LOCK:
                // A lock type seeds LOCK even when currentValue differs, leaving btn1 unchecked.
                // OK then still reports LOCK.
                if(currentValue.equals(LOCK)) {
                    binding.btn1.setChecked(true);
                }
                selectedValue = LOCK;

                break;

            case RUN_MODE_AIRCON:
                if(currentValue == null) return this;
                // The raw value is stored before matching, so an unknown string such as "auto" for
                // RUN_MODE_AIRCON is kept, and this call checks no button.
                selectedValue = currentValue;
                if(currentValue.equals(COOL)) {
                    binding.btn1.setChecked(true);
                } else if(currentValue.equals(DRY)) {
                    binding.btn2.setChecked(true);
                } else if(currentValue.equals(FAN)) {
                    binding.btn3.setChecked(true);
                }
                break;
            case RUN_MODE_FCU:
                if(currentValue == null) return this;

                selectedValue = currentValue;
                if(currentValue.equals(HEAT)) {
                    binding.btn1.setChecked(true);
                } else if(currentValue.equals(COOL)) {
                    binding.btn2.setChecked(true);
                } else if(currentValue.equals(VENTILATION)) {
                    binding.btn3.setChecked(true);
                } else {
                    // FCU replaces an unknown value with its first option: "auto" becomes HEAT
                    // with btn1 checked.
                    selectedValue = HEAT;
                    binding.btn1.setChecked(true);
                }
                break;
            case RUN_MODE_FAN_SPEED:
                if(currentValue == null) return this;

                selectedValue = currentValue;
                if(currentValue.equals(LOW)) {
                    binding.btn1.setChecked(true);
                } else if(currentValue.equals(MEDIUM)) {
                    binding.btn2.setChecked(true);
                } else if(currentValue.equals(HIGH)) {
                    binding.btn3.setChecked(true);
                } else {
                    // FAN_SPEED falls back to LOW in the same way, so "turbo" checks btn1 and
                    // reports LOW.
                    binding.btn1.setChecked(true);
                    selectedValue = LOW;
                }
                break;
            case RUN_MODE_FAN_MODE:
                if(currentValue == null) return this;

                // FAN_MODE and RESERVATION_FAN keep an unmatched value unchanged, for example "45"
                // minutes, with no button checked by this call.
                selectedValue = currentValue;
                if(currentValue.equals(AUTO)) {
                    binding.btn1.setChecked(true);
                } else if(currentValue.equals(MANUAL)) {
                    binding.btn2.setChecked(true);
                } else if(currentValue.equals(BYPASS)) {
                    binding.btn3.setChecked(true);
                } else if(currentValue.equals(CLEANING)) {
                    binding.btn4.setChecked(true);
                }
                break;
            case RESERVATION_FAN:
                if(currentValue == null) return this;

                selectedValue = currentValue;

                if(currentValue.equals("0")) {
                    binding.btn1.setChecked(true);
                } else if(currentValue.equals("30")) {
                    binding.btn2.setChecked(true);
                } else if(currentValue.equals("60")) {
                    binding.btn3.setChecked(true);
                } else if(currentValue.equals("90")) {
                    binding.btn4.setChecked(true);
                }

                break;
        }

        return this;
    }

    /**
     * Hides all four buttons first, then reshows only those whose option string appears in the
     * comma list. An empty or null list leaves every button hidden. Tokens are compared exactly,
     * so " cool" with a leading space matches nothing, and a repeated token just shows the same
     * button again. For the power, lock, away and curtain types the switch does nothing, so
     * calling this on those types leaves no button shown.
     */
    public CmxRadioGroupDialog setSelectOption(String options) {
        binding.btn1.setVisibility(View.GONE);
        binding.btn2.setVisibility(View.GONE);
        binding.btn3.setVisibility(View.GONE);
        binding.btn4.setVisibility(View.GONE);

        if(TextUtils.isEmpty(options)) return this;
        String[] split = null;
        try {
             // String.split treats its argument as a regex, hence the PatternSyntaxException
             // catch. A plain comma splits literally, so "auto,bypass" gives two tokens. On an
             // exception the error is logged and every button stays hidden.
             split = options.split(",");
        } catch (PatternSyntaxException | NullPointerException e) {
            CmxLog.e(e);
            return this;
        }

        switch (type) {
            default:
            case POWER_OPEN:
            case POWER_OPEN_ZIGBEE_CURTAIN:
            case POWER:
            case POWER_AWAY:
            case POWER_BOILER:
            case POWER_LOCK:
            case POWER_INDUCTION_LOCK:
            case POWER_AUTO:
            case BOILER_AWAY:
                break;

            case RESERVATION_FAN:
                // RESERVATION_FAN buttons are relabelled with the raw token, such as "30", in
                // place of the formatted minute text the constructor set.
                for(String sp : split) {
                    if(sp.equals("0")) {
                        showButton(binding.btn1, sp);
                    } else if(sp.equals("30")) {
                        showButton(binding.btn2, sp);
                    } else if(sp.equals("60")) {
                        showButton(binding.btn3, sp);
                    } else if(sp.equals("90")) {
                        showButton(binding.btn4, sp);
                    }
                }
                break;
            case RUN_MODE_FAN_MODE:
                for(String sp : split) {
                    if(sp.equals(AUTO)) {
                        showButton(binding.btn1, context.getString(R.string.sub_device_value_auto));
                    } else if(sp.equals(MANUAL)) {
                        showButton(binding.btn2, context.getString(R.string.sub_device_value_manual));
                    } else if(sp.equals(BYPASS)) {
                        showButton(binding.btn3, context.getString(R.string.sub_device_value_bypass));
                    } else if(sp.equals(CLEANING)) {
                        showButton(binding.btn4, context.getString(R.string.sub_device_value_cleaning));
                    }
                }
                break;
            case RUN_MODE_AIRCON:
                for(String sp : split) {
                    if(sp.equals(COOL)) {
                        showButton(binding.btn1, context.getString(R.string.sub_device_value_cool));
                    } else if(sp.equals(DRY)) {
                        showButton(binding.btn2, context.getString(R.string.sub_device_value_dry));
                    } else if(sp.equals(FAN)) {
                        showButton(binding.btn3, context.getString(R.string.sub_device_value_fan));
                    }
                }
                break;
            case RUN_MODE_FCU:
                for(String sp : split) {
                    if(sp.equals(HEAT)) {
                        showButton(binding.btn1, context.getString(R.string.sub_device_value_heat));
                    } else if(sp.equals(COOL)) {
                        showButton(binding.btn2, context.getString(R.string.sub_device_value_cool));
                    } else if(sp.equals(VENTILATION)) {
                        // VENTILATION is shown with the fan label, the same label the constructor
                        // gives btn3 for RUN_MODE_FCU.
                        showButton(binding.btn3, context.getString(R.string.sub_device_value_fan));
                    }
                }
                break;
            case RUN_MODE_FAN_SPEED:
                for(String sp : split) {
                    if(sp.equals(LOW)) {
                        showButton(binding.btn1, context.getString(R.string.sub_device_value_fan_speed_low));
                    } else if(sp.equals(MEDIUM)) {
                        showButton(binding.btn2, context.getString(R.string.sub_device_value_fan_speed_medium));
                    } else if(sp.equals(HIGH)) {
                        showButton(binding.btn3, context.getString(R.string.sub_device_value_fan_speed_high));
                    }
                }
                break;
        }

        return this;
    }

    /**
     * Returns void, unlike the chaining setters, so it has to be called as its own statement.
     */
    public void setTextCancelBtn(String text) {
        binding.btnCancel.setText(text);
    }

    public void setTextOkBtn(String text) {
        binding.btnOk.setText(text);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) rather than overriding it. A String argument picks
     * this overload and writes to the layout's tvTitle, while a non-String CharSequence goes to
     * the window title, which was turned off in the constructor.
     */
    public CmxRadioGroupDialog setTitle(String title) {
        binding.tvTitle.setText(title);
        return this;
    }

    /**
     * Passes the resource id to the view's own setText(int), which resolves it without using the
     * stored context.
     */
    public void setTextCancelBtn(int resId) {
        binding.btnCancel.setText(resId);
    }

    public void setTextOkBtn(int resId) {
        binding.btnOk.setText(resId);
    }

    /**
     * Uses text as the dialog title through setTitle, then shows the cancel button and stores the
     * listener.
     */
    public CmxRadioGroupDialog setCancelButton(String text, OnCancelClickListener listener) {
        setTitle(text);
        setCancelButton(listener);
        return this;
    }
    /**
     * Uses text as the dialog title through setTitle, then shows the OK button and stores the
     * listener.
     */
    public CmxRadioGroupDialog setOkButton(String text, OnOkClickListener listener) {
        setTitle(text);
        setOkButton(listener);
        return this;
    }

    public CmxRadioGroupDialog setCancelButton(int resId, OnCancelClickListener listener) {
        // The resource is resolved to a String so the text goes to the tvTitle binding.
        setTitle(context.getString(resId));
        setCancelButton(listener);
        return this;
    }
    /**
     * Same as the cancel variant above: resolves the resource to a String for the title, then
     * registers the OK listener.
     */
    public CmxRadioGroupDialog setOkButton(int resId, OnOkClickListener listener) {
        setTitle(context.getString(resId));
        setOkButton(listener);
        return this;
    }
}
