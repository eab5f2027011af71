/*
 * Exposes the nine views of the activity_light layout that carry ids as final fields, and offers
 * static ways to get an instance, either by inflating that layout or by attaching to a view tree
 * already inflated from it. The overloads without a component fetch DataBindingUtil's default
 * component and forward to their deprecated twins, which hand R.layout.activity_light to the base
 * class. A subclass fills the fields through the protected constructor, so callers read views
 * directly instead of searching by id.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public abstract class ActivityLightBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnDown;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox btnPower;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnUp;
    @NonNull
    public final android.widget.FrameLayout frameSlider;
    @NonNull
    public final android.widget.LinearLayout llList;
    @NonNull
    public final com.landario.custom.view.CmxRoundSlider roundSlider;
    @NonNull
    public final com.landario.custom.appcompat.widget.CmxTextView tvRange;
    @NonNull
    public final com.landario.custom.appcompat.widget.CmxTextView tvType;
    @NonNull
    public final com.landario.custom.appcompat.widget.CmxTextView tvValue;
    /**
     * The views arrive already located by the subclass and are stored in parameter order. btnDown
     * and btnUp share a type, as do the three text views, so swapping two such arguments still
     * compiles but wires the wrong view.
     */
    protected ActivityLightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageButton btnDown
        , androidx.appcompat.widget.AppCompatCheckBox btnPower
        , androidx.appcompat.widget.AppCompatImageButton btnUp
        , android.widget.FrameLayout frameSlider
        , android.widget.LinearLayout llList
        , com.landario.custom.view.CmxRoundSlider roundSlider
        , com.landario.custom.appcompat.widget.CmxTextView tvRange
        , com.landario.custom.appcompat.widget.CmxTextView tvType
        , com.landario.custom.appcompat.widget.CmxTextView tvValue
    ) {
        // The base class receives the component, the root and the count of observed fields before
        // any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDown = btnDown;
        this.btnPower = btnPower;
        this.btnUp = btnUp;
        this.frameSlider = frameSlider;
        this.llList = llList;
        this.roundSlider = roundSlider;
        this.tvRange = tvRange;
        this.tvType = tvType;
        this.tvValue = tvValue;
    }

    @NonNull
    public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go straight to the inflate call, so with attachToRoot true the new
        // tree is added under root, and root may be null when no parent is wanted.
        return androidx.databinding.ViewDataBinding.<ActivityLightBinding>inflateInternal(inflater, R.layout.activity_light, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false returns the inflated tree unattached, so no parent layout
        // params are applied to it.
        return androidx.databinding.ViewDataBinding.<ActivityLightBinding>inflateInternal(inflater, R.layout.activity_light, null, false, component);
    }


    public static ActivityLightBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLightBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_light tree, since the base lookup picks
        // the binding class from the layout id passed here.
        return (ActivityLightBinding)bind(component, view, R.layout.activity_light);
    }

    
}
