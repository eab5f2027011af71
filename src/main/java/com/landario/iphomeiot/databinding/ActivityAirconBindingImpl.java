/*
 * Wires the activity_aircon views into ActivityAirconBinding and keeps the binding of the toolbar
 * include in step with this one. The public constructor has mapBindings walk the root and fill a
 * 20-slot array from the two static tables; the private constructor casts each slot and hands it
 * up. Invalidation, pending checks, lifecycle owner and each binding pass are handled here and
 * also forwarded to the toolbar binding. The only state is one dirty flag word, guarded by
 * synchronizing on this.
 */
package com.landario.iphomeiot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landario.iphomeiot.R;

public class ActivityAirconBindingImpl extends ActivityAirconBinding  {

    /**
     * Both tables are static: they are built once when the class loads and shared by every
     * instance, because they depend only on the layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar include takes slot 16 in the root (slot 0).
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"cmx_toolbar_no_bg"},
            new int[] {16},
            new int[] {R.layout.cmx_toolbar_no_bg});
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the layout
        // root, so the ids here take slots 1 to 19, all but the include's 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slider, 1);
        sViewsWithIds.put(R.id.ll_value, 2);
        sViewsWithIds.put(R.id.tv_value, 3);
        sViewsWithIds.put(R.id.tv_value_unit, 4);
        sViewsWithIds.put(R.id.tv_current, 5);
        sViewsWithIds.put(R.id.ll_ctrl_btn, 6);
        sViewsWithIds.put(R.id.btn_down, 7);
        sViewsWithIds.put(R.id.btn_up, 8);
        sViewsWithIds.put(R.id.ll_list, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.rl_run_mode, 11);
        sViewsWithIds.put(R.id.tv_run_mode, 12);
        sViewsWithIds.put(R.id.btn_run_mode, 13);
        sViewsWithIds.put(R.id.line2, 14);
        sViewsWithIds.put(R.id.check_power, 15);
        // The ids skip slot 16 because the include owns it, so iv_run_mode continues at 17.
        sViewsWithIds.put(R.id.iv_run_mode, 17);
        sViewsWithIds.put(R.id.rl_fan_speed, 18);
        sViewsWithIds.put(R.id.btn_fan_speed, 19);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The toolbar's own binding, which mapBindings creates from the include table and this class
     * then drives.
     */
    @NonNull
    private final com.landario.iphomeiot.databinding.CmxToolbarNoBgBinding mboundView16;

    /**
     * bindingComponent may be null; it goes unchanged to mapBindings and to the superclass.
     */
    public ActivityAirconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root, the 15 ids up to check_power, the toolbar include and three more ids. A
        // new id needs this count raised, or its slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast names the view type that must sit at its slot. If the layout changed the view at
     * slot 7 to another type, the btnDown cast would throw ClassCastException.
     */
    private ActivityAirconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: this binding observes nothing, which matches the empty onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[19]
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.landario.custom.view.CmxRoundSlider) bindings[1]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[5]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[12]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[3]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[4]
            );
        // The root is slot 0, and this cast requires it to be a FrameLayout.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView16 = (com.landario.iphomeiot.databinding.CmxToolbarNoBgBinding) bindings[16];
        // Marks the toolbar binding as contained in this one, so a rebind it requests is handled
        // through this binding.
        setContainedBinding(this.mboundView16);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, which also reaches the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; any non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // The include is invalidated before requestRebind, so the scheduled pass finds its work
        // pending as well.
        mboundView16.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after invalidateAll the word is 0x1, so this returns true. After
            // executeBindings zeroes it, the answer rests on the toolbar alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar binding uses the same lifecycle owner as this one.
        mboundView16.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report ends in false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means an invalidateAll that comes during the pass
        // leaves a fresh non-zero word for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass, after this binding's flags are
        // cleared.
        executeBindingsOn(mboundView16);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
