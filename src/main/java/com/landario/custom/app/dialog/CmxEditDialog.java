/*
 * Builds a no-title dialog with two text-entry fields, one above the other, plus title, message,
 * info and description labels, and OK/Cancel buttons inside an included button layout. Callers set
 * it up with setters before showing it. Most setters return the dialog so they can be chained. The
 * setters make labels visible and store listeners in fields. When OK is pressed, the current text
 * of the fields is read and handed to whichever OK listeners were registered, and then the dialog
 * closes itself. Cancel notifies its listener and closes the dialog in the same way.
 */
package com.landario.custom.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.landario.commonlibrary.R;
import com.landario.commonlibrary.databinding.CmxDialogEditBinding;
import com.landario.custom.appcompat.widget.CmxEditText;

public class CmxEditDialog extends Dialog {
	private CmxDialogEditBinding binding;
	/**
	 * Two separate OK listener slots are kept. Each setOkButton overload fills one slot and never
	 * clears the other, so both can be set at the same time.
	 */
	private OnOkClickListener1line okListener1line;
	private OnOkClickListener2line okListener2line;
	private OnCancelClickListener cancelListener;

	public CmxEditDialog(Context context) {
		super(context);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cmx_dialog_edit, null, false);

		setContentView(binding.getRoot());

		binding.includeButton.btnOk.setOnClickListener(this::onOkClicked);
		binding.includeButton.btnCancel.setOnClickListener(this::onCancelClicked);
	}

	/**
	 * Both slots are checked on their own. If both were registered, the one-line listener gets the
	 * top text first, then the two-line listener gets the top and bottom text. Text is read at
	 * click time, so edits made after setup are included. The dialog is dismissed whether or not a
	 * listener ran.
	 */
	private void onOkClicked(View v) {
		if (okListener1line != null) {
			okListener1line.onOkClick(CmxEditDialog.this, binding.etTop.getText().toString());
		}

		if (okListener2line != null) {
			okListener2line.onOkClick(CmxEditDialog.this, binding.etTop.getText().toString(),binding.etBottom.getText().toString());
		}
		dismiss();
	}

	private void onCancelClicked(View v) {
		if (cancelListener != null) {
			cancelListener.onCancelClick(CmxEditDialog.this);
		}
		dismiss();
	}

	public interface OnOkClickListener {
		void onOkClick(DialogInterface dialog);
	}

	public interface OnOkClickListener1line {
		void onOkClick(DialogInterface dialog, String str);
	}

	public interface OnOkClickListener2line {
		void onOkClick(DialogInterface dialog, String topText,String bottomText);
	}

	public interface OnCancelClickListener {
		void onCancelClick(DialogInterface dialog);
	}

	/**
	 * Gives callers direct access to the field, for example to add watchers or read its text
	 * before OK is pressed.
	 */
	public CmxEditText getBottomEditText() {
		return binding.etBottom;
	}

	public CmxEditText getTopEditText() {
		return binding.etTop;
	}

	public CmxEditDialog setTitle(String title) {
		binding.tvTitle.setText(title);
		return this;
	}

	public CmxEditDialog setTopMessage(int resId) {
		binding.llMessageTop.setVisibility(View.VISIBLE);
		binding.tvMessageTop.setText(resId);
		return this;
	}

	public CmxEditDialog setTopMessage(String msg) {
		binding.llMessageTop.setVisibility(View.VISIBLE);
		binding.tvMessageTop.setText(msg);
		return this;
	}

	public CmxEditDialog setBottomMessage(int resId) {
		binding.llMessageBottom.setVisibility(View.VISIBLE);
		binding.tvMessageBottom.setText(resId);
		return this;
	}

	public CmxEditDialog setBottomMessage(String msg) {
		binding.llMessageBottom.setVisibility(View.VISIBLE);
		binding.tvMessageBottom.setText(msg);
		return this;
	}

	/**
	 * msg must be non-null, because its length places the cursor at the end of the new text. For
	 * example, "abc" puts the cursor at index 3.
	 */
	public CmxEditDialog setTopContentMessage(String msg) {
		binding.etTop.setText(msg);
		binding.etTop.setSelection(msg.length());
		return this;
	}

	public CmxEditDialog setBottomContentMessage(String msg) {
		binding.etBottom.setText(msg);
		binding.etBottom.setSelection(msg.length());
		return this;
	}

	/**
	 * setFilters replaces the field's whole filter array. Any filter set earlier, in the layout or
	 * in code, is dropped and only this length cap remains.
	 */
	public CmxEditDialog setTopLengthFilters(int length) {
		InputFilter[] filters = new InputFilter[]{
				new InputFilter.LengthFilter(length)
		};
		binding.etTop.setFilters(filters);
		return this;
	}

	public CmxEditDialog setBottomLengthFilters(int length) {
		InputFilter[] filters = new InputFilter[]{
				new InputFilter.LengthFilter(length)
		};
		binding.etBottom.setFilters(filters);
		return this;
	}

	public CmxEditDialog setTopInputType(int type) {
		binding.etTop.setInputType(type);
		return this;
	}

	public CmxEditDialog setBottomInputType(int type) {
		binding.etBottom.setInputType(type);
		return this;
	}

	public CmxEditDialog setOkButton(OnOkClickListener1line listener) {
		binding.includeButton.btnOk.setVisibility(View.VISIBLE);
		this.okListener1line = listener;
		return this;
	}

	public CmxEditDialog setOkButton(OnOkClickListener2line listener) {
		binding.includeButton.btnOk.setVisibility(View.VISIBLE);
		this.okListener2line = listener;
		return this;
	}

	public CmxEditDialog setCancelButton(OnCancelClickListener listener) {
		binding.includeButton.btnCancel.setVisibility(View.VISIBLE);
		this.cancelListener = listener;
		return this;
	}

	/**
	 * Sets the button label, then makes the button visible and stores the listener through the
	 * single-argument overload.
	 */
	public CmxEditDialog setCancelButton(String okText, OnCancelClickListener listener) {
		setTextCancelBtn(okText);
		setCancelButton(listener);
		return this;
	}

	public CmxEditDialog setInfoText(String line) {
		binding.tvInfo.setVisibility(View.VISIBLE);
		binding.tvInfo.setText(line);
		return this;
	}

	/**
	 * This also makes the info label visible. Calling it without setInfoText shows whatever text
	 * the layout already gives the label.
	 */
	public CmxEditDialog setInfoTextColor(int color) {
		binding.tvInfo.setVisibility(View.VISIBLE);
		binding.tvInfo.setTextColor(color);
		return this;
	}

	public CmxEditDialog setEnabledOkButton(boolean enabled) {
		binding.includeButton.btnOk.setEnabled(enabled);
		return this;
	}

	public CmxEditDialog setTopDesp(String topDesp) {
		binding.tvTopDesp.setVisibility(View.VISIBLE);
		binding.tvTopDesp.setText(topDesp);
		return this;
	}

	/**
	 * These text setters return void, unlike most other setters, so they cannot be part of a
	 * setter chain.
	 */
	public void setTextCancelBtn(String _str) {
		binding.includeButton.btnCancel.setText(_str);
	}

	public void setTextOkBtn(String _str) {
		binding.includeButton.btnOk.setText(_str);
	}

	public void setTextCancelBtn(int resId) {
		binding.includeButton.btnCancel.setText(resId);
	}

	public void setTextOkBtn(int resId) {
		binding.includeButton.btnOk.setText(resId);
	}
}
