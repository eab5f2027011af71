package com.landario.custom.app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.landario.commonlibrary.R;
import com.landario.commonlibrary.databinding.CmxDialogBinding;

/**
 * Builder-style dialog over the cmx_dialog layout. Every setter returns this so calls can be
 * chained before show(). The button, subtitle and checkbox setters also make their views visible.
 */
public class CmxDialog extends AppCompatDialog {
   private CmxDialogBinding binding;
   private OnOkClickListener okListener;
   private OnCancelClickListener cancelListener;
   private OnCheckClickListener checkListener;

   public CmxDialog(Context context) {
      super(context);

      // Must run before setContentView, because requesting a window feature after content is added
      // throws.
      requestWindowFeature(Window.FEATURE_NO_TITLE);

      binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.cmx_dialog, null, false);

      setContentView(binding.getRoot());

      binding.btnOk.setOnClickListener(this::onOkClicked);
      binding.btnCancel.setOnClickListener(this::onCancelClicked);
   }

   /**
    * The listener runs while the dialog is still showing, then the dialog is always dismissed.
    * With no listener, OK just closes it.
    */
   private void onOkClicked(View v) {
      if (okListener != null) {
         okListener.onOkClick(CmxDialog.this);
      }
      dismiss();
   }

   private void onCancelClicked(View v) {
      if (cancelListener != null) {
         cancelListener.onCancelClick(CmxDialog.this);
      }
      dismiss();
   }

   /**
    * Reports the box's state after the click, so true means it is now checked.
    */
   private void onCheckClicked(View v) {
      if(checkListener!=null){
         checkListener.onClick(binding.cbCheck.isChecked());
      }
   }

   /**
    * Cancel 버튼 설정
    */
   public CmxDialog setCancelButton(OnCancelClickListener listener) {
      // A null listener is allowed; the button then only dismisses.
      binding.btnCancel.setVisibility(View.VISIBLE);
      this.cancelListener = listener;
      return this;
   }

   /**
    * Cancelable 설정
    */
   public CmxDialog setCancelableEx(boolean cancelable) {
      // Wraps the void superclass setter so it can be chained.
      super.setCancelable(cancelable);
      return this;
   }

   /**
    * 바깥영역 터치시 닫기 가능 설정
    */
   public CmxDialog setCanceledOnTouchOutsideEx(boolean cancel) {
      // Passing true also makes the dialog cancelable.
      super.setCanceledOnTouchOutside(cancel);
      return this;
   }

   /**
    * CheckBox 설정
    */
   public CmxDialog setCheckBox(String msg, OnCheckClickListener listener){
      binding.llCheck.setVisibility(View.VISIBLE);
      binding.tvCheckDesp.setText(msg);
      checkListener=listener;

      // The checkbox click listener is attached only here, so clicks before this call are not
      // reported.
      binding.cbCheck.setOnClickListener(this::onCheckClicked);

      return this;
   }

   /**
    * Message String 설정
    */
   public CmxDialog setMessage(int resId) {
      binding.tvMessage.setText(resId);
      return this;
   }


   /**
    * Message 색깔 설정
    */
   public CmxDialog setMessageColor(int color) {
      binding.tvMessage.setTextColor(color);
      return this;
   }

   /**
    * Message 내부 내용이 길 경우 스크롤이 되도록 설정
    * @param height 스크롤 되도록 할 메세지 영역 높이. 픽셀단위로 입력
    * @param gravity 메세지 정렬 위치. (ex, Gravity.RIGHT | Gravity.CENTER_VERTICAL)
    */
   public CmxDialog setMessageScroll(int height, int gravity) {
      // The height is in pixels and fixed. The movement method lets longer text scroll inside that
      // height instead of growing the dialog.
      binding.tvMessage.setHeight(height);
      binding.tvMessage.setMovementMethod(new ScrollingMovementMethod());
      binding.tvMessage.setGravity(gravity);
      return this;
   }

   /**
    * OK 버튼 설정
    */
   public CmxDialog setOkButton(OnOkClickListener listener) {
      binding.btnOk.setVisibility(View.VISIBLE);
      this.okListener = listener;
      return this;
   }

   /**
    * SubTitle Text 설정
    */
   public CmxDialog setSubTitle(int resId) {
      binding.tvSubTitle.setVisibility(View.VISIBLE);
      binding.tvSubTitle.setText(resId);
      return this;
   }

   /**
    * CancelButton Text 설정
    */
   public CmxDialog setTextCancelBtn(String text) {
      binding.btnCancel.setText(text);
      return this;
   }

   /**
    * OkButton Text 설정
    */
   public CmxDialog setTextOkBtn(String text) {
      binding.btnOk.setText(text);
      return this;
   }

   /**
    * Dialog Title Text 설정
    */
   public CmxDialog setTitle(String text) {
      // String arguments resolve to this overload, which fills the layout's title view rather than
      // calling the inherited setTitle(CharSequence).
      binding.tvTitle.setText(text);
      return this;
   }

   /**
    * Message String 설정
    */
   public CmxDialog setMessage(String text) {
      binding.tvMessage.setText(text);
      return this;
   }

   /**
    * CancelButton Text 설정
    */
   public CmxDialog setTextCancelBtn(int resId) {
      binding.btnCancel.setText(resId);
      return this;
   }

   /**
    * OkButton Text 설정
    */
   public CmxDialog setTextOkBtn(int resId) {
      binding.btnOk.setText(resId);
      return this;
   }

   /**
    * Cancel 버튼 listener 설정
    * @param okText 버튼 text
    * @param listener click listener
    */
   public CmxDialog setCancelButton(String okText, OnCancelClickListener listener) {
      // Sets the cancel button's label first, then shows the button with the listener.
      setTextCancelBtn(okText);
      setCancelButton(listener);
      return this;
   }

   /**
    * Ok 버튼 listener 설정
    * @param okText 버튼 text
    * @param listener click listener
    */
   public CmxDialog setOkButton(String okText, OnOkClickListener listener) {
      setTextOkBtn(okText);
      setOkButton(listener);
      return this;
   }

   public CmxDialog setSubTitle(CharSequence text) {
      binding.tvSubTitle.setVisibility(View.VISIBLE);
      binding.tvSubTitle.setText(text);
      return this;
   }

   /**
    * Cancel 버튼 listener 설정
    * @param okText 버튼 text
    * @param listener click listener
    */
   public CmxDialog setCancelButton(int okText, OnCancelClickListener listener) {
      setTextCancelBtn(okText);
      setCancelButton(listener);
      return this;
   }

   /**
    * Ok 버튼 listener 설정
    * @param okText 버튼 text
    * @param listener click listener
    */
   public CmxDialog setOkButton(int okText, OnOkClickListener listener) {
      setTextOkBtn(okText);
      setOkButton(listener);
      return this;
   }

   public interface OnOkClickListener {
      void onOkClick(DialogInterface dialog);
   }

   public interface OnCancelClickListener {
      void onCancelClick(DialogInterface dialog);
   }

   public interface OnCheckClickListener{
      void onClick(boolean b);
   }
}
