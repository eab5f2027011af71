/*
 * Typed view holder for the cmx_dialog_icon layout. It holds title and description CmxTextViews,
 * two plain View fields, a CmxRecyclerView and the included button bar as a nested
 * CmxDialogButtonBinding. Every inflate and bind entry point ends in
 * ViewDataBinding.inflateInternal or the base bind with R.layout.cmx_dialog_icon, and the short
 * forms add DataBindingUtil's default component. The protected constructor sets the fields once
 * from views the subclass has located.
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
import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.custom.recyclerview.CmxRecyclerView;

public abstract class CmxDialogIconBinding extends ViewDataBinding {
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final CmxDialogButtonBinding llButton;

  @NonNull
  public final CmxRecyclerView recyclerView;

  /**
   * rlMain is the layout's root view.
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final CmxTextView tvDesp;

  @NonNull
  public final CmxTextView tvTitle;

  /**
   * The views are positional and several share a type, so the argument order must match the
   * subclass's call exactly.
   */
  protected CmxDialogIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line1, View line2, CmxDialogButtonBinding llButton, CmxRecyclerView recyclerView,
      RelativeLayout rlMain, CmxTextView tvDesp, CmxTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.line2 = line2;
    this.llButton = llButton;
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
  public static CmxDialogIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxDialogIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The four-argument form is the one the other inflate overloads reach; root and attachToRoot
    // are handed to inflation unchanged.
    return ViewDataBinding.<CmxDialogIconBinding>inflateInternal(inflater, R.layout.cmx_dialog_icon, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CmxDialogIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmxDialogIconBinding>inflateInternal(inflater, R.layout.cmx_dialog_icon, null, false, component);
  }

  public static CmxDialogIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmxDialogIconBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a cmx_dialog_icon layout, because the binding is resolved by that
    // layout id.
    return (CmxDialogIconBinding)bind(component, view, R.layout.cmx_dialog_icon);
  }
}
