/*
 * Gives typed access to the views of the preference_settings_lock row, which are its container and
 * a subtitle text view. The inflate overloads lacking a component pass DataBindingUtil's default
 * component to the ones that accept it, and those call ViewDataBinding.inflateInternal with the
 * layout id. bind takes the same id through the base class. The concrete subclass sets both final
 * fields in its constructor.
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
 * Settings row for the password lock, with its on/off text.
 */
public abstract class PreferenceSettingsLockBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlLockMain;

  /**
   * No code here updates this text, so the caller must write it.
   */
  @NonNull
  public final CmxTextView tvLockSub;

  protected PreferenceSettingsLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlLockMain, CmxTextView tvLockSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlLockMain = rlLockMain;
    this.tvLockSub = tvLockSub;
  }

  @NonNull
  public static PreferenceSettingsLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSettingsLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreferenceSettingsLockBinding>inflateInternal(inflater, R.layout.preference_settings_lock, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceSettingsLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSettingsLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the row detached and without parent layout
    // parameters.
    return ViewDataBinding.<PreferenceSettingsLockBinding>inflateInternal(inflater, R.layout.preference_settings_lock, null, false, component);
  }

  @NonNull
  public static PreferenceSettingsLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSettingsLockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view whose layout is preference_settings_lock.
    return (PreferenceSettingsLockBinding)bind(component, view, R.layout.preference_settings_lock);
  }
}
