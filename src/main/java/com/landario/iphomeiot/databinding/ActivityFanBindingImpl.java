/*
 * Binds the fan layout. mapBindings fills a seventeen-slot array with the root, an included
 * toolbar and fifteen id-bearing views, and the constructor hands the fifteen views to the
 * superclass in its alphabetical parameter order. The toolbar binding stays private as mboundView1
 * and is tied in as a contained binding. With a field count of 0 it is not observed, so its
 * changes never set this binding's flags. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each reach down to the toolbar after handling the single whole-layout flag.
 */
package com.landario.iphomeiot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFanBindingImpl extends ActivityFanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seventeen slots: 0 is the root, 1 is the cmx_toolbar_no_bg include, and 2 to
        // 16 are the ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"cmx_toolbar_no_bg"},
            new int[] {1},
            new int[] {com.landario.iphomeiot.R.layout.cmx_toolbar_no_bg});
        sViewsWithIds = new android.util.SparseIntArray();
        // Traced example: check_power maps to slot 2, the constructor casts bindings[2] to
        // AppCompatCheckBox, and it becomes checkPower.
        sViewsWithIds.put(com.landario.iphomeiot.R.id.check_power, 2);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.tv_power, 3);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.ll_line1, 4);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.line1, 5);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.rl_run_mode, 6);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.btn_run_mode, 7);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.ll_line2, 8);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.line2, 9);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.rl_fan_speed, 10);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.btn_fan_speed, 11);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.ll_line3, 12);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.line3, 13);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.rl_reservation, 14);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.tv_reservation_remain, 15);
        // btn_reservation takes the last slot, 16, matching the array size of 17.
        sViewsWithIds.put(com.landario.iphomeiot.R.id.btn_reservation, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * ActivityFanBinding has no field for the toolbar binding, so this class keeps its own private
     * reference to it.
     */
    @NonNull
    private final com.landario.iphomeiot.databinding.CmxToolbarNoBgBinding mboundView1;

    public ActivityFanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seventeen here must match the IncludedLayouts size and the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityFanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no fields are observed. Slots are reordered to fit the superclass
        // parameters; for example, bindings[11] (btn_fan_speed) is passed first as btnFanSpeed.
        super(bindingComponent, root, 0
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[11]
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[16]
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[3]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.landario.iphomeiot.databinding.CmxToolbarNoBgBinding) bindings[1];
        // The toolbar is assigned first, so a non-null binding is what gets registered as
        // contained.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no observed field, flag 0 is the whole-layout flag here, where the
                // edit-device and edit-space bindings use 0x2.
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so both bindings rebind together.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked after this binding's own flags. Any work it has pending makes
        // this binding pending as well.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the contained toolbar binding uses the same lifecycle as this
        // binding.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This switch has no cases because the toolbar is not registered as an observed field, so
        // every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the single whole-layout bit is reset. No view in this layout is set from here.
            mDirtyFlags = 0;
        }
        // Runs any bindings the toolbar has pending, after this binding's own flags are cleared.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
