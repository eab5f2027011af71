/*
 * Connects the settings-license layout's views to the base binding: a root LinearLayout, an
 * included toolbar binding and a CmxRecyclerView. The two static tables tell mapBindings which
 * slot of the bindings array each view goes into. The constructor casts those slots, attaches the
 * toolbar as a contained binding and calls invalidateAll to schedule the first pass.
 * executeBindings sets no view values itself; it clears the dirty flag and forwards to the
 * toolbar.
 */
package com.landario.iphomeiot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySettingsLicenseBindingImpl extends ActivitySettingsLicenseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 3 covers slot 0 for the root, slot 1 for the toolbar include and slot 2 for the
        // recycler view, and it matches the count given to mapBindings below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Declares that the view in slot 0 contains the cmx_toolbar layout, whose binding is
        // placed in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"cmx_toolbar"},
            new int[] {1},
            new int[] {com.landario.iphomeiot.R.layout.cmx_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views listed here or in the include table get a slot, so a view with an id that is
        // not listed cannot be reached through this binding.
        sViewsWithIds.put(com.landario.iphomeiot.R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final com.landario.iphomeiot.databinding.CmxToolbarBinding mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingsLicenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an Object[3] filled from the tables, for
        // example bindings[2] is the view whose id is recyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsLicenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable values are tracked, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (com.landario.custom.recyclerview.CmxRecyclerView) bindings[2]
            );
        this.mboundView1 = (com.landario.iphomeiot.databinding.CmxToolbarBinding) bindings[1];
        // Setting this binding as the toolbar's container makes the toolbar's rebinds part of this
        // binding's passes.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag left on the root view so that setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated too, so both bindings rebind on the next pass.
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
        // Work still waiting in the toolbar counts as pending work here.
        if (mboundView1.hasPendingBindings()) {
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
        // The toolbar receives the same owner so that it follows the same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flag is cleared under the lock first, then the toolbar's own pending bindings run.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
