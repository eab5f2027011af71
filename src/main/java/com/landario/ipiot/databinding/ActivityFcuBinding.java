/*
 * Exposes the twenty-two views of activity_fcu that carry ids as final fields, among them a
 * CmxRoundSlider and six CmxTextViews, each supplied once by a subclass through the protected
 * constructor. Static factories either inflate the layout or attach to a tree already inflated
 * from it. Variants without a component fetch DataBindingUtil's default component and forward to
 * the deprecated variants, which pass R.layout.activity_fcu on to the base class.
 */
package com.landario.ipiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.ipiot.R;

public abstract class ActivityFcuBinding extends ViewDataBinding {
    @NonNull
    public final com.landario.custom.appcompat.widget.CmxButton btnAwayMode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnDown;
    @NonNull
    public final com.landario.custom.appcompat.widget.CmxButton btnFanSpeed;
    @NonNull
    public final com.landario.custom.appcompat.widget.CmxButton btnRunMode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton btnUp;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkPower;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivRunMode;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line2;
    @NonNull
    public final android.view.View line3;
    @NonNull
    public final android.widget.LinearLayout llCtrlBtn;
    @NonNull
    public final android.widget.LinearLayout llValue;
    @NonNull
    public final android.widget.RelativeLayout rlAwayMode;
    @NonNull
    public final android.widget.RelativeLayout rlFanSpeed;
    @NonNull
    public final android.widget.RelativeLayout rlRunMode;
    @NonNull
    public final com.landario.custom.view.CmxRoundSlider slider;
    @NonNull
    public final com.landario.custom.appcompat.widget.CmxTextView tvAwayMode;
    @NonNull
    public final com.landario.custom.appcompat.widget.CmxTextView tvCurrent;
    @NonNull
    public final com.landario.custom.appcompat.widget.CmxTextView tvFanSpeed;
    @NonNull
    public final com.landario.custom.appcompat.widget.CmxTextView tvRunMode;
    @NonNull
    public final com.landario.custom.appcompat.widget.CmxTextView tvValue;
    @NonNull
    public final com.landario.custom.appcompat.widget.CmxTextView tvValueUnit;
    /**
     * Views are stored in parameter order, which is alphabetical by field name rather than the
     * slot order the subclass uses. Several share a type (three CmxButtons, two image buttons,
     * three plain Views, six text views), so a swapped pair compiles yet binds the wrong view.
     */
    protected ActivityFcuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.landario.custom.appcompat.widget.CmxButton btnAwayMode
        , androidx.appcompat.widget.AppCompatImageButton btnDown
        , com.landario.custom.appcompat.widget.CmxButton btnFanSpeed
        , com.landario.custom.appcompat.widget.CmxButton btnRunMode
        , androidx.appcompat.widget.AppCompatImageButton btnUp
        , androidx.appcompat.widget.AppCompatCheckBox checkPower
        , androidx.appcompat.widget.AppCompatImageView ivRunMode
        , android.view.View line1
        , android.view.View line2
        , android.view.View line3
        , android.widget.LinearLayout llCtrlBtn
        , android.widget.LinearLayout llValue
        , android.widget.RelativeLayout rlAwayMode
        , android.widget.RelativeLayout rlFanSpeed
        , android.widget.RelativeLayout rlRunMode
        , com.landario.custom.view.CmxRoundSlider slider
        , com.landario.custom.appcompat.widget.CmxTextView tvAwayMode
        , com.landario.custom.appcompat.widget.CmxTextView tvCurrent
        , com.landario.custom.appcompat.widget.CmxTextView tvFanSpeed
        , com.landario.custom.appcompat.widget.CmxTextView tvRunMode
        , com.landario.custom.appcompat.widget.CmxTextView tvValue
        , com.landario.custom.appcompat.widget.CmxTextView tvValueUnit
    ) {
        // Base setup with the component, the root and the count of observed fields comes before
        // the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAwayMode = btnAwayMode;
        this.btnDown = btnDown;
        this.btnFanSpeed = btnFanSpeed;
        this.btnRunMode = btnRunMode;
        this.btnUp = btnUp;
        this.checkPower = checkPower;
        this.ivRunMode = ivRunMode;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.llCtrlBtn = llCtrlBtn;
        this.llValue = llValue;
        this.rlAwayMode = rlAwayMode;
        this.rlFanSpeed = rlFanSpeed;
        this.rlRunMode = rlRunMode;
        this.slider = slider;
        this.tvAwayMode = tvAwayMode;
        this.tvCurrent = tvCurrent;
        this.tvFanSpeed = tvFanSpeed;
        this.tvRunMode = tvRunMode;
        this.tvValue = tvValue;
        this.tvValueUnit = tvValueUnit;
    }

    @NonNull
    public static ActivityFcuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fetches the default component on every call and delegates to the four-argument variant.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityFcuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are handed on unchanged. With attachToRoot true the tree is added
        // under root, and root may be null.
        return androidx.databinding.ViewDataBinding.<ActivityFcuBinding>inflateInternal(inflater, R.layout.activity_fcu, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFcuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFcuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return the tree unattached, so no parent layout params apply.
        return androidx.databinding.ViewDataBinding.<ActivityFcuBinding>inflateInternal(inflater, R.layout.activity_fcu, null, false, component);
    }


    public static ActivityFcuBinding bind(@NonNull View view) {
        // view must be the root of an activity_fcu tree for the lookup to yield this type.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFcuBinding bind(@NonNull View view, @Nullable Object component) {
        // The base lookup picks the binding class from the layout id, and the cast narrows its
        // result.
        return (ActivityFcuBinding)bind(component, view, R.layout.activity_fcu);
    }

    
}
