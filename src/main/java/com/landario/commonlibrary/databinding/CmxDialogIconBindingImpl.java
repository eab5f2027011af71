/*
 * Concrete binding for cmx_dialog_icon that maps the layout's seven views into slots with
 * mapBindings and passes them to the parent constructor. It binds no variables of its own, so at
 * rebind time it only clears mDirtyFlags and rebinds the included button binding llButton.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to llButton as well, so the
 * include is invalidated, checked and given the lifecycle owner together with this binding.
 */
package com.landario.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landario.commonlibrary.BR;
import com.landario.commonlibrary.R;

public class CmxDialogIconBindingImpl extends CmxDialogIconBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root rlMain, 1 is the include, and 2 to 6 are the views with the
        // ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"cmx_dialog_button"},
            new int[] {1},
            new int[] {R.layout.cmx_dialog_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.line2, 5);
        sViewsWithIds.put(R.id.tv_desp, 6);
    }
    // dirty flags; -1 marks everything dirty until the first executeBindings
    private long mDirtyFlags = -1L;

    public CmxDialogIconBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CmxDialogIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (com.landario.commonlibrary.databinding.CmxDialogButtonBinding) bindings[1]
            , (com.landario.custom.recyclerview.CmxRecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[6]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[2]
            );
        setContainedBinding(this.llButton);
        // Here the root is also exposed as rlMain, so its mapping tag is cleared through that
        // field before setRootTag links root to this binding.
        this.rlMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 records a full invalidate; onIncludedButtonChange ORs in 0x1.
                mDirtyFlags = 0x2L;
        }
        llButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind still pending inside llButton counts as pending here too.
        if (llButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts and drops any variable, always reporting it as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llButton.setLifecycleOwner(lifecycleOwner);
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
        // Reacts only to BR._all from the include; returning true tells the base class that a
        // rebind is needed.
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
            // The flags are reset before llButton is rebound, so only changes arriving after this
            // point mark the binding dirty again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llButton);
    }
}
