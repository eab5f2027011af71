/*
 * Declares the abstract binding for the activity_main layout, exposing the tab bar and the pager
 * as public fields. The inflate overloads build views and binding together through
 * ViewDataBinding, and bind wraps an already-inflated root. Overloads without a component use
 * DataBindingUtil's default one.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.landario.custom.viewpager.CmxViewPager;
import com.landario.iphomeiot.R;

/**
 * Base type for the main layout: the tab pager and the tab bar below it.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Filled from slot 2 of the implementation's id table; viewPager comes from slot 1.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CmxViewPager viewPager;

    protected ActivityMainBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TabLayout tabLayout, CmxViewPager viewPager) {
        // The implementation passes 0, as nothing in this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic cast relies on activity_main mapping to this binding type.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false, so the returned root is detached.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be an activity_main root, or the cast to this type fails.
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
