/*
 * Concrete binding for fragment_coach: the public constructor has mapBindings gather the root and
 * three views with ids into a four-slot array, and the private one hands slots 1 to 3 to the
 * parent's fields and tags the root with this binding. The layout has no variables or observed
 * fields, so the dirty flag is the only state. invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it and executeBindings clears it, all under the binding's lock.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public class FragmentCoachBindingImpl extends FragmentCoachBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root, so ids start at 1 and the array size of 4 below is the highest
        // slot plus one.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_sub_title, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts all ones so the binding is dirty until the constructor's invalidateAll narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentCoachBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentCoachBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in as 1, 3, 2 because the parent takes icon, subtitle, title while the map puts
        // the title in slot 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[3]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // No variables exist, so every id reports as set and nothing is stored.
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
            // No expressions in this layout, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
