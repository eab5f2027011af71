/*
 * Declares the abstract binding for the activity_intro layout. The inflate overloads create the
 * views and binding in one step through ViewDataBinding, and bind wraps an already-inflated root.
 * Overloads without a component fall back to DataBindingUtil's default one.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

/**
 * Base type for the intro (splash) layout. Only the version line is a field.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityIntroBinding extends ViewDataBinding {

    /**
     * Filled from slot 1 of the implementation's id table.
     */
    @NonNull
    public final AppCompatTextView tvAppVersion;

    protected ActivityIntroBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatTextView tvAppVersion) {
        // The implementation passes 0, as it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAppVersion = tvAppVersion;
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the root is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic cast relies on this layout id mapping to this binding type.
        return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, leaving the root detached.
        return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
    }

    public static ActivityIntroBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be an activity_intro root, or the cast fails.
        return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
    }
}
