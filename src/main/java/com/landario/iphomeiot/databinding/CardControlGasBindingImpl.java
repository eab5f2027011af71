/*
 * Concrete binding for card_control_gas that holds a single check box and a dirty flag. The public
 * constructor has mapBindings fill one slot. The private one casts that slot into checkGas, tags
 * the root and invalidates. With no variables or observed fields, every later pass just clears the
 * flag.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * One view slot and no includes, so both lookup tables below are null.
 */
public class CardControlGasBindingImpl extends CardControlGasBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: full rebind requested
    private long mDirtyFlags = -1L;
  
    public CardControlGasBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot count 1: bindings[0] is the check box, which is also the layout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CardControlGasBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[0]
            );
        // Clears the binding marker tag left on the view during inflation.
        this.checkGas.setTag(null);

        // Records this binding on the root view, which here is the check box itself, so a later
        // bind call on it finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with the full-rebind bit; executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts at -1, all bits set, until the constructor's invalidateAll lowers it
            // to 0x1. Any nonzero value means a pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observed fields to map a change to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so a pass only clears the dirty flags.
            mDirtyFlags = 0;
        }
    }
}
