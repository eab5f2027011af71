/*
 * Exposes the twelve views of activity_login that carry ids as final fields, each supplied once by
 * a subclass through the protected constructor. Static factories either inflate the layout or
 * attach to a tree already inflated from it. The variants without a component fetch
 * DataBindingUtil's default component and forward to the deprecated variants, which pass
 * R.layout.activity_login on to the base class.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final com.landario.custom.appcompat.widget.CmxButton btnLogin;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox cbIdRemember;
    @NonNull
    public final com.landario.custom.appcompat.widget.CmxEditText etId;
    @NonNull
    public final com.landario.custom.appcompat.widget.CmxEditText etPassword;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivLoginLogo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivWarning;
    @NonNull
    public final android.widget.LinearLayout llBtnLogin;
    @NonNull
    public final android.widget.LinearLayout llLoginWarning;
    @NonNull
    public final android.widget.RelativeLayout rlWarningContent;
    @NonNull
    public final com.landario.custom.appcompat.widget.CmxTextView tvIdHeader;
    @NonNull
    public final com.landario.custom.appcompat.widget.CmxTextView tvPwHeader;
    @NonNull
    public final android.widget.Space vLoginEmptyTop;
    /**
     * Arguments are stored in the order given. etId and etPassword share a type, as do the two
     * headers, the two image views and the two linear layouts, so a swapped pair compiles but
     * points a field at the wrong view.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.landario.custom.appcompat.widget.CmxButton btnLogin
        , androidx.appcompat.widget.AppCompatCheckBox cbIdRemember
        , com.landario.custom.appcompat.widget.CmxEditText etId
        , com.landario.custom.appcompat.widget.CmxEditText etPassword
        , androidx.appcompat.widget.AppCompatImageView ivLoginLogo
        , androidx.appcompat.widget.AppCompatImageView ivWarning
        , android.widget.LinearLayout llBtnLogin
        , android.widget.LinearLayout llLoginWarning
        , android.widget.RelativeLayout rlWarningContent
        , com.landario.custom.appcompat.widget.CmxTextView tvIdHeader
        , com.landario.custom.appcompat.widget.CmxTextView tvPwHeader
        , android.widget.Space vLoginEmptyTop
    ) {
        // The base class is set up with the component, the root and the count of observed fields
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.cbIdRemember = cbIdRemember;
        this.etId = etId;
        this.etPassword = etPassword;
        this.ivLoginLogo = ivLoginLogo;
        this.ivWarning = ivWarning;
        this.llBtnLogin = llBtnLogin;
        this.llLoginWarning = llLoginWarning;
        this.rlWarningContent = rlWarningContent;
        this.tvIdHeader = tvIdHeader;
        this.tvPwHeader = tvPwHeader;
        this.vLoginEmptyTop = vLoginEmptyTop;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Looks up the default component on each call and delegates, so both paths inflate the
        // same layout.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. root may be null when no
        // parent is wanted.
        return androidx.databinding.ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false returns the tree unattached, with no parent layout
        // params applied.
        return androidx.databinding.ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }


    public static ActivityLoginBinding bind(@NonNull View view) {
        // view must already be the root of an activity_login tree.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the base lookup choosing the binding class from the layout id passed
        // here.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }

    
}
