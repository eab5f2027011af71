/*
 * Concrete binding for cmx_dialog_radio_group, built by mapping the layout's eleven views into
 * array slots and handing them to the parent constructor. There is no include and no observed
 * field, so the dirty flags are the whole state. invalidateAll sets bit 0x1 and asks for a rebind,
 * hasPendingBindings reports whether any bit is set, and executeBindings clears the bits without
 * touching a view.
 */
package com.landario.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landario.commonlibrary.R;

public class CmxDialogRadioGroupBindingImpl extends CmxDialogRadioGroupBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other binding layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 10; slot 0 is the root, which is passed as rlMain.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.line1, 2);
        sViewsWithIds.put(R.id.rg_content, 3);
        sViewsWithIds.put(R.id.btn1, 4);
        sViewsWithIds.put(R.id.btn2, 5);
        sViewsWithIds.put(R.id.btn3, 6);
        sViewsWithIds.put(R.id.btn4, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.btn_cancel, 9);
        sViewsWithIds.put(R.id.btn_ok, 10);
    }
    // dirty flags; -1 marks everything dirty until the first executeBindings
    private long mDirtyFlags = -1L;

    public CmxDialogRadioGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CmxDialogRadioGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[9]
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[10]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[1]
            );
        this.rlMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; there is no bit for an include.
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
        // Any variable id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does; the views keep whatever the caller set on
            // them.
            mDirtyFlags = 0;
        }
    }
}
