/*
 * Exposes the fragment_coach_tab layout as two public fields, the binding of the included toolbar
 * and the CmxRecyclerView, and builds instances by inflating or binding that layout. The
 * three-argument and one-argument inflate methods and the one-argument bind add DataBindingUtil's
 * default component and delegate to deprecated overloads that take a component. Those pass the
 * layout id to ViewDataBinding, which creates the concrete subclass and returns it cast to this
 * type.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.iphomeiot.R;

/**
 * Typed holder for fragment_coach_tab: the toolbar include and the list of coach categories.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentCoachTabBinding extends ViewDataBinding {
  /**
   * This is a binding rather than a view, so the include's own views are reached through it and
   * its passes run under this binding.
   */
  @NonNull
  public final CmxToolbarBinding includeToolbar;

  @NonNull
  public final CmxRecyclerView recyclerDevice;

  /**
   * Arguments follow the fields' alphabetical order, and the subclass must pass its slots in this
   * sequence.
   */
  protected FragmentCoachTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxToolbarBinding includeToolbar, CmxRecyclerView recyclerDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.recyclerDevice = recyclerDevice;
  }

  /**
   * With attachToRoot true the new root is added to root; with false, root only lends its layout
   * parameters.
   */
  @NonNull
  public static FragmentCoachTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoachTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must stay fragment_coach_tab, because the result is returned as this type.
    return ViewDataBinding.<FragmentCoachTabBinding>inflateInternal(inflater, R.layout.fragment_coach_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoachTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoachTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached and without applied layout
    // parameters.
    return ViewDataBinding.<FragmentCoachTabBinding>inflateInternal(inflater, R.layout.fragment_coach_tab, null, false, component);
  }

  /**
   * Wraps a view that was inflated elsewhere instead of building a new hierarchy.
   */
  @NonNull
  public static FragmentCoachTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoachTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from an inflated fragment_coach_tab layout.
    return (FragmentCoachTabBinding)bind(component, view, R.layout.fragment_coach_tab);
  }
}
