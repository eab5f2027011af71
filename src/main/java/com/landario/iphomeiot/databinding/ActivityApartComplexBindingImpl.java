/*
 * Binds the apart-complex layout, which has no includes, variables or observed fields. mapBindings
 * gathers the root and three views found by id into a four-slot array. The private constructor
 * hands those to the base fields, and the dirty flag only records whether a bind is still pending.
 * executeBindings has nothing to set, so it only clears that flag.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.iphomeiot.R;

/**
 * Binds the complex list layout. It has no variables and observes no fields.
 */
public class ActivityApartComplexBindingImpl extends ActivityApartComplexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags, so mapBindings gets null and matches views by id alone.
        sIncludes = null;
        // Slot 0 is the root, so the three ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cmx_toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Set to 0x1 by invalidateAll and back to 0 by executeBindings; only zero versus nonzero is
     * ever tested.
     */
    private long mDirtyFlags = -1L;

    public ActivityApartComplexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 4 covers slots 0 to 3; an id mapped to a higher slot would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityApartComplexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's order of toolbar, list, title, hence 1, 3, 2.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[1]
            , (CmxRecyclerView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Clearing the flag makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
}
