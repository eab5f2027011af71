/*
 * Builds a progress dialog with no title and a transparent window that the user cannot dismiss.
 * Its message line becomes visible once text is set through either setText overload.
 */
package com.landario.custom.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.landario.commonlibrary.R;
import com.landario.commonlibrary.databinding.ProgressDialogBinding;

public class CmxProgressDlg extends Dialog {
    private ProgressDialogBinding binding;
    private Context context;

    public CmxProgressDlg(Context context) {
        super(context);
        // requestWindowFeature has to run before setContentView, so the constructor calls it
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.progress_dialog, null, false);
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Kept so the resource-id overload of setText can resolve strings.
        this.context = context;

        // Neither the back key nor a touch outside closes it, so the owner has to call dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setText(String text) {
        if(binding.tvProgress != null) {
            // Setting text also forces the message view visible.
            binding.tvProgress.setVisibility(View.VISIBLE);
            binding.tvProgress.setText(text);
        }
    }

    public void setText(int resId) {
        if(binding.tvProgress != null) {
            binding.tvProgress.setVisibility(View.VISIBLE);
            binding.tvProgress.setText(context.getString(resId));
        }
    }
}
