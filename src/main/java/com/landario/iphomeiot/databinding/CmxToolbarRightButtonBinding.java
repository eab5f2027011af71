/*
 * Gives callers typed handles to the toolbar, title label and right icon of
 * cmx_toolbar_right_button, and creates the binding by inflating that layout or by attaching to a
 * tree already inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * and every bind overload in the library's bind, both with R.layout.cmx_toolbar_right_button.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
 * Binding for cmx_toolbar_right_button, a toolbar with a title and a right icon.
 */
public abstract class CmxToolbarRightButtonBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor from views the subclass has already
   * found.
   */
  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CmxTextView tvTitle;

  protected CmxToolbarRightButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivRight, Toolbar toolbar, CmxTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRight = ivRight;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CmxToolbarRightButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot true also adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxToolbarRightButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the caller's component; otherwise it is the same path as the three-argument overload.
    return ViewDataBinding.<CmxToolbarRightButtonBinding>inflateInternal(inflater, R.layout.cmx_toolbar_right_button, root, attachToRoot, component);
  }

  @NonNull
  public static CmxToolbarRightButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxToolbarRightButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must put the returned root into a hierarchy.
    return ViewDataBinding.<CmxToolbarRightButtonBinding>inflateInternal(inflater, R.layout.cmx_toolbar_right_button, null, false, component);
  }

  @NonNull
  public static CmxToolbarRightButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxToolbarRightButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's binding for this layout id is cast down to this type.
    return (CmxToolbarRightButtonBinding)bind(component, view, R.layout.cmx_toolbar_right_button);
  }
}
