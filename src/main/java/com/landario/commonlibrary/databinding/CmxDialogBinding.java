/*
 * Exposes the eleven views of the cmx_dialog layout as final fields: the title, subtitle, message,
 * check box row, divider lines and two buttons. Static inflate and bind entry points are also
 * provided. Each entry point reaches the cmx_dialog layout id through ViewDataBinding, which
 * builds the concrete subclass through the mapper.
 */
package com.landario.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.commonlibrary.R;
import com.landario.custom.appcompat.widget.CmxButton;
import com.landario.custom.appcompat.widget.CmxTextView;

/**
 * The root RelativeLayout is not exposed here; only views with ids become fields.
 */
public abstract class CmxDialogBinding extends ViewDataBinding {
  @NonNull
  public final CmxButton btnCancel;

  @NonNull
  public final CmxButton btnOk;

  @NonNull
  public final AppCompatCheckBox cbCheck;

  /**
   * line1 and line2 are typed as plain View, so only View methods apply to them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final CmxTextView tvCheckDesp;

  @NonNull
  public final CmxTextView tvMessage;

  @NonNull
  public final CmxTextView tvSubTitle;

  @NonNull
  public final CmxTextView tvTitle;

  /**
   * Parameters follow field order and are stored as given; the subclass passes 0 observed fields.
   */
  protected CmxDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxButton btnCancel, CmxButton btnOk, AppCompatCheckBox cbCheck, View line1, View line2,
      LinearLayout llCheck, LinearLayout llMessage, CmxTextView tvCheckDesp, CmxTextView tvMessage,
      CmxTextView tvSubTitle, CmxTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.cbCheck = cbCheck;
    this.line1 = line1;
    this.line2 = line2;
    this.llCheck = llCheck;
    this.llMessage = llMessage;
    this.tvCheckDesp = tvCheckDesp;
    this.tvMessage = tvMessage;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default component and inflates cmx_dialog into root, attaching only when attachToRoot
   * is true.
   */
  @NonNull
  public static CmxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmxDialogBinding>inflateInternal(inflater, R.layout.cmx_dialog, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the returned root is detached.
   */
  @NonNull
  public static CmxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmxDialogBinding>inflateInternal(inflater, R.layout.cmx_dialog, null, false, component);
  }

  /**
   * The view must be an inflated cmx_dialog root with its layout tag. Otherwise the mapper throws
   * IllegalArgumentException, or RuntimeException if the tag is missing.
   */
  public static CmxDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmxDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (CmxDialogBinding)bind(component, view, R.layout.cmx_dialog);
  }
}
