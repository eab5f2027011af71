/*
 * Gives callers typed handles to the toolbar and title label of cmx_toolbar_no_bg, and creates the
 * binding by inflating that layout or by attaching to a tree already inflated from it. Each
 * inflate overload ends in ViewDataBinding.inflateInternal and each bind overload in the library's
 * bind, both with R.layout.cmx_toolbar_no_bg. Overloads that lack a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

/**
 * Binding for cmx_toolbar_no_bg, a toolbar without background and with only a title label.
 */
public abstract class CmxToolbarNoBgBinding extends ViewDataBinding {
  /**
   * Both view fields are final and set only in the constructor from views the subclass has already
   * found.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CmxTextView tvTitle;

  protected CmxToolbarNoBgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, CmxTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CmxToolbarNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params, and attachToRoot true also adds the inflated tree to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxToolbarNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same path as the three-argument overload, but with the caller's component instead of the
    // default.
    return ViewDataBinding.<CmxToolbarNoBgBinding>inflateInternal(inflater, R.layout.cmx_toolbar_no_bg, root, attachToRoot, component);
  }

  @NonNull
  public static CmxToolbarNoBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxToolbarNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<CmxToolbarNoBgBinding>inflateInternal(inflater, R.layout.cmx_toolbar_no_bg, null, false, component);
  }

  @NonNull
  public static CmxToolbarNoBgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxToolbarNoBgBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's binding for this layout id is cast down to this type.
    return (CmxToolbarNoBgBinding)bind(component, view, R.layout.cmx_toolbar_no_bg);
  }
}
