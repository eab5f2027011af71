/*
 * Concrete binding for cmx_dialog. The constructor locates the root and eleven views with ids in
 * one pass and passes them to the base class in its parameter order. With no variables or observed
 * fields, rebinding only sets and clears one dirty flag.
 */
package com.landario.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.commonlibrary.R;

public class CmxDialogBindingImpl extends CmxDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 11; slot 0 is the root, which has no id entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.line1, 2);
        sViewsWithIds.put(R.id.ll_message, 3);
        sViewsWithIds.put(R.id.tv_sub_title, 4);
        sViewsWithIds.put(R.id.tv_message, 5);
        sViewsWithIds.put(R.id.ll_check, 6);
        sViewsWithIds.put(R.id.cb_check, 7);
        sViewsWithIds.put(R.id.tv_check_desp, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.btn_cancel, 10);
        sViewsWithIds.put(R.id.btn_ok, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CmxDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus eleven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CmxDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor's order. For example, slot 10,
        // btn_cancel, goes first, and slot 1, tv_title, goes last.
        super(bindingComponent, root, 0
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[10]
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[8]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[5]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[4]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[1]
            );
        // The root RelativeLayout is kept privately as mboundView0, since it has no id and no
        // public field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag string once the mapper has matched it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The dirty field starts with all 64 bits set. Any nonzero value makes
                // hasPendingBindings return true until executeBindings clears it.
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
        boolean variableSet = true;
            // Returns true for any variable id and stores nothing.
            return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
