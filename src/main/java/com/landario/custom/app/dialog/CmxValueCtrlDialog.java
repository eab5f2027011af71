/*
 * A dialog that lets the user step a number up or down with plus and minus buttons, then confirm
 * or cancel it. The constructor inflates the layout, shows the starting value formatted by Type
 * and wires the buttons; callers then chain setMin, setMax and the button setters before showing
 * it. The current value is kept as a decimal string in the value field. Each press parses it,
 * keeps the result only if it stays within minValue and maxValue, and redraws it through
 * showValue. OK hands that string to the OK listener, and both buttons dismiss the dialog.
 */
package com.landario.custom.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.landario.common.CmxLog;
import com.landario.commonlibrary.R;
import com.landario.commonlibrary.databinding.CmxValueCtrlDialogBinding;

public class CmxValueCtrlDialog extends Dialog {

    /**
     * Current value as a decimal string; it must parse as an int, since every plus or minus press
     * calls Integer.parseInt on it and a non-numeric value throws there.
     */
    public String value;
    private Context context;
    private OnCancelClickListener cancelListener;
    private OnOkClickListener okListener;
    /**
     * Inclusive bounds for plus and minus; both stay 0 until setMin and setMax set them, so with
     * no setMax call any plus press giving more than 0 is ignored.
     */
    private int minValue, maxValue;
    private Type type;
    private CmxValueCtrlDialogBinding binding;

    public CmxValueCtrlDialog(@NonNull Context context, String value, @NonNull Type type) {
        super(context);
        this.context = context;
        this.value = value;
        this.type = type;

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cmx_value_ctrl_dialog, null, false);
        setContentView(binding.getRoot());

        switch (type) {
            case TEMPERATURE:
                binding.tvValue.setText(String.format(context.getString(R.string.celsius_str), this.value));
                break;
            case DIMMER_ZIGBEE:
                // An empty or "0" Zigbee value is raised to "10" before display, so one plus press
                // from it gives 20.
                if (TextUtils.isEmpty(this.value) || this.value.equals("0")) this.value = "10";
                binding.tvValue.setText(String.format(context.getString(R.string.unit_percent_str), this.value));
                break;
            case DIMMER_DS485:
                binding.tvValue.setText(this.value);
                break;
            default:
                binding.tvValue.setText(this.value);
                break;
        }

        binding.btnPlus.setOnClickListener(v -> {
            int cur = Integer.parseInt(this.value);
            // Zigbee dimmers step by 10 and every other type by 1, so 30 becomes 40 here but 31
            // for a DS485 dimmer.
            if (type == Type.DIMMER_ZIGBEE) cur += 10;
            else if (type == Type.DIMMER_DS485) cur++;
            else cur++;

            // An out-of-range result is dropped, not clamped: with maxValue 100, a Zigbee value of
            // 95 plus 10 gives 105 and the value stays 95.
            if (cur <= maxValue) {
                this.value = String.valueOf(cur);
                showValue(this.value);
            }
        });

        binding.btnMinus.setOnClickListener(v -> {
            int cur = Integer.parseInt(this.value);
            if (type == Type.DIMMER_ZIGBEE) cur -= 10;
            else if (type == Type.DIMMER_DS485) cur--;
            else cur--;

            // The lower bound works the same way: with minValue 0, a Zigbee 10 can go to 0, but 5
            // minus 10 gives -5 and is dropped.
            if (cur >= minValue) {
                this.value = String.valueOf(cur);
                showValue(this.value);
            }
        });

