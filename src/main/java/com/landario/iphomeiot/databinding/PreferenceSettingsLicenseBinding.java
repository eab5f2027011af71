/*
 * Gives typed access to the single view of the preference_settings_license row, its root
 * container. The inflate overloads without a component pass DataBindingUtil's default component to
 * the ones that take one, which call ViewDataBinding.inflateInternal with the layout id. bind goes
 * through the base class's bind with the same id. The concrete subclass assigns the final field in
 * its constructor.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

/**
 * Settings row that opens the licence list.
 */
public abstract class PreferenceSettingsLicenseBinding extends ViewDataBinding {
  /**
   * This is the only view reference, so any text or click behaviour is left to the caller.
   */
  @NonNull
  public final RelativeLayout rlLicenseMain;

  protected PreferenceSettingsLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlLicenseMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlLicenseMain = rlLicenseMain;
  }

  @NonNull
  public static PreferenceSettingsLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root at once, while false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSettingsLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreferenceSettingsLicenseBinding>inflateInternal(inflater, R.layout.preference_settings_license, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceSettingsLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSettingsLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreferenceSettingsLicenseBinding>inflateInternal(inflater, R.layout.preference_settings_license, null, false, component);
  }

  @NonNull
  public static PreferenceSettingsLicenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSettingsLicenseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only when the view came from preference_settings_license, because the
    // layout id decides which binding the base builds.
    return (PreferenceSettingsLicenseBinding)bind(component, view, R.layout.preference_settings_license);
  }
}
