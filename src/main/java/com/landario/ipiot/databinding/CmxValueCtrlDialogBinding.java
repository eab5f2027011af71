/*
 * Gives typed access to the cmx_value_ctrl_dialog layout. It holds a title, a value text with its
 * description, minus and plus buttons, cancel and OK buttons, three divider views and two
 * RelativeLayout containers. There is no included binding, so the cancel and OK buttons are plain
 * fields here. The static inflate overloads all end in inflateInternal with
 * R.layout.cmx_value_ctrl_dialog, and the ones without a component use DataBindingUtil's default.
 * bind attaches to a view already inflated from that layout.
 */
package com.landario.ipiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxButton;
import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.ipiot.R;

public abstract class CmxValueCtrlDialogBinding extends ViewDataBinding {
  @NonNull
  public final CmxButton btnCancel;

  @NonNull
  public final CmxButton btnMinus;

  @NonNull
  public final CmxButton btnOk;

  @NonNull
  public final CmxButton btnPlus;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View lineValue;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final CmxTextView tvTitle;

  @NonNull
  public final CmxTextView tvValue;

  @NonNull
  public final CmxTextView tvValueDesp;

  /**
   * Takes each located view as a parameter in alphabetical order; the caller supplies the local
   * field count.
   */
  protected CmxValueCtrlDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxButton btnCancel, CmxButton btnMinus, CmxButton btnOk, CmxButton btnPlus, View line1,
      View line2, View lineValue, RelativeLayout rlContent, RelativeLayout rlMain,
      CmxTextView tvTitle, CmxTextView tvValue, CmxTextView tvValueDesp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnMinus = btnMinus;
    this.btnOk = btnOk;
    this.btnPlus = btnPlus;
    this.line1 = line1;
    this.line2 = line2;
    this.lineValue = lineValue;
    this.rlContent = rlContent;
    this.rlMain = rlMain;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.tvValueDesp = tvValueDesp;
  }

  @NonNull
  public static CmxValueCtrlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmxValueCtrlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmxValueCtrlDialogBinding>inflateInternal(inflater, R.layout.cmx_value_ctrl_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CmxValueCtrlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmxValueCtrlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the returned root.
    return ViewDataBinding.<CmxValueCtrlDialogBinding>inflateInternal(inflater, R.layout.cmx_value_ctrl_dialog, null, false, component);
  }

  public static CmxValueCtrlDialogBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmxValueCtrlDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tagged on view, or maps one for cmx_value_ctrl_dialog; the cast
    // assumes view came from that layout.
    return (CmxValueCtrlDialogBinding)bind(component, view, R.layout.cmx_value_ctrl_dialog);
  }
}
