/*
 * Builds the concrete activity_fcu binding. mapBindings walks the view tree once and uses the two
 * static tables to place each view in a 24-slot array. The constructor then hands the slots to the
 * parent fields by index. The layout declares no variables, so the only binding work is for the
 * included toolbar layout in slot 1. Its binding is nested here, follows this lifecycle owner and
 * is flushed by executeBindings. mDirtyFlags records whether a rebind is pending and is read and
 * written under this object's lock.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public class ActivityFcuBindingImpl extends ActivityFcuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 24 is the total slot count and matches the size passed to mapBindings; the root in slot
        // 0 holds one include, cmx_toolbar_no_bg, placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"cmx_toolbar_no_bg"},
            new int[] {1},
            new int[] {R.layout.cmx_toolbar_no_bg});
        // Maps each view id to its slot, with slots 2 to 23 covering the 22 id views; for example,
        // R.id.slider lands in slot 2 and becomes the slider field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.slider, 2);
        sViewsWithIds.put(R.id.iv_run_mode, 3);
        sViewsWithIds.put(R.id.ll_value, 4);
        sViewsWithIds.put(R.id.tv_value, 5);
        sViewsWithIds.put(R.id.tv_value_unit, 6);
        sViewsWithIds.put(R.id.tv_current, 7);
        sViewsWithIds.put(R.id.ll_ctrl_btn, 8);
        sViewsWithIds.put(R.id.btn_down, 9);
        sViewsWithIds.put(R.id.btn_up, 10);
        sViewsWithIds.put(R.id.check_power, 11);
        sViewsWithIds.put(R.id.line1, 12);
        sViewsWithIds.put(R.id.rl_run_mode, 13);
        sViewsWithIds.put(R.id.tv_run_mode, 14);
        sViewsWithIds.put(R.id.btn_run_mode, 15);
        sViewsWithIds.put(R.id.line2, 16);
        sViewsWithIds.put(R.id.rl_away_mode, 17);
        sViewsWithIds.put(R.id.tv_away_mode, 18);
        sViewsWithIds.put(R.id.btn_away_mode, 19);
        sViewsWithIds.put(R.id.line3, 20);
        sViewsWithIds.put(R.id.rl_fan_speed, 21);
        sViewsWithIds.put(R.id.tv_fan_speed, 22);
        sViewsWithIds.put(R.id.btn_fan_speed, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Binding of the included toolbar. It is private, so holders of an ActivityFcuBinding cannot
     * reach it through a field.
     */
    @NonNull
    private final CmxToolbarNoBgBinding mboundView1;

    public ActivityFcuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array is built before the private constructor runs because the superclass
        // constructor needs every view as an argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityFcuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are registered. Each cast picks a
        // slot from sViewsWithIds; for example, bindings[19] is btn_away_mode and becomes
        // btnAwayMode, the first view argument.
        super(bindingComponent, root, 0
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[23]
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.landario.custom.view.CmxRoundSlider) bindings[2]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[18]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[7]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[22]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[14]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[5]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the root that mapBindings used to recognise it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (CmxToolbarNoBgBinding) bindings[1];
        // Registers the toolbar binding as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.mboundView1);
        // Tags root with this binding, so a later bind on the same view finds this instance.
        setRootTag(root);
        // mDirtyFlags starts with every bit set; this call replaces that with 0x1 and schedules
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated as well, so both bindings rebind together.
        mboundView1.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted, nothing is stored and true is returned
        // for every call.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested toolbar binding uses the same lifecycle owner for its own
        // updates.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the toolbar runs, so an invalidate that
            // arrives during execution sets them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
