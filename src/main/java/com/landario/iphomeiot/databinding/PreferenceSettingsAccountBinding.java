/*
 * Gives typed access to tvAccount, the single text view of the preference_settings_account layout,
 * and creates instances by inflating that layout or by binding a root already inflated. The public
 * overloads add DataBindingUtil's default component and delegate to deprecated ones that pass
 * R.layout.preference_settings_account to ViewDataBinding, which builds the subclass that fills
 * the field.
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

/**
 * Settings row showing the signed-in account id. Also used for the restart row.
 */
public abstract class PreferenceSettingsAccountBinding extends ViewDataBinding {
  @NonNull
  public final CmxTextView tvAccount;

  /**
   * The subclass passes slot 1 of its mapped views as tvAccount and 0 as the local field count.
   */
  protected PreferenceSettingsAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxTextView tvAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAccount = tvAccount;
  }

  /**
   * With attachToRoot true the new root is added to root; with false, root only lends its layout
   * parameters.
   */
  @NonNull
  public static PreferenceSettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreferenceSettingsAccountBinding>inflateInternal(inflater, R.layout.preference_settings_account, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceSettingsAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSettingsAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreferenceSettingsAccountBinding>inflateInternal(inflater, R.layout.preference_settings_account, null, false, component);
  }

  /**
   * Wraps a view that was inflated elsewhere instead of building a new hierarchy.
   */
  @NonNull
  public static PreferenceSettingsAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSettingsAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (PreferenceSettingsAccountBinding)bind(component, view, R.layout.preference_settings_account);
  }
}
