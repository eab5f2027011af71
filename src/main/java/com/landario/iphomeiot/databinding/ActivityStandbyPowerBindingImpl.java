/*
 * Fills the standby-power binding: a root LinearLayout, the included toolbar binding in slot 1 and
 * twelve id-mapped views. Unlike the other binding classes shown here, the toolbar goes into the
 * base-class field includeToolbar, and it is also tracked as local field 0. When the toolbar
 * reports a change with BR._all, onFieldChange routes it to markToolbarDirty, which sets bit 0x1.
 * invalidateAll sets bit 0x2 and also invalidates the toolbar. executeBindings clears both bits
 * and runs the toolbar's pending bindings.
 */
package com.landario.iphomeiot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landario.iphomeiot.BR;

public class ActivityStandbyPowerBindingImpl extends ActivityStandbyPowerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 is the toolbar include, and 2 through 13 are the views
        // in the id table.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"cmx_toolbar_no_bg"},
            new int[] {1},
            new int[] {com.landario.iphomeiot.R.layout.cmx_toolbar_no_bg});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps an id to a slot, for example R.id.tv_power goes to 4 and
        // R.id.btn_meter_setting goes to 13. The casts in the constructor read these same slot
        // numbers.
        sViewsWithIds.put(com.landario.iphomeiot.R.id.check_power, 2);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.ll_power_value, 3);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.tv_power, 4);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.tv_power_desp, 5);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.line1, 6);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.rl_run_mode, 7);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.tv_run_mode, 8);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.btn_run_mode, 9);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.line2, 10);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.rl_meter_setting, 11);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.tv_meter_setting, 12);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.btn_meter_setting, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityStandbyPowerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 14-element array from one scan of the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityStandbyPowerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which reserves field 0 for the toolbar binding that
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[13]
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (com.landario.iphomeiot.databinding.CmxToolbarNoBgBinding) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[12]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[4]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[5]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[8]
            );
        // The toolbar is read from includeToolbar because the base constructor has already stored
        // bindings[1] there.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with 0x2 and requests
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit the flag mapping lists for invalidation; 0x1 is kept for toolbar
                // changes.
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so its views rebind on the same pass.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar that still has pending work makes this binding report pending work as well.
        if (includeToolbar.hasPendingBindings()) {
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
        // Passing the same owner keeps the toolbar's lifecycle handling in line with this binding.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 is the only tracked field, the toolbar. Any other id falls through and
        // returns false, so no rebind is requested for it.
        switch (localFieldId) {
            case 0 :
                return markToolbarDirty((com.landario.iphomeiot.databinding.CmxToolbarNoBgBinding) object, fieldId);
        }
        return false;
    }
    private boolean markToolbarDirty(com.landario.iphomeiot.databinding.CmxToolbarNoBgBinding object, int fieldId) {
        // Only BR._all marks the binding dirty. A change to a single property returns false, so
        // this binding is not rebound for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // OR-ing in 0x1 under the lock keeps the invalidate bit 0x2 if it is already
                    // set, for example 0x2 becomes 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Both bits are cleared together before the toolbar's bindings run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
