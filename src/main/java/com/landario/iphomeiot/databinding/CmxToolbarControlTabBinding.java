/*
 * Gives callers typed handles to the toolbar, title label and two icon views of
 * cmx_toolbar_control_tab, and creates the binding either by inflating that layout or by attaching
 * to a tree already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.cmx_toolbar_control_tab, and every bind overload
 * ends in the library's bind with the same layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

/**
 * Binding for cmx_toolbar_control_tab, a toolbar with a title, an add device and an edit icon.
 */
public abstract class CmxToolbarControlTabBinding extends ViewDataBinding {
  /**
   * The four view fields are final and set once in the constructor from views the subclass has
   * already found, so they can be read as soon as inflate or bind returns.
   */
  @NonNull
  public final AppCompatImageView ivAddDevice;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CmxTextView tvTitle;

  protected CmxToolbarControlTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAddDevice, AppCompatImageView ivEdit, Toolbar toolbar, CmxTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddDevice = ivAddDevice;
    this.ivEdit = ivEdit;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CmxToolbarControlTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated tree, and attachToRoot true also adds the tree
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxToolbarControlTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmxToolbarControlTabBinding>inflateInternal(inflater, R.layout.cmx_toolbar_control_tab, root, attachToRoot, component);
  }

  @NonNull
  public static CmxToolbarControlTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxToolbarControlTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is attached nowhere, and the caller must add
    // it to a hierarchy.
    return ViewDataBinding.<CmxToolbarControlTabBinding>inflateInternal(inflater, R.layout.cmx_toolbar_control_tab, null, false, component);
  }

  @NonNull
  public static CmxToolbarControlTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxToolbarControlTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's binding for this layout id is cast down to this type.
    return (CmxToolbarControlTabBinding)bind(component, view, R.layout.cmx_toolbar_control_tab);
  }
}
