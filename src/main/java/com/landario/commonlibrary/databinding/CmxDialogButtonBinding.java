/*
 * Exposes the cancel and OK buttons of the cmx_dialog_button layout as final fields. Its static
 * inflate and bind entry points resolve to the concrete subclass through ViewDataBinding and the
 * mapper.
 */
package com.landario.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.commonlibrary.R;
import com.landario.custom.appcompat.widget.CmxButton;

/**
 * Abstract; get instances through inflate or bind.
 */
public abstract class CmxDialogButtonBinding extends ViewDataBinding {
  @NonNull
  public final CmxButton btnCancel;

  @NonNull
  public final CmxButton btnOk;

  /**
   * The subclass supplies the two buttons from its bindings array and passes 0 observed fields.
   */
  protected CmxDialogButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxButton btnCancel, CmxButton btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  /**
   * Inflates with the default component into root; the view joins root only if attachToRoot is
   * true.
   */
  @NonNull
  public static CmxDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmxDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmxDialogButtonBinding>inflateInternal(inflater, R.layout.cmx_dialog_button, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached to any view group.
   */
  @NonNull
  public static CmxDialogButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmxDialogButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmxDialogButtonBinding>inflateInternal(inflater, R.layout.cmx_dialog_button, null, false, component);
  }

  /**
   * Fails in the mapper unless the view carries the cmx_dialog_button tag.
   */
  public static CmxDialogButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmxDialogButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (CmxDialogButtonBinding)bind(component, view, R.layout.cmx_dialog_button);
  }
}
