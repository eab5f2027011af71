/*
 * Concrete activity_image_transfer_help binding with three slots: the LinearLayout root in 0, the
 * included cmx_toolbar binding in 1 and btn_qr_scan in 2. Bit 0x1 is set by a whole-object toolbar
 * change reported through onFieldChange, and bit 0x2 by invalidateAll. executeBindings clears both
 * before flushing the toolbar. Lifecycle owner changes are passed on to the toolbar binding.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.BR;
import com.landario.iphomeiot.R;

public class ActivityImageTransferHelpBindingImpl extends ActivityImageTransferHelpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots; the include in root slot 0 targets slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"cmx_toolbar"},
            new int[] {1},
            new int[] {com.landario.iphomeiot.R.layout.cmx_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Only btn_qr_scan needs an id slot.
        sViewsWithIds.put(R.id.btn_qr_scan, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityImageTransferHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityImageTransferHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field; bindings[2] becomes btnQrScan and bindings[1] the toolbar
        // binding.
        super(bindingComponent, root, 1
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[2]
            , (com.landario.iphomeiot.databinding.CmxToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Nests the toolbar binding so its rebind requests go through this binding.
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 with 0x2; either bit makes hasPendingBindings return
                // true.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the toolbar counts as pending here.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and ignored, with true returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding follows the same lifecycle owner as this one.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 return false, so no rebind is triggered.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.landario.iphomeiot.databinding.CmxToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.landario.iphomeiot.databinding.CmxToolbarBinding Toolbar, int fieldId) {
        // Only BR._all marks bit 0x1; a change to a single toolbar field returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's flags are cleared, so a change
        // during the run is not lost.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
