/*
 * Gives callers typed handles to the toolbar, title, subtitle and settings icon of
 * cmx_toolbar_home_tab, and creates the binding either by inflating that layout or by attaching to
 * a tree already inflated from it. All inflate overloads end in ViewDataBinding.inflateInternal
 * and all bind overloads in the library's bind, both with R.layout.cmx_toolbar_home_tab. Where no
 * component is given, DataBindingUtil.getDefaultComponent() is passed.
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
 * Binding for cmx_toolbar_home_tab, a toolbar with a title, a subtitle and a settings icon.
 */
public abstract class CmxToolbarHomeTabBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned only in the constructor from views the subclass has
   * already located. They are valid as soon as inflate or bind returns.
   */
  @NonNull
  public final Toolbar cmxToolbar;

  @NonNull
  public final AppCompatImageView ivMainSetting;

  @NonNull
  public final CmxTextView toolbarTitle;

  @NonNull
  public final CmxTextView toolbarTitleSub;

  protected CmxToolbarHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar cmxToolbar, AppCompatImageView ivMainSetting, CmxTextView toolbarTitle, CmxTextView toolbarTitleSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmxToolbar = cmxToolbar;
    this.ivMainSetting = ivMainSetting;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitleSub = toolbarTitleSub;
  }

  @NonNull
  public static CmxToolbarHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params, and attachToRoot true also adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxToolbarHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the caller's component instead of the default one; otherwise it is the same path as the
    // three-argument overload.
    return ViewDataBinding.<CmxToolbarHomeTabBinding>inflateInternal(inflater, R.layout.cmx_toolbar_home_tab, root, attachToRoot, component);
  }

  @NonNull
  public static CmxToolbarHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxToolbarHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root in
    // a hierarchy.
    return ViewDataBinding.<CmxToolbarHomeTabBinding>inflateInternal(inflater, R.layout.cmx_toolbar_home_tab, null, false, component);
  }

  @NonNull
  public static CmxToolbarHomeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxToolbarHomeTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for this layout id down to this type.
    return (CmxToolbarHomeTabBinding)bind(component, view, R.layout.cmx_toolbar_home_tab);
  }
}
