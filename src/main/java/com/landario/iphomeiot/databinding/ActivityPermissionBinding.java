/*
 * Declares the typed views of the permission layout: an accept button and five
 * ExpandPermissionView rows for phone, storage, camera, audio and location. Static inflate and
 * bind methods create or attach the binding for activity_permission. The non-deprecated overloads
 * delegate to the deprecated ones with DataBindingUtil's default component, and the protected
 * constructor stores each view once in a final field.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxButton;
import com.landario.custom.widget.ExpandPermissionView;
import com.landario.iphomeiot.R;

@SuppressWarnings("unchecked")
public abstract class ActivityPermissionBinding extends ViewDataBinding {

    /**
     * The subclass fills these fields from slots chosen by view id; the constructor's parameters
     * follow name order, not slot order.
     */
    @NonNull
    public final CmxButton btnAccept;

    @NonNull
    public final ExpandPermissionView permissionAudio;

    @NonNull
    public final ExpandPermissionView permissionCamera;

    @NonNull
    public final ExpandPermissionView permissionLocation;

    @NonNull
    public final ExpandPermissionView permissionPhone;

    @NonNull
    public final ExpandPermissionView permissionStorage;

    /**
     * _localFieldCount is 0 from the subclass, since this layout observes nothing.
     */
    protected ActivityPermissionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CmxButton btnAccept, ExpandPermissionView permissionAudio,
            ExpandPermissionView permissionCamera, ExpandPermissionView permissionLocation,
            ExpandPermissionView permissionPhone, ExpandPermissionView permissionStorage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccept = btnAccept;
        this.permissionAudio = permissionAudio;
        this.permissionCamera = permissionCamera;
        this.permissionLocation = permissionLocation;
        this.permissionPhone = permissionPhone;
        this.permissionStorage = permissionStorage;
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated root is added to root; the binding is returned in
        // both cases.
        return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and no attach, so the root view carries no parent layout params.
        return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, null, false, component);
    }

    public static ActivityPermissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPermissionBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for the view, so the view must come from activity_permission.
        return (ActivityPermissionBinding)bind(component, view, R.layout.activity_permission);
    }
}
