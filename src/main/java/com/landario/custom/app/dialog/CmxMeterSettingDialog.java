/*
 * Shows a dialog holding a whole-number counter that the user can change by typing or with plus
 * and minus buttons, and passes the final number to a listener on OK. The constructors only seed
 * the value field. onCreate builds the view, writes that seed into the text field and wires the
 * four buttons. Typed text, the step buttons and the OK callback all read and write that one value
 * field.
 */
package com.landario.custom.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.landario.commonlibrary.R;
import com.landario.commonlibrary.databinding.CmxMeterSettingDialogBinding;

public class CmxMeterSettingDialog extends Dialog {
    /**
     * Called on OK with this dialog and the current count as the second argument. When null, OK
     * only dismisses.
     */
    private DialogInterface.OnClickListener clickListener;

    private int value = 0;
    CmxMeterSettingDialogBinding binding;

    public CmxMeterSettingDialog(Context context) {
        super(context);
    }
    public CmxMeterSettingDialog(Context context, String value) {
        super(context);
        // The string is parsed as a float and then cast, which truncates toward zero: "12.7"
        // becomes 12 and "-0.5" becomes 0.
        this.value = (int)Float.parseFloat(value);
    }
    public CmxMeterSettingDialog(Context context, int value) {
        super(context);
        this.value = value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.cmx_meter_setting_dialog, null, false);
        setContentView(binding.getRoot());

        binding.etValue.setCursorVisible(false);
        binding.etValue.setText(String.format("%s",value));
        binding.etValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field leaves value at its last number, so clearing the text and
                // pressing OK still reports the previous count.
                if(s.length() > 0) {
                    value = Integer.parseInt(s.toString());
                }
            }
        });

        // Each step rewrites the text, which fires the watcher above and parses the same number
        // back into value.
        binding.btnPlus.setOnClickListener(this::increment);
        binding.btnMinus.setOnClickListener(this::decrement);
        binding.btnOk.setOnClickListener(this::onOkClick);
        binding.btnCancel.setOnClickListener(this::onCancelClick);
    }

    public void setOnClickListener(DialogInterface.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void increment(View v) {
        value ++;
        showValue(value);
    }
    private void decrement(View v) {
        // the value never goes below zero
        if(value > 0) {
            value--;
            showValue(value);
        }
    }
    /**
     * Formats with %s, so 7 is shown as "7" with no padding or grouping.
     */
    private void showValue(int count) {
        binding.etValue.setText(String.format("%s",count));
    }
    private void onOkClick(View v) {
        if(clickListener != null) {
            // The count is passed in the int slot of DialogInterface.OnClickListener, which
            // usually carries a button index.
            clickListener.onClick(this, value);
        }

        dismiss();
    }
    private void onCancelClick(View v) {
        dismiss();
    }
}
