/*
 * Backs a single scene row that has no variables or observable fields, so the binding only tracks
 * one dirty bit. The constructor maps four slots, with the row's RelativeLayout at slot 0, and
 * invalidates to schedule a first pass. executeBindings just resets the flag.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public class CardSceneLineBindingImpl extends CardSceneLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, found by its tag. The checkbox and both text views are found by id
        // into slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.tv_sub_device, 2);
        sViewsWithIds.put(R.id.tv_sub_value, 3);
    }

    /**
     * Every bit stays set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public CardSceneLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardSceneLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.landario.custom.appcompat.widget.CmxTextView) bindings[2]
                , (com.landario.custom.appcompat.widget.CmxTextView) bindings[3]
        );
        // main is the root view, so its mapping marker tag is cleared here. setRootTag then
        // records this binding on that same view.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Schedules a pass rather than running one immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were declared, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
