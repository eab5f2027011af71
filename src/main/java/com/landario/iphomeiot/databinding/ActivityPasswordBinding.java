/*
 * Declares the abstract binding for the activity_password layout, giving callers typed access to
 * its views. The constructor stores each view in the field of the same position, and the inflate
 * overloads build views and binding together through ViewDataBinding. bind wraps an
 * already-inflated root, and overloads without a component use DataBindingUtil's default one.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

/**
 * Base type for the password layout: four PIN fields and the description line above them.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityPasswordBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText etPass1;

    @NonNull
    public final AppCompatEditText etPass2;

    @NonNull
    public final AppCompatEditText etPass3;

    @NonNull
    public final AppCompatEditText etPass4;

    @NonNull
    public final CmxTextView tvLockDesp;

    protected ActivityPasswordBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatEditText etPass1, AppCompatEditText etPass2,
            AppCompatEditText etPass3, AppCompatEditText etPass4, CmxTextView tvLockDesp) {
        // The count sizes the table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument lands in the field of the same name, so callers must pass the four edit
        // fields in order 1 to 4 and the text view last.
        this.etPass1 = etPass1;
        this.etPass2 = etPass2;
        this.etPass3 = etPass3;
        this.etPass4 = etPass4;
        this.tvLockDesp = tvLockDesp;
    }

    @NonNull
    public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic cast relies on activity_password mapping to this binding type.
        return ViewDataBinding.<ActivityPasswordBinding>inflateInternal(inflater, R.layout.activity_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false, so the root is returned detached.
        return ViewDataBinding.<ActivityPasswordBinding>inflateInternal(inflater, R.layout.activity_password, null, false, component);
    }

    public static ActivityPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be an activity_password root, or the cast fails.
        return (ActivityPasswordBinding)bind(component, view, R.layout.activity_password);
    }
}
