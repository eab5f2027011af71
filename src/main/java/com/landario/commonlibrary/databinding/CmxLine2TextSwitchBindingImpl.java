/*
 * Concrete binding for cmx_line2_text_switch. It looks up the layout's views once by id and hands
 * them to the parent's final fields. The layout has no variables or expressions, so the dirty-flag
 * cycle is trivial. Construction marks the binding dirty and requests a rebind, executeBindings
 * only clears the flag, and hasPendingBindings reports whether that clearing has happened. Every
 * read and write of mDirtyFlags is made under the instance lock.
 */
package com.landario.commonlibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.commonlibrary.R;
import com.landario.custom.appcompat.widget.CmxTextView;

public class CmxLine2TextSwitchBindingImpl extends CmxLine2TextSwitchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot of the bindings array where mapBindings stores that view. Slot
        // 0 is the root, which becomes rlMain.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_top, 1);
        sViewsWithIds.put(R.id.tv_bottom, 2);
        sViewsWithIds.put(R.id.btn_switch, 3);
    }

    public CmxLine2TextSwitchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 covers the root in slot 0 plus the three ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CmxLine2TextSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Switch) bindings[3]
            , (RelativeLayout) bindings[0]
            , (CmxTextView) bindings[2]
            , (CmxTextView) bindings[1]
            );
        // Clears the root's layout marker tag once the view is bound. setRootTag then links the
        // root view back to this binding.
        this.rlMain.setTag(null);
        setRootTag(root);
        // Sets flag 1 and requests a rebind, so executeBindings runs once even though there is
        // nothing to bind.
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
            // This layout declares no variables, so the id and value are ignored and true is
            // returned for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks the binding dirty.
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