        binding.btnOk.setOnClickListener(this::handleOk);
        binding.btnCancel.setOnClickListener(this::handleCancel);
    }

    public CmxValueCtrlDialog setCancelableEx(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    /**
     * Sets whether this dialog is canceled when touched outside the window's bounds.
     *
     * @param canceledOnTouchOutside {@code true} if the dialog is to be canceled when touched outside window;
     *                               {@code false} otherwise.
     * @return this dialog
     */
    public CmxValueCtrlDialog setCanceledOnTouchOutsideEx(boolean canceledOnTouchOutside) {
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return this;
    }

    public CmxValueCtrlDialog setMin(@NonNull String min) {
        try {
            this.minValue = Integer.parseInt(min);
        } catch (NumberFormatException nfe) {
            // A min that fails to parse is logged, and the lower bound falls back to 0.
            CmxLog.e(nfe);
            minValue = 0;
        }
        return this;
    }

    public CmxValueCtrlDialog setMax(@NonNull String max) {
        try {
            this.maxValue = Integer.parseInt(max);
        } catch (NumberFormatException nfe) {
            CmxLog.e(nfe);
            // A max that fails to parse falls back by type: 100 for Zigbee dimmers, 8 for DS485
            // dimmers, and 40 for temperature or any other type.
            if (type == Type.DIMMER_ZIGBEE) this.maxValue = 100;
            else if (type == Type.DIMMER_DS485) this.maxValue = 8;
            else if (type == Type.TEMPERATURE) this.maxValue = 40;
            else this.maxValue = 40;
        }
        return this;
    }

    public void setTextCancelBtn(@NonNull String cancelText) {
        this.binding.btnCancel.setText(cancelText);
    }

    public void setTextOkBtn(@NonNull String okText) {
        this.binding.btnOk.setText(okText);
    }

    public CmxValueCtrlDialog setTitle(String title) {
        this.binding.tvTitle.setText(title);
        return this;
    }

    public void setTextCancelBtn(@StringRes int resId) {
        this.binding.btnCancel.setText(resId);
    }

    public void setTextOkBtn(@StringRes int resId) {
        this.binding.btnOk.setText(resId);
    }

    public CmxValueCtrlDialog setCancelButton(@NonNull final OnCancelClickListener listener) {
        binding.btnCancel.setVisibility(View.VISIBLE);
        this.cancelListener = listener;
        return this;
    }

    /**
     * Makes the OK button visible and stores its listener; a null listener is allowed, and OK then
     * only dismisses.
     */
    public CmxValueCtrlDialog setOkButton(final OnOkClickListener listener) {
        binding.btnOk.setVisibility(View.VISIBLE);
        this.okListener = listener;
        return this;
    }

    public CmxValueCtrlDialog setCancelButton(@NonNull String title, @NonNull final OnCancelClickListener listener) {
        setTitle(title);
        setCancelButton(listener);
        return this;
    }

    /**
     * The string sets the dialog title, not the button label, which setTextOkBtn changes; the
     * title-taking setCancelButton overloads behave the same.
     */
    public CmxValueCtrlDialog setOkButton(@NonNull String title, final OnOkClickListener listener) {
        setTitle(title);
        setOkButton(listener);
        return this;
    }

    public CmxValueCtrlDialog setCancelButton(@StringRes int titleResId, @NonNull final OnCancelClickListener listener) {
        this.binding.tvTitle.setText(titleResId);
        setCancelButton(listener);
        return this;
    }

    public CmxValueCtrlDialog setOkButton(@StringRes int titleResId, final OnOkClickListener listener) {
        this.binding.tvTitle.setText(titleResId);
        setOkButton(listener);
        return this;
    }

    /**
     * The listener runs before dismiss, so it gets the value shown at the moment of the press.
     */
    private void handleOk(View v) {
        if (okListener != null) okListener.onOkClick(this, value);
        dismiss();
    }

    /**
     * Only the cancel button reaches this method, so a cancel by back key or outside touch does
     * not call the cancel listener.
     */
    private void handleCancel(View v) {
        if (cancelListener != null) cancelListener.onCancelClick(this);
        dismiss();
    }

    /**
     * Uses the constructor's per-type formatting: temperature through celsius_str, Zigbee dimmers
     * through unit_percent_str, DS485 and others as the raw string.
     */
    private void showValue(@NonNull String value) {
        switch (type) {
            case TEMPERATURE:
                binding.tvValue.setText(String.format(context.getString(R.string.celsius_str), value));
                break;
            case DIMMER_ZIGBEE:
                binding.tvValue.setText(String.format(context.getString(R.string.unit_percent_str), value));
                break;
            case DIMMER_DS485:
                binding.tvValue.setText(value);
                break;
            default:
                binding.tvValue.setText(value);
                break;
        }
    }

    public interface OnOkClickListener {
        void onOkClick(DialogInterface dialog, String value);
    }

    public interface OnCancelClickListener {
        void onCancelClick(DialogInterface dialog);
    }

    public enum Type {
        TEMPERATURE,
        DIMMER_ZIGBEE,
        DIMMER_DS485
    }
}
