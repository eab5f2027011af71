/*
 * Exposes the views of the cmx_account_toolbar layout as final fields and offers static ways to
 * inflate that layout or bind a root that is already inflated. Every inflate and bind path ends in
 * ViewDataBinding, which hands the view to the registered mapper to build the concrete binding.
 */
package com.landario.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.commonlibrary.R;
import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.custom.widget.CmxRoundIcon;

/**
 * Abstract; instances come from the inflate and bind methods, which yield the concrete subclass.
 */
public abstract class CmxAccountToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar cmxToolbar;

  @NonNull
  public final CmxRoundIcon flIcon;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final CmxTextView tvBottom;

  @NonNull
  public final CmxTextView tvTop;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the subclass passes 0.
   */
  protected CmxAccountToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar cmxToolbar, CmxRoundIcon flIcon, AppCompatImageView ivSetting,
      LinearLayout llToolbar, CmxTextView tvBottom, CmxTextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmxToolbar = cmxToolbar;
    this.flIcon = flIcon;
    this.ivSetting = ivSetting;
    this.llToolbar = llToolbar;
    this.tvBottom = tvBottom;
    this.tvTop = tvTop;
  }

  /**
   * Uses the default DataBindingComponent; when attachToRoot is true, the inflated view is added
   * to root.
   */
  @NonNull
  public static CmxAccountToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmxAccountToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmxAccountToolbarBinding>inflateInternal(inflater, R.layout.cmx_account_toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout is not attached, and no parent supplies its layout
   * parameters.
   */
  @NonNull
  public static CmxAccountToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmxAccountToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmxAccountToolbarBinding>inflateInternal(inflater, R.layout.cmx_account_toolbar, null, false, component);
  }

  /**
   * The view must be the root of a cmx_account_toolbar layout that carries its tag; the mapper
   * throws if the tag is missing or belongs to another layout.
   */
  public static CmxAccountToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmxAccountToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (CmxAccountToolbarBinding)bind(component, view, R.layout.cmx_account_toolbar);
  }
}
