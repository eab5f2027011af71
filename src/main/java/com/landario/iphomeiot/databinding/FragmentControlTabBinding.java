/*
 * Exposes the fragment_control_tab layout as three public fields: the included toolbar's binding,
 * the TabLayout and the ViewPager. The public inflate and bind methods add DataBindingUtil's
 * default component and call deprecated overloads that pass R.layout.fragment_control_tab to
 * ViewDataBinding. ViewDataBinding builds the subclass that fills the fields through the protected
 * constructor. The tabs are not linked to the pager here; the class only holds the references.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.landario.iphomeiot.R;

/**
 * Typed holder for fragment_control_tab: the toolbar include, the category tabs and their pager.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentControlTabBinding extends ViewDataBinding {
  /**
   * This is a binding rather than a view, so the toolbar's own views are reached through it and
   * its passes run under this binding.
   */
  @NonNull
  public final CmxToolbarControlTabBinding includeToolbar;

  @NonNull
  public final TabLayout tabControl;

  /**
   * Only the reference is held; this class gives the pager no adapter and no tab link.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments follow the fields' alphabetical order, and the subclass must pass its slots in this
   * sequence.
   */
  protected FragmentControlTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxToolbarControlTabBinding includeToolbar, TabLayout tabControl, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.tabControl = tabControl;
    this.viewPager = viewPager;
  }

  /**
   * With attachToRoot true the new root is added to root; with false, root only lends its layout
   * parameters.
   */
  @NonNull
  public static FragmentControlTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must stay fragment_control_tab, because the result is returned as this type.
    return ViewDataBinding.<FragmentControlTabBinding>inflateInternal(inflater, R.layout.fragment_control_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentControlTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached and without applied layout
    // parameters.
    return ViewDataBinding.<FragmentControlTabBinding>inflateInternal(inflater, R.layout.fragment_control_tab, null, false, component);
  }

  /**
   * Wraps a view that was inflated elsewhere instead of building a new hierarchy.
   */
  @NonNull
  public static FragmentControlTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentControlTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from an inflated fragment_control_tab layout.
    return (FragmentControlTabBinding)bind(component, view, R.layout.fragment_control_tab);
  }
}
