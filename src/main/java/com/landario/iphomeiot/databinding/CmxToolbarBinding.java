/*
 * Gives typed access to a plain toolbar layout holding a Toolbar and a title text view. Every
 * static inflate or bind factory passes the cmx_toolbar layout id to ViewDataBinding. The subclass
 * behind the returned binding supplies the two views through the protected constructor.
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

public abstract class CmxToolbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  /**
   * The title view. This class only stores it and sets no text.
   */
  @NonNull
  public final CmxTextView tvTitle;

  /**
   * Subclasses pass views already located in the inflated tree. _localFieldCount sets how many
   * observable slots the base class reserves.
   */
  protected CmxToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, CmxTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the toolbar joins root at once. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static CmxToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmxToolbarBinding>inflateInternal(inflater, R.layout.cmx_toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the toolbar has no layout parameters until it is added to one.
   */
  @NonNull
  public static CmxToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmxToolbarBinding>inflateInternal(inflater, R.layout.cmx_toolbar, null, false, component);
  }

  /**
   * Expects the root of an already inflated cmx_toolbar layout.
   */
  @NonNull
  public static CmxToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (CmxToolbarBinding)bind(component, view, R.layout.cmx_toolbar);
  }
}
