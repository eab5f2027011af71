/*
 * Typed view holder for the cmx_dialog_edit layout: it exposes each view of that layout as a final
 * field, and the included button bar appears as a nested CmxDialogButtonBinding rather than a
 * plain view. The static inflate methods inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view that already holds the layout.
 * The shorter overloads only fill in DataBindingUtil's default component and delegate to the
 * longer ones. A concrete subclass passes the views to the protected constructor, which stores
 * them once, so every field stays fixed for the life of the binding.
 */
package com.landario.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.commonlibrary.R;
import com.landario.custom.appcompat.widget.CmxEditText;
import com.landario.custom.appcompat.widget.CmxTextView;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CmxDialogEditBinding extends ViewDataBinding {
  @NonNull
  public final CmxEditText etBottom;

  @NonNull
  public final CmxEditText etTop;

  /**
   * Binding of the included button layout, not a view; it has its own lifecycle owner and
   * pending-binding state, which the subclass forwards to.
   */
  @NonNull
  public final CmxDialogButtonBinding includeButton;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llMessageBottom;

  @NonNull
  public final LinearLayout llMessageTop;

  @NonNull
  public final TextInputLayout tilBottom;

  @NonNull
  public final TextInputLayout tilTop;

  @NonNull
  public final CmxTextView tvInfo;

  @NonNull
  public final CmxTextView tvMessageBottom;

  @NonNull
  public final CmxTextView tvMessageTop;

  @NonNull
  public final CmxTextView tvTitle;

  @NonNull
  public final CmxTextView tvTopDesp;

  /**
   * Takes views the caller has already looked up and assigns them by position; _localFieldCount
   * goes to the base class so it can size its table of observed fields.
   */
  protected CmxDialogEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxEditText etBottom, CmxEditText etTop, CmxDialogButtonBinding includeButton, View line1,
      View line2, RelativeLayout llMain, LinearLayout llMessageBottom,
      LinearLayout llMessageTop, TextInputLayout tilBottom, TextInputLayout tilTop,
      CmxTextView tvInfo, CmxTextView tvMessageBottom, CmxTextView tvMessageTop,
      CmxTextView tvTitle, CmxTextView tvTopDesp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBottom = etBottom;
    this.etTop = etTop;
    this.includeButton = includeButton;
    this.line1 = line1;
    this.line2 = line2;
    this.llMain = llMain;
    this.llMessageBottom = llMessageBottom;
    this.llMessageTop = llMessageTop;
    this.tilBottom = tilBottom;
    this.tilTop = tilTop;
    this.tvInfo = tvInfo;
    this.tvMessageBottom = tvMessageBottom;
    this.tvMessageTop = tvMessageTop;
    this.tvTitle = tvTitle;
    this.tvTopDesp = tvTopDesp;
  }

  @NonNull
  public static CmxDialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CmxDialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxDialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the next method; with attachToRoot true the inflated
    // layout is added to root, and a null root leaves it without parent layout params.
    return ViewDataBinding.<CmxDialogEditBinding>inflateInternal(inflater, R.layout.cmx_dialog_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CmxDialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmxDialogEditBinding>inflateInternal(inflater, R.layout.cmx_dialog_edit, null, false, component);
  }

  public static CmxDialogEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmxDialogEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved by the layout id cmx_dialog_edit, so view must be the root of that
    // layout.
    return (CmxDialogEditBinding)bind(component, view, R.layout.cmx_dialog_edit);
  }
}
