/*
 * Declares the typed views of the reporter layout (a CmxRecyclerView, a LinearLayout and a connect
 * button) and the static methods that inflate or bind activity_reporter. The inflate overloads end
 * in inflateInternal, and the non-deprecated ones supply the default component. The included
 * toolbar has no field here; the subclass keeps it privately.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxButton;
import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.iphomeiot.R;

@SuppressWarnings("unchecked")
public abstract class ActivityReporterBinding extends ViewDataBinding {

    @NonNull
    public final CmxButton btnConnect;

    @NonNull
    public final LinearLayout llReporterEmpty;

    @NonNull
    public final CmxRecyclerView recyclerReporter;

    /**
     * The subclass passes 0 local fields and the three views taken from slots 4, 3 and 2 of its
     * mapped array.
     */
    protected ActivityReporterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CmxButton btnConnect, LinearLayout llReporterEmpty,
            CmxRecyclerView recyclerReporter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConnect = btnConnect;
        this.llReporterEmpty = llReporterEmpty;
        this.recyclerReporter = recyclerReporter;
    }

    @NonNull
    public static ActivityReporterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReporterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the root view is added to root; the binding is returned either
        // way.
        return ViewDataBinding.<ActivityReporterBinding>inflateInternal(inflater, R.layout.activity_reporter, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityReporterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityReporterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach, so the root view has no parent layout params.
        return ViewDataBinding.<ActivityReporterBinding>inflateInternal(inflater, R.layout.activity_reporter, null, false, component);
    }

    public static ActivityReporterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityReporterBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for the view, so the view must come from activity_reporter.
        return (ActivityReporterBinding)bind(component, view, R.layout.activity_reporter);
    }
}
