/*
 * Gives typed access to the single CmxRecyclerView in the activity_settings_license layout, plus
 * static factories that inflate that layout or bind to a tree already inflated from it. Each
 * factory without a component delegates with DataBindingUtil's default component, so every path
 * ends in inflateInternal or the base bind with this layout id.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public abstract class ActivitySettingsLicenseBinding extends ViewDataBinding {
    @NonNull
    public final com.landario.custom.recyclerview.CmxRecyclerView recyclerView;

    /**
     * Stores the list view a subclass has already found; the local field count goes straight to
     * the base class.
     */
    protected ActivitySettingsLicenseBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.landario.custom.recyclerview.CmxRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivitySettingsLicenseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingsLicenseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySettingsLicenseBinding>inflateInternal(inflater, R.layout.activity_settings_license, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySettingsLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingsLicenseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the caller must add the returned root to a window or
        // container.
        return ViewDataBinding.<ActivitySettingsLicenseBinding>inflateInternal(inflater, R.layout.activity_settings_license, null, false, component);
    }

    public static ActivitySettingsLicenseBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySettingsLicenseBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view came from activity_settings_license.
        return (ActivitySettingsLicenseBinding)bind(component, view, R.layout.activity_settings_license);
    }
}
