/*
 * Connects the blind screen's layout to its binding object. The static tables tell mapBindings
 * where each view goes in an 8-slot array, and the constructor casts those slots into the parent's
 * view fields. The included toolbar is kept as a child binding. Since no variables or observed
 * fields exist, the dirty flag only records a pending full refresh: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it and passes the rebind on to the toolbar.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public class ActivityBlindBindingImpl extends ActivityBlindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // includes
    private final com.landario.iphomeiot.databinding.CmxToolbarBinding mboundView01;

    /**
     * All bits start set, so hasPendingBindings reports work before the first refresh;
     * invalidateAll then narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0, the root LinearLayout, includes the cmx_toolbar layout, and its binding lands in
        // slot 1. The size 8 must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"cmx_toolbar"},
                new int[]{1},
                new int[]{R.layout.cmx_toolbar});
        // Views with ids fill slots 2 to 7, and the constructor reads them back by those same
        // indexes, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_value, 2);
        sViewsWithIds.put(R.id.tv_value, 3);
        sViewsWithIds.put(R.id.btn_all_close, 4);
        sViewsWithIds.put(R.id.btn_stop, 5);
        sViewsWithIds.put(R.id.btn_all_open, 6);
        sViewsWithIds.put(R.id.line, 7);
    }

    public ActivityBlindBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityBlindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields: the toolbar is held privately, so its changes set no flag
        // here.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.view.View) bindings[7]
                , (com.landario.custom.appcompat.widget.CmxTextView) bindings[3]
        );
        this.mboundView01 = (com.landario.iphomeiot.databinding.CmxToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag leaves room for setRootTag to store this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        mboundView01.invalidateAll();
        // Invalidating the toolbar too means the next executeBindings refreshes both bindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts even when this binding's own flag is clear.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The flag is cleared first, then the toolbar's pending bindings run.
        executeBindingsOn(mboundView01);
    }

}
