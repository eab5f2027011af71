/*
 * Binds the emergency layout, which has no included layouts and no observed fields. The
 * constructor maps five id-bearing views plus the root into a six-slot array and passes them to
 * the superclass. The dirty flags hold a single whole-layout bit: invalidateAll sets it, and
 * executeBindings clears it without updating any view.
 */
package com.landario.iphomeiot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityEmergencyBindingImpl extends ActivityEmergencyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no include entries, mapBindings resolves views only through the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 follow this order, so iv_icon is bindings[1] and btn_ok is bindings[5].
        // Slot 0 is the root, passed on as llMain.
        sViewsWithIds.put(com.landario.iphomeiot.R.id.iv_icon, 1);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.tv_title, 2);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.tv_message, 3);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.tv_time, 4);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.btn_ok, 5);
    }

    public ActivityEmergencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEmergencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means no observable is registered, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[3]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[4]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[2]
            );
        // llMain is the root here, so its tag is cleared before setRootTag records this binding on
        // it.
        this.llMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag in this class, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There is no contained binding to consult, so the flags alone decide whether work is
        // pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated in this method. Only the pending state is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
