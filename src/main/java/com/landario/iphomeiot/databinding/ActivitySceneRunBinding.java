/*
 * Holds the icon and two text views of the activity_scene_run layout and offers static factories.
 * The inflate overloads build a new view tree via ViewDataBinding.inflateInternal, and the bind
 * overloads wrap one already inflated. Each overload without a component delegates to its
 * component-taking twin with DataBindingUtil's default component.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public abstract class ActivitySceneRunBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;

    @NonNull
    public final com.landario.custom.appcompat.widget.CmxTextView tvDetail;

    @NonNull
    public final com.landario.custom.appcompat.widget.CmxTextView tvName;

    /**
     * Stores views that a subclass has already found. tvDetail is passed before tvName here, which
     * need not match their order in the layout.
     */
    protected ActivitySceneRunBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatImageView ivIcon,
        com.landario.custom.appcompat.widget.CmxTextView tvDetail,
        com.landario.custom.appcompat.widget.CmxTextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.tvDetail = tvDetail;
        this.tvName = tvName;
    }

    @NonNull
    public static ActivitySceneRunBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySceneRunBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySceneRunBinding>inflateInternal(inflater, R.layout.activity_scene_run, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySceneRunBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and attachToRoot false, the returned tree is unattached and the caller
        // must place it.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySceneRunBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivitySceneRunBinding>inflateInternal(inflater, R.layout.activity_scene_run, null, false, component);
    }

    public static ActivitySceneRunBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySceneRunBinding bind(@NonNull View view, @Nullable Object component) {
        // The looked-up binding is cast to this type, so the view must come from
        // activity_scene_run.
        return (ActivitySceneRunBinding)bind(component, view, R.layout.activity_scene_run);
    }
}
