/*
 * Gives callers typed handles to the toolbar, title label and edit-done icon of
 * cmx_toolbar_no_bg_right_button, and creates the binding by inflating that layout or by attaching
 * to a tree already inflated from it. All inflate overloads end in ViewDataBinding.inflateInternal
 * and all bind overloads in the library's bind, both with R.layout.cmx_toolbar_no_bg_right_button.
 * Without a component argument, DataBindingUtil.getDefaultComponent() is passed.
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
 * Binding for cmx_toolbar_no_bg_right_button, a toolbar without background, with a title and an edit done icon.
 */
public abstract class CmxToolbarNoBgRightButtonBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned only in the constructor, from views the subclass has
   * already located.
   */
  @NonNull
  public final AppCompatImageView ivEditDone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CmxTextView tvTitle;

  protected CmxToolbarNoBgRightButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivEditDone, Toolbar toolbar, CmxTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEditDone = ivEditDone;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CmxToolbarNoBgRightButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params, and attachToRoot true also attaches the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxToolbarNoBgRightButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as the three-argument overload, except that the caller's component replaces the default
    // one.
    return ViewDataBinding.<CmxToolbarNoBgRightButtonBinding>inflateInternal(inflater, R.layout.cmx_toolbar_no_bg_right_button, root, attachToRoot, component);
  }

  @NonNull
  public static CmxToolbarNoBgRightButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxToolbarNoBgRightButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and does not attach, leaving placement of the returned root to
    // the caller.
    return ViewDataBinding.<CmxToolbarNoBgRightButtonBinding>inflateInternal(inflater, R.layout.cmx_toolbar_no_bg_right_button, null, false, component);
  }

  @NonNull
  public static CmxToolbarNoBgRightButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxToolbarNoBgRightButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for this layout id down to this type.
    return (CmxToolbarNoBgRightButtonBinding)bind(component, view, R.layout.cmx_toolbar_no_bg_right_button);
  }
}
