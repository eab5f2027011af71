/*
 * Gives typed access to the cmx_dialog_icon layout. It holds a title, a recycler view, a
 * description, two divider views, the main RelativeLayout, and an included button bar kept as a
 * CmxDialogButtonBinding named llButton. The constructor stores these and registers the button bar
 * as a contained binding. The inflate overloads all call inflateInternal with
 * R.layout.cmx_dialog_icon, and bind attaches to a view already built from that layout.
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

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.ipiot.R;

public abstract class CmxDialogIconBinding extends ViewDataBinding {
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Binding of the included cmx_dialog_button layout; its cancel and OK buttons are reached
   * through it.
   */
  @NonNull
  public final CmxDialogButtonBinding llButton;

  @NonNull
  public final CmxRecyclerView recyclerView;

  /**
   * CmxDialogIconBindingImpl fills this with the layout's root view.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final CmxTextView tvDesp;

  @NonNull
  public final CmxTextView tvTitle;

  protected CmxDialogIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line1, View line2, CmxDialogButtonBinding llButton, CmxRecyclerView recyclerView,
      RelativeLayout rlMain, CmxTextView tvDesp, CmxTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.line2 = line2;
    this.llButton = llButton;
    // Registering the include makes its rebind requests go through this binding.
    setContainedBinding(this.llButton);
    this.recyclerView = recyclerView;
    this.rlMain = rlMain;
    this.tvDesp = tvDesp;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CmxDialogIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmxDialogIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmxDialogIconBinding>inflateInternal(inflater, R.layout.cmx_dialog_icon, root, attachToRoot, component);
  }

  @NonNull
  public static CmxDialogIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmxDialogIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller attaches the returned root.
    return ViewDataBinding.<CmxDialogIconBinding>inflateInternal(inflater, R.layout.cmx_dialog_icon, null, false, component);
  }

  public static CmxDialogIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmxDialogIconBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns an existing binding tagged on view, or maps a new one for cmx_dialog_icon.
    return (CmxDialogIconBinding)bind(component, view, R.layout.cmx_dialog_icon);
  }
}
