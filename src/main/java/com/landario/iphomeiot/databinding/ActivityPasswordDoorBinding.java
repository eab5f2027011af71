/*
 * Declares the typed view fields of the door-password layout and the static methods that inflate
 * or bind that layout. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * activity_password_door; the overloads differ only in parent, attach flag and component, and the
 * non-deprecated ones supply DataBindingUtil.getDefaultComponent(). The protected constructor sets
 * each final field once, after a subclass has mapped the layout's views.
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

@SuppressWarnings("unchecked")
public abstract class ActivityPasswordDoorBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatEditText etPass1;

    @NonNull
    public final AppCompatEditText etPass2;

    @NonNull
    public final AppCompatEditText etPass3;

    @NonNull
    public final AppCompatEditText etPass4;

    /**
     * Holds the binding object of the included toolbar layout rather than a View; its own fields
     * give access to the toolbar's views.
     */
    @NonNull
    public final CmxToolbarNoBgBinding includeToolbar;

    @NonNull
    public final CmxTextView tvLockDesp;

    @NonNull
    public final CmxTextView tvPwIncorrect;

    /**
     * _localFieldCount sizes the base class's table of observed fields; the subclass passes 1 so
     * the included toolbar can be field 0.
     */
    protected ActivityPasswordDoorBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppCompatEditText etPass1, AppCompatEditText etPass2,
            AppCompatEditText etPass3, AppCompatEditText etPass4, CmxToolbarNoBgBinding includeToolbar,
            CmxTextView tvLockDesp, CmxTextView tvPwIncorrect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPass1 = etPass1;
        this.etPass2 = etPass2;
        this.etPass3 = etPass3;
        this.etPass4 = etPass4;
        this.includeToolbar = includeToolbar;
        this.tvLockDesp = tvLockDesp;
        this.tvPwIncorrect = tvPwIncorrect;
    }

    @NonNull
    public static ActivityPasswordDoorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params, and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPasswordDoorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPasswordDoorBinding>inflateInternal(inflater, R.layout.activity_password_door, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPasswordDoorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPasswordDoorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach, so the root view gets no layout params from a
        // parent until it is added somewhere.
        return ViewDataBinding.<ActivityPasswordDoorBinding>inflateInternal(inflater, R.layout.activity_password_door, null, false, component);
    }

    public static ActivityPasswordDoorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPasswordDoorBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated and casts the result to this type, so the view
        // must come from activity_password_door.
        return (ActivityPasswordDoorBinding)bind(component, view, R.layout.activity_password_door);
    }
}
