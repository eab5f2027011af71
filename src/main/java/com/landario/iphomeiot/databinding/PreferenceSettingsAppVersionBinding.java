/*
 * Gives typed access to the views of the preference_settings_app_version row, which are a
 * container and a version text view. The inflate overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one, and those hand the layout id
 * to ViewDataBinding.inflateInternal. bind follows the same route through the base class. The
 * concrete subclass's constructor fills both final view fields before any caller gets the object.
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

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

/**
 * Settings row showing the app version.
 */
public abstract class PreferenceSettingsAppVersionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlVersionMain;

  /**
   * Nothing here writes the version text, so the caller sets it after inflating.
   */
  @NonNull
  public final CmxTextView tvVersion;

  protected PreferenceSettingsAppVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlVersionMain, CmxTextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlVersionMain = rlVersionMain;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static PreferenceSettingsAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must still add
    // the returned row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSettingsAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreferenceSettingsAppVersionBinding>inflateInternal(inflater, R.layout.preference_settings_app_version, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceSettingsAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSettingsAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreferenceSettingsAppVersionBinding>inflateInternal(inflater, R.layout.preference_settings_app_version, null, false, component);
  }

  @NonNull
  public static PreferenceSettingsAppVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSettingsAppVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from preference_settings_app_version, because that
    // layout id selects the binding class the base creates.
    return (PreferenceSettingsAppVersionBinding)bind(component, view, R.layout.preference_settings_app_version);
  }
}
