/*
 * Exposes the activity_settings layout as seven row containers and seven nested preference
 * bindings, plus static inflate and bind factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_settings, and each bind overload ends in
 * the base bind with that same layout id. The forms without a component argument supply
 * DataBindingUtil's default one. The constructor does no lookup: a subclass finds the views and
 * nested bindings and passes them in, and because the fields are final they stay fixed for the
 * life of the binding.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
    /**
     * Each ll field is the row container that holds the included layout of the matching preference
     * binding.
     */
    @NonNull
    public final android.widget.LinearLayout llAccount;

    @NonNull
    public final android.widget.LinearLayout llLicense;

    @NonNull
    public final android.widget.LinearLayout llLock;

    @NonNull
    public final android.widget.LinearLayout llLogout;

    @NonNull
    public final android.widget.LinearLayout llPush;

    @NonNull
    public final android.widget.LinearLayout llRestart;

    @NonNull
    public final android.widget.LinearLayout llVersion;

    @NonNull
    public final com.landario.iphomeiot.databinding.PreferenceSettingsAccountBinding preferenceAccount;

    @NonNull
    public final com.landario.iphomeiot.databinding.PreferenceSettingsLicenseBinding preferenceLicense;

    @NonNull
    public final com.landario.iphomeiot.databinding.PreferenceSettingsLockBinding preferenceLock;

    @NonNull
    public final com.landario.iphomeiot.databinding.PreferenceSettingsLogoutBinding preferenceLogout;

    @NonNull
    public final com.landario.iphomeiot.databinding.PreferenceSettingsPushBinding preferencePush;

    /**
     * preferenceRestart has the same type as preferenceAccount, so code that tells the two apart
     * must use the field, not the type.
     */
    @NonNull
    public final com.landario.iphomeiot.databinding.PreferenceSettingsAccountBinding preferenceRestart;

    @NonNull
    public final com.landario.iphomeiot.databinding.PreferenceSettingsAppVersionBinding preferenceVersion;

    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.LinearLayout llAccount,
        android.widget.LinearLayout llLicense,
        android.widget.LinearLayout llLock,
        android.widget.LinearLayout llLogout,
        android.widget.LinearLayout llPush,
        android.widget.LinearLayout llRestart,
        android.widget.LinearLayout llVersion,
        com.landario.iphomeiot.databinding.PreferenceSettingsAccountBinding preferenceAccount,
        com.landario.iphomeiot.databinding.PreferenceSettingsLicenseBinding preferenceLicense,
        com.landario.iphomeiot.databinding.PreferenceSettingsLockBinding preferenceLock,
        com.landario.iphomeiot.databinding.PreferenceSettingsLogoutBinding preferenceLogout,
        com.landario.iphomeiot.databinding.PreferenceSettingsPushBinding preferencePush,
        com.landario.iphomeiot.databinding.PreferenceSettingsAccountBinding preferenceRestart,
        com.landario.iphomeiot.databinding.PreferenceSettingsAppVersionBinding preferenceVersion) {
        // Super runs first, as Java requires, and receives the local field count that sets how
        // many observed fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.llAccount = llAccount;
        this.llLicense = llLicense;
        this.llLock = llLock;
        this.llLogout = llLogout;
        this.llPush = llPush;
        this.llRestart = llRestart;
        this.llVersion = llVersion;
        this.preferenceAccount = preferenceAccount;
        this.preferenceLicense = preferenceLicense;
        this.preferenceLock = preferenceLock;
        this.preferenceLogout = preferenceLogout;
        this.preferencePush = preferencePush;
        this.preferenceRestart = preferenceRestart;
        this.preferenceVersion = preferenceVersion;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: true adds the tree to root, and false only uses
        // root for layout parameters.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the returned root is detached and has no parent layout parameters until
        // the caller adds it.
        return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
    }

    public static ActivitySettingsBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_settings.
        return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
    }
}
