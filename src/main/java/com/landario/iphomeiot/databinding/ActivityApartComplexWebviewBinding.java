/*
 * Declares the abstract binding for the activity_apart_complex_webview layout, with the web view
 * as its only public field. The inflate overloads create views and binding together through
 * ViewDataBinding, and bind wraps an already-inflated root. The overloads without a component use
 * DataBindingUtil's default one.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

/**
 * Base type for the web page layout. The toolbar include has no id, so only the web view is a
 * field.
 */
@SuppressWarnings("unchecked")
public abstract class ActivityApartComplexWebviewBinding extends ViewDataBinding {

    /**
     * Filled from slot 2 of the implementation's id table.
     */
    @NonNull
    public final WebView webView;

    protected ActivityApartComplexWebviewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, WebView webView) {
        // The implementation passes 0 here because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    @NonNull
    public static ActivityApartComplexWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityApartComplexWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding made for this layout id; the generic cast assumes it is this type.
        return ViewDataBinding.<ActivityApartComplexWebviewBinding>inflateInternal(inflater, R.layout.activity_apart_complex_webview, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityApartComplexWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityApartComplexWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false, so the root comes back detached.
        return ViewDataBinding.<ActivityApartComplexWebviewBinding>inflateInternal(inflater, R.layout.activity_apart_complex_webview, null, false, component);
    }

    public static ActivityApartComplexWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityApartComplexWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout, or the cast fails.
        return (ActivityApartComplexWebviewBinding)bind(component, view, R.layout.activity_apart_complex_webview);
    }
}
