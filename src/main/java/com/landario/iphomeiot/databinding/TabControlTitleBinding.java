/*
 * Declares the binding type for the tab_control_title layout, which exposes a single text view.
 * The static inflate and bind factories all delegate to ViewDataBinding, using DataBindingUtil's
 * default component unless a component is passed in. The concrete subclass is produced by the
 * layout lookup behind inflateInternal and bind.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

public abstract class TabControlTitleBinding extends ViewDataBinding {
  @NonNull
  public final CmxTextView text;

  protected TabControlTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxTextView text) {
    // The text view is handed in by the generated subclass once the layout's views have been
    // mapped.
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static TabControlTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabControlTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to tab_control_title; attachToRoot decides whether the
    // inflated view is added to root.
    return ViewDataBinding.<TabControlTitleBinding>inflateInternal(inflater, R.layout.tab_control_title, root, attachToRoot, component);
  }

  @NonNull
  public static TabControlTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TabControlTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout params.
    return ViewDataBinding.<TabControlTitleBinding>inflateInternal(inflater, R.layout.tab_control_title, null, false, component);
  }

  public static TabControlTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TabControlTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tab_control_title layout, or the lookup does not produce this
    // binding type.
    return (TabControlTitleBinding)bind(component, view, R.layout.tab_control_title);
  }
}
