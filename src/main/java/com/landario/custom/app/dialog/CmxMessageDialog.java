/*
 * Shows a no-title message dialog from the shared dialog layout, with a transparent window
 * background, a title, a message and an optional subtitle. The OK button reports to a click
 * listener and the Cancel button to a dismiss listener. Each listener is stored through its own
 * void setter, and both buttons then dismiss the dialog.
 */
package com.landario.custom.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.landario.commonlibrary.R;
import com.landario.commonlibrary.databinding.CmxDialogBinding;

public class CmxMessageDialog extends Dialog {
	private CmxDialogBinding binding;
	private DialogInterface.OnClickListener clickListener;
	private DialogInterface.OnDismissListener dismissListener;

	public CmxMessageDialog(Context context) {
		super(context);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Removes the default window background, so only what the inflated layout draws is
		// visible.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cmx_dialog, null, false);

		setContentView(binding.getRoot());

		binding.btnOk.setOnClickListener(this::onOkClicked);
		binding.btnCancel.setOnClickListener(this::onCancelClicked);
	}

	private void onOkClicked(View v) {
		if (clickListener != null) {
			// The which argument passed to the listener is always 0 here.
			clickListener.onClick(CmxMessageDialog.this, 0);
		}
		dismiss();
	}

	private void onCancelClicked(View v) {
		// This listener is called only from the Cancel button. It is kept in a field, not
		// registered with setOnDismissListener, so a back press or any other dismissal never
		// reaches it.
		if(dismissListener != null) {
			dismissListener.onDismiss(CmxMessageDialog.this);
		}
		dismiss();
	}

	public void onClickListener(DialogInterface.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void onDissmissListener(DialogInterface.OnDismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	public CmxMessageDialog setTitle(String text) {
		binding.tvTitle.setText(text);
		return this;
	}

	public CmxMessageDialog setMessage(String message) {
		binding.tvMessage.setText(message);
		return this;
	}

	public CmxMessageDialog setSubTitle(String message) {
		binding.tvSubTitle.setVisibility(View.VISIBLE);
		binding.tvSubTitle.setText(message);
		return this;
	}

	public CmxMessageDialog setMessage(int resId) {
		binding.tvMessage.setText(resId);
		return this;
	}

	public CmxMessageDialog setSubTitle(int resId) {
		binding.tvSubTitle.setVisibility(View.VISIBLE);
		binding.tvSubTitle.setText(resId);
		return this;
	}
}
