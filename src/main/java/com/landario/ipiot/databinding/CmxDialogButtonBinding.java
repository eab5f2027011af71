/*
 * Exposes the cancel and OK buttons of the cmx_dialog_button layout as typed fields and offers
 * static factories that inflate or bind that layout. Every inflate overload ends in
 * inflateInternal with R.layout.cmx_dialog_button, and the overloads without a component pass
 * DataBindingUtil's default one. bind works on a view already inflated from that layout.
 */
package com.landario.ipiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxButton;
import com.landario.ipiot.R;

public abstract class CmxDialogButtonBinding extends ViewDataBinding {
  @NonNull
  public final CmxButton btnCancel;

  @NonNull
  public final CmxButton btnOk;

  /**
   * The caller supplies the local field count, and the two buttons arrive as already located
   * views.
   */
  protected CmxDialogButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxButton btnCancel, CmxButton btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @NonNull
  public static CmxDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmxDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmxDialogButtonBinding>inflateInternal(inflater, R.layout.cmx_dialog_button, root, attachToRoot, component);
  }

  @NonNull
  public static CmxDialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmxDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root itself.
    return ViewDataBinding.<CmxDialogButtonBinding>inflateInternal(inflater, R.layout.cmx_dialog_button, null, false, component);
  }

  public static CmxDialogButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmxDialogButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding already tagged on view, or maps a new one; the cast assumes view came from
    // cmx_dialog_button.
    return (CmxDialogButtonBinding)bind(component, view, R.layout.cmx_dialog_button);
  }
}
