/*
 * Gives typed access to the single view of the preference_settings_logout row, a LinearLayout
 * container. Overloads without a component forward DataBindingUtil's default component to those
 * that take one. inflate then calls ViewDataBinding.inflateInternal with the layout id, and bind
 * calls the base class's bind with it. The concrete subclass assigns the final field in its
 * constructor.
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

import com.landario.iphomeiot.R;

/**
 * Settings row that logs out.
 */
public abstract class PreferenceSettingsLogoutBinding extends ViewDataBinding {
  /**
   * This root is a LinearLayout, not the RelativeLayout used by the lock, push and version rows.
   */
  @NonNull
  public final LinearLayout llLogoutMain;

  protected PreferenceSettingsLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLogoutMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLogoutMain = llLogoutMain;
  }

  @NonNull
  public static PreferenceSettingsLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the row joins root now or only borrows its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSettingsLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreferenceSettingsLogoutBinding>inflateInternal(inflater, R.layout.preference_settings_logout, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceSettingsLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSettingsLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreferenceSettingsLogoutBinding>inflateInternal(inflater, R.layout.preference_settings_logout, null, false, component);
  }

  @NonNull
  public static PreferenceSettingsLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSettingsLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from preference_settings_logout.
    return (PreferenceSettingsLogoutBinding)bind(component, view, R.layout.preference_settings_logout);
  }
}
