/*
 * Gives typed access to the views of the preference_settings_push row, which are a container and a
 * Switch. Overloads without a component pass DataBindingUtil's default component on. inflate then
 * calls ViewDataBinding.inflateInternal with the layout id, and bind calls the base class's bind.
 * The concrete subclass passes the switch first and the container second, matching the
 * constructor's parameter order, and both final fields are set there.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

/**
 * Settings row with the push notification switch.
 */
public abstract class PreferenceSettingsPushBinding extends ViewDataBinding {
  /**
   * This binding sets neither the switch's checked state nor its listener, so the caller sets
   * both.
   */
  @NonNull
  public final Switch btnSwitch;

  @NonNull
  public final RelativeLayout rlPushMain;

  /**
   * Parameters run switch then container, so subclasses must pass views in this order.
   */
  protected PreferenceSettingsPushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch btnSwitch, RelativeLayout rlPushMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
    this.rlPushMain = rlPushMain;
  }

  @NonNull
  public static PreferenceSettingsPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSettingsPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreferenceSettingsPushBinding>inflateInternal(inflater, R.layout.preference_settings_push, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceSettingsPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSettingsPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreferenceSettingsPushBinding>inflateInternal(inflater, R.layout.preference_settings_push, null, false, component);
  }

  @NonNull
  public static PreferenceSettingsPushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSettingsPushBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for views inflated from preference_settings_push.
    return (PreferenceSettingsPushBinding)bind(component, view, R.layout.preference_settings_push);
  }
}
