/*
 * Concrete binding for cmx_line2_text: the constructor maps the three views into slots, with the
 * root as 0, tv_top as 1 and tv_bottom as 2, and passes them to the parent. With no variables,
 * includes or observed fields, rebinding only clears mDirtyFlags, which invalidateAll sets to 0x1
 * and hasPendingBindings tests for non-zero.
 */
package com.landario.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landario.commonlibrary.R;

public class CmxLine2TextBindingImpl extends CmxLine2TextBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_top, 1);
        sViewsWithIds.put(R.id.tv_bottom, 2);
    }
    // dirty flags; -1 marks everything dirty until the first executeBindings
    private long mDirtyFlags = -1L;

    public CmxLine2TextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CmxLine2TextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] becomes tvBottom and bindings[1] becomes tvTop, matching the parent's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[2]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[1]
            );
        // The root's mapping tag is cleared before setRootTag links the root view to this binding.
        this.llMain.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to views, so clearing the flags ends the rebind.
            mDirtyFlags = 0;
        }
    }
}
