/*
 * Exposes the contentFrame FrameLayout of the activity_hidden layout, together with factories for
 * it. Every inflate overload passes R.layout.activity_hidden to inflateInternal, and bind attaches
 * to a view inflated elsewhere from that layout.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public abstract class ActivityHiddenBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  /**
   * contentFrame is the only view argument; _localFieldCount goes to the superclass to size its
   * observer table.
   */
  protected ActivityHiddenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHiddenBinding>inflateInternal(inflater, R.layout.activity_hidden, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHiddenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated root-less path with an explicit component: null root and no attach.
   */
  @NonNull
  @Deprecated
  public static ActivityHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHiddenBinding>inflateInternal(inflater, R.layout.activity_hidden, null, false, component);
  }

  public static ActivityHiddenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHiddenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from R.layout.activity_hidden.
    return (ActivityHiddenBinding)bind(component, view, R.layout.activity_hidden);
  }
}
