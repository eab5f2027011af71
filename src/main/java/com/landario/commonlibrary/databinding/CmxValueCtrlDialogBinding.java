/*
 * Exposes the twelve views of the cmx_value_ctrl_dialog layout as final fields: cancel, minus, OK
 * and plus buttons, three divider views, two RelativeLayouts, and title, value and
 * value-description text views. Static factories either inflate that layout or bind a view already
 * inflated from it. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads, which delegate to ViewDataBinding. The protected
 * constructor is the only place the fields are set, and the concrete subclass calls it with views
 * in parameter order.
 */
package com.landario.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.commonlibrary.R;
import com.landario.custom.appcompat.widget.CmxButton;
import com.landario.custom.appcompat.widget.CmxTextView;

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
   * Twelve positional arguments, several of the same type. line1, line2 and lineValue are all
   * View, so a reordering at the call site would compile silently but swap the dividers.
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
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmxValueCtrlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.cmx_value_ctrl_dialog. With attachToRoot false, root only provides layout
    // parameters.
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
    // Detached inflation: the caller must add getRoot() to its window or container.
    return ViewDataBinding.<CmxValueCtrlDialogBinding>inflateInternal(inflater, R.layout.cmx_value_ctrl_dialog, null, false, component);
  }

  public static CmxValueCtrlDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmxValueCtrlDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for the root view of a cmx_value_ctrl_dialog inflation.
    return (CmxValueCtrlDialogBinding)bind(component, view, R.layout.cmx_value_ctrl_dialog);
  }
}
