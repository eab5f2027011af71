/*
 * Concrete binding for cmx_dialog_edit. Its constructor collects the layout's views into a 16-slot
 * array with mapBindings, using sViewsWithIds for views found by id and sIncludes for the included
 * button layout, and hands the slots to the parent constructor. The layout binds no variables, so
 * executeBindings only clears the dirty bits and rebinds the included button binding. mDirtyFlags
 * is the shared state: invalidateAll and changes of the include set bits in it, hasPendingBindings
 * reads it together with the include's own state, and executeBindings resets it to zero, each
 * under the lock on this.
 */
package com.landario.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landario.commonlibrary.BR;
import com.landario.commonlibrary.R;

public class CmxDialogEditBindingImpl extends CmxDialogEditBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots: slot 0 is the root, slot 1 the include declared on that root, and slots 2
        // to 15 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"cmx_dialog_button"},
            new int[] {1},
            new int[] {R.layout.cmx_dialog_button});
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot; for example, et_bottom goes to 13, which the private
        // constructor casts and passes as etBottom.
        sViewsWithIds.put(R.id.ll_main, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.ll_message_top, 5);
        sViewsWithIds.put(R.id.tv_message_top, 6);
        sViewsWithIds.put(R.id.til_top, 7);
        sViewsWithIds.put(R.id.et_top, 8);
        sViewsWithIds.put(R.id.tv_top_desp, 9);
        sViewsWithIds.put(R.id.ll_message_bottom, 10);
        sViewsWithIds.put(R.id.tv_message_bottom, 11);
        sViewsWithIds.put(R.id.til_bottom, 12);
        sViewsWithIds.put(R.id.et_bottom, 13);
        sViewsWithIds.put(R.id.tv_info, 14);
        sViewsWithIds.put(R.id.line2, 15);
    }
    // dirty flags; -1 marks everything dirty until the first executeBindings
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public CmxDialogEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CmxDialogEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.landario.custom.appcompat.widget.CmxEditText) bindings[13]
            , (com.landario.custom.appcompat.widget.CmxEditText) bindings[8]
            , (com.landario.commonlibrary.databinding.CmxDialogButtonBinding) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[15]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[14]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[11]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[6]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[3]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[9]
            );
        // Registers the include as a child of this binding, so the include's rebinds run through
        // this one.
        setContainedBinding(this.includeButton);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root before setRootTag links root to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidate; bit 0x1 is set when the include reports a
                // change, so after both the value is 0x3.
                mDirtyFlags = 0x2L;
        }
        includeButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings count as pending while the include still has work, even when this binding's own
        // flags are zero.
        if (includeButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; any id and value are ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludedButtonChange((com.landario.commonlibrary.databinding.CmxDialogButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludedButtonChange(CmxDialogButtonBinding object, int fieldId) {
        // Only a change of all fields of the include (BR._all) sets bit 0x1 and returns true; a
        // single-field change returns false and leaves the flags unchanged.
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
            // The flags are cleared under the lock before the include is rebound, so a change that
            // arrives during that rebind sets a fresh bit and is not wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeButton);
    }
}
