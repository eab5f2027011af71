/*
 * Declares the abstract binding for the activity_apart_complex layout, exposing its toolbar, title
 * text and list as public fields. Every static inflate and bind overload ends in a ViewDataBinding
 * call with that layout id, which builds the binding registered for the layout. The overloads
 * without a component fill in DataBindingUtil's default one.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.iphomeiot.R;

/**
 * Base type for the complex list layout: its own toolbar with a title, and the list below.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityApartComplexBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar cmxToolbar;

    @NonNull
    public final CmxRecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    protected ActivityApartComplexBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Toolbar cmxToolbar, CmxRecyclerView recyclerView,
            AppCompatTextView toolbarTitle) {
        // The count sizes the table of observed fields; the implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cmxToolbar = cmxToolbar;
        this.recyclerView = recyclerView;
        this.toolbarTitle = toolbarTitle;
    }

    @NonNull
    public static ActivityApartComplexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new root is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityApartComplexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Creates the views and their binding together; the generic cast relies on this layout id
        // mapping to this binding type.
        return ViewDataBinding.<ActivityApartComplexBinding>inflateInternal(inflater, R.layout.activity_apart_complex, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityApartComplexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityApartComplexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the root comes back detached and no parent layout
        // params apply to it.
        return ViewDataBinding.<ActivityApartComplexBinding>inflateInternal(inflater, R.layout.activity_apart_complex, null, false, component);
    }

    public static ActivityApartComplexBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityApartComplexBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_apart_complex, or the cast to this
        // type fails.
        return (ActivityApartComplexBinding)bind(component, view, R.layout.activity_apart_complex);
    }
}
