/*
 * Gives typed access to the cmx_dialog_edit layout. It holds a title, two message rows each with a
 * label, a TextInputLayout and an edit field, two divider views, and an included button bar kept
 * as its own CmxDialogButtonBinding. The constructor stores the located views and registers the
 * button bar as a contained binding. The static inflate overloads all reach inflateInternal with
 * R.layout.cmx_dialog_edit, and bind attaches to a view already inflated from that layout.
 */
package com.landario.ipiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxEditText;
import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.ipiot.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CmxDialogEditBinding extends ViewDataBinding {
  @NonNull
  public final CmxEditText etBottom;

  @NonNull
  public final CmxEditText etTop;

  /**
   * Binding of the included cmx_dialog_button layout; its cancel and OK buttons are reached
   * through it.
   */
  @NonNull
  public final CmxDialogButtonBinding includeButton;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llMessageBottom;

  @NonNull
  public final LinearLayout llMessageTop;

  @NonNull
  public final TextInputLayout tilBottom;

  @NonNull
  public final TextInputLayout tilTop;

  @NonNull
  public final CmxTextView tvMessageBottom;

  @NonNull
  public final CmxTextView tvMessageTop;

  @NonNull
  public final CmxTextView tvTitle;

  protected CmxDialogEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxEditText etBottom, CmxEditText etTop, CmxDialogButtonBinding includeButton, View line1,
      View line2, LinearLayout llMessageBottom, LinearLayout llMessageTop, TextInputLayout tilBottom,
      TextInputLayout tilTop, CmxTextView tvMessageBottom, CmxTextView tvMessageTop,
      CmxTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBottom = etBottom;
    this.etTop = etTop;
    this.includeButton = includeButton;
    // Registers the button bar as a child binding so its rebind requests are routed through this
    // binding. It must come after the field is assigned, because it is passed the field.
    setContainedBinding(this.includeButton);
    this.line1 = line1;
    this.line2 = line2;
    this.llMessageBottom = llMessageBottom;
    this.llMessageTop = llMessageTop;
    this.tilBottom = tilBottom;
    this.tilTop = tilTop;
    this.tvMessageBottom = tvMessageBottom;
    this.tvMessageTop = tvMessageTop;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CmxDialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component keeps any app-wide binding component in effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmxDialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmxDialogEditBinding>inflateInternal(inflater, R.layout.cmx_dialog_edit, root, attachToRoot, component);
  }

  @NonNull
  public static CmxDialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmxDialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root itself.
    return ViewDataBinding.<CmxDialogEditBinding>inflateInternal(inflater, R.layout.cmx_dialog_edit, null, false, component);
  }

  public static CmxDialogEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmxDialogEditBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already tagged on view, otherwise maps the view as cmx_dialog_edit.
    return (CmxDialogEditBinding)bind(component, view, R.layout.cmx_dialog_edit);
  }
}
