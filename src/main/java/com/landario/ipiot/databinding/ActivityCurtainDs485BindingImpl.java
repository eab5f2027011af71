/*
 * Builds the concrete binding for the activity_curtain_ds485 layout. A static id-to-slot table
 * drives mapBindings over the inflated tree. The resulting slots are cast into the superclass
 * fields, and the root LinearLayout is kept separately. A dirty-flag word, locked on this, links
 * invalidateAll, hasPendingBindings and executeBindings. Nothing is observed or bound.
 */
package com.landario.ipiot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landario.ipiot.R;

public class ActivityCurtainDs485BindingImpl extends ActivityCurtainDs485Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root, so the six ids use slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_value, 1);
        sViewsWithIds.put(R.id.tv_value, 2);
        sViewsWithIds.put(R.id.btn_all_close, 3);
        sViewsWithIds.put(R.id.btn_stop, 4);
        sViewsWithIds.put(R.id.btn_all_open, 5);
        sViewsWithIds.put(R.id.line, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCurtainDs485BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are the six mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCurtainDs485BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: close is slot 3, then open is slot 5, then
        // stop is slot 4. Swapping entries would put a view into the wrong field without any
        // error, because all three are AppCompatImageButton.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[2]
            );
        // The root in slot 0 gets its tag cleared, and setRootTag then tags the root with this
        // binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Any pending value is replaced before the rebind is
                // requested.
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
        // Every variable id is accepted and reported as set, but nothing is stored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
