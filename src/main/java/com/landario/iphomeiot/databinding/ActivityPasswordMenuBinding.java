/*
 * Declares the binding fields of the password menu layout, which exposes no plain views, only
 * three included bindings: a toolbar, a switch row and a text row. The inflate overloads route
 * through inflateInternal with activity_password_menu, and the non-deprecated ones supply the
 * default component. bind casts the binding of an existing view to this type.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

@SuppressWarnings("unchecked")
public abstract class ActivityPasswordMenuBinding extends ViewDataBinding {

    /**
     * Each field is the child binding object of an include, so that include's views are reached
     * through the child's own fields.
     */
    @NonNull
    public final PreferenceSwitchLine2Binding includeSwitchLine2;

    @NonNull
    public final PreferenceTextLine1Binding includeTextLine1;

    @NonNull
    public final CmxToolbarNoBgBinding includeToolbar;

    /**
     * The subclass passes 3 local fields, one per include, and the three child bindings in the
     * order shown.
     */
    protected ActivityPasswordMenuBinding(Object _bindingComponent, View _root,
            int _localFieldCount, PreferenceSwitchLine2Binding includeSwitchLine2,
            PreferenceTextLine1Binding includeTextLine1, CmxToolbarNoBgBinding includeToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeSwitchLine2 = includeSwitchLine2;
        this.includeTextLine1 = includeTextLine1;
        this.includeToolbar = includeToolbar;
    }

    @NonNull
    public static ActivityPasswordMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPasswordMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated root is added to root; the binding is returned
        // either way.
        return ViewDataBinding.<ActivityPasswordMenuBinding>inflateInternal(inflater, R.layout.activity_password_menu, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPasswordMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPasswordMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attach, so the root view has no layout params until a caller adds it to
        // a parent.
        return ViewDataBinding.<ActivityPasswordMenuBinding>inflateInternal(inflater, R.layout.activity_password_menu, null, false, component);
    }

    public static ActivityPasswordMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPasswordMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for an existing view, so the view must have been inflated from
        // activity_password_menu.
        return (ActivityPasswordMenuBinding)bind(component, view, R.layout.activity_password_menu);
    }
}
