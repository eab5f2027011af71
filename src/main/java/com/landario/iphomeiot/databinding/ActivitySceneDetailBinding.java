/*
 * Declares typed view handles for the activity_scene_detail layout and the static factories that
 * produce them. The inflate overloads build a new view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a tree that is already
 * inflated. Each overload without a component argument delegates to its twin, passing
 * DataBindingUtil's default component, so every path ends in one of two library calls. The
 * constructor only stores views that a subclass has already found.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public abstract class ActivitySceneDetailBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout alContent;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout clContent;

    @NonNull
    public final com.landario.iphomeiot.databinding.CmxToolbarRightButtonBinding includeToolbar;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final com.landario.custom.viewpager.CmxViewPager viewPager;

    /**
     * The local field count is passed straight to the base class, which tracks that many observed
     * fields for this binding.
     */
    protected ActivitySceneDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout alContent,
        androidx.coordinatorlayout.widget.CoordinatorLayout clContent,
        com.landario.iphomeiot.databinding.CmxToolbarRightButtonBinding includeToolbar,
        com.google.android.material.tabs.TabLayout tabLayout,
        com.landario.custom.viewpager.CmxViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alContent = alContent;
        this.clContent = clContent;
        this.includeToolbar = includeToolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivitySceneDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: with true the inflated tree is added to root,
        // and with false root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySceneDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySceneDetailBinding>inflateInternal(inflater, R.layout.activity_scene_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySceneDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySceneDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the returned root stays unattached
        // until the caller places it.
        return ViewDataBinding.<ActivitySceneDetailBinding>inflateInternal(inflater, R.layout.activity_scene_detail, null, false, component);
    }

    public static ActivitySceneDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySceneDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must have been inflated from
        // activity_scene_detail.
        return (ActivitySceneDetailBinding)bind(component, view, R.layout.activity_scene_detail);
    }
}
