/*
 * Declares the coach screen's binding, with three public final fields from activity_coach: the
 * included toolbar's binding, a dot container and a view pager. The constructor sets each field
 * once. Static inflate methods create the layout and return the binding, and bind wraps an
 * existing view. Overloads without a component pass DataBindingUtil's default component.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.viewpager.CmxViewPager;
import com.landario.iphomeiot.R;

@SuppressWarnings("unchecked")
public abstract class ActivityCoachBinding extends ViewDataBinding {
  /**
   * Holds the included toolbar's binding, not a view, so the toolbar's views are reached through
   * it.
   */
  @NonNull
  public final CmxToolbarNoBgBinding includeToolbar;

  @NonNull
  public final LinearLayout llPagerDot;

  @NonNull
  public final CmxViewPager viewPager;

  /**
   * The three views must be passed in this order, which the implementation's casts follow.
   */
  protected ActivityCoachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxToolbarNoBgBinding includeToolbar, LinearLayout llPagerDot, CmxViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.llPagerDot = llPagerDot;
    this.viewPager = viewPager;
  }

  /**
   * Attaches to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ActivityCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCoachBinding>inflateInternal(inflater, R.layout.activity_coach, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving the caller to place the root view.
   */
  @NonNull
  public static ActivityCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoachBinding>inflateInternal(inflater, R.layout.activity_coach, null, false, component);
  }

  @NonNull
  public static ActivityCoachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of an activity_coach layout; component may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityCoachBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCoachBinding)bind(component, view, R.layout.activity_coach);
  }
}
