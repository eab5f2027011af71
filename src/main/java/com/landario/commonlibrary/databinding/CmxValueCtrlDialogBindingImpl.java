/*
 * Concrete binding for cmx_value_ctrl_dialog. mapBindings walks the tree once and places each of
 * the eleven views with an id into a numbered slot. The constructor casts the slots into the
 * parent's fields, and the root at slot 0 becomes rlMain. The layout has no variables, so the
 * dirty-flag cycle only runs to completion: construction sets a flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it. All of this happens under the
 * instance lock.
 */
package com.landario.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.commonlibrary.R;
import com.landario.custom.appcompat.widget.CmxButton;
import com.landario.custom.appcompat.widget.CmxTextView;

public class CmxValueCtrlDialogBindingImpl extends CmxValueCtrlDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indices cast in the constructor. Renumbering one entry
        // without the other hands a field the wrong view or a failing cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.line1, 2);
        sViewsWithIds.put(R.id.rl_content, 3);
        sViewsWithIds.put(R.id.btn_minus, 4);
        sViewsWithIds.put(R.id.tv_value, 5);
        sViewsWithIds.put(R.id.line_value, 6);
        sViewsWithIds.put(R.id.tv_value_desp, 7);
        sViewsWithIds.put(R.id.btn_plus, 8);
        sViewsWithIds.put(R.id.line2, 9);
        sViewsWithIds.put(R.id.btn_cancel, 10);
        sViewsWithIds.put(R.id.btn_ok, 11);
    }

    public CmxValueCtrlDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus ids at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CmxValueCtrlDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is read from the slot its id was given. For example, tv_value goes to 5
        // and becomes tvValue, and btn_ok goes to 11 and becomes btnOk.
        super(bindingComponent, root, 0
            , (CmxButton) bindings[10]
            , (CmxButton) bindings[4]
            , (CmxButton) bindings[11]
            , (CmxButton) bindings[8]
            , (View) bindings[2]
            , (View) bindings[9]
            , (View) bindings[6]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (CmxTextView) bindings[1]
            , (CmxTextView) bindings[5]
            , (CmxTextView) bindings[7]
            );
        // rlMain is the root (slot 0). Its marker tag is cleared, then setRootTag links the root
        // back to this binding.
        this.rlMain.setTag(null);
        setRootTag(root);
        // Flag 1 and a rebind request guarantee one executeBindings pass, which here only clears
        // the flag.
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
        boolean variableSet = true;
            // The layout has no variables, so the arguments are ignored and true is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no field change can trigger rebinding.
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
