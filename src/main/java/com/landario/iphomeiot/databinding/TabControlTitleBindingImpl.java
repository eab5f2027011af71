/*
 * Concrete binding for the tab title layout. mapBindings fills a two-slot array, with the root
 * LinearLayout in slot 0 and the text view in slot 1. The constructor passes the text view to the
 * base class and keeps the root privately. Binding passes only clear mDirtyFlags: invalidateAll
 * sets it to 1 and executeBindings resets it to 0. There are no variables, so setVariable accepts
 * any id and changes nothing.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

public class TabControlTitleBindingImpl extends TabControlTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
// The text view goes into slot 1 because slot 0 is reserved for the root.
sViewsWithIds.put(R.id.text, 1);
    }

    private long mDirtyFlags = -1;
    /**
     * The root is not exposed by the base class, so it is held here only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public TabControlTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: the root plus the one text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2 , sIncludes, sViewsWithIds));
    }

    private TabControlTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CmxTextView) bindings[1] /* com.landario.iphomeiot.databinding.TabControlTitleBinding.text */
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is guarded by this object's lock wherever it is touched.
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
            // Any variable id is reported as set, although none is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
