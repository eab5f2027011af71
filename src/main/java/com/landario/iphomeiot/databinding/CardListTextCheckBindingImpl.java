/*
 * A concrete binding for a text list card with a check box. It maps card, text and check by id
 * into a 4-slot array and passes them to the parent in its parameter order. A single dirty bit is
 * set by invalidateAll and cleared by executeBindings, and nothing is observed or bound to view
 * content.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public class CardListTextCheckBindingImpl extends CardListTextCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts here, only plain views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are card 1, text 2 and check 3; slot 0 is the root.
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.check, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public CardListTextCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 matches the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardListTextCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, so check comes from slot 3 before text from slot
        // 2; local field count 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.CheckBox) bindings[3]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is 0x1, which replaces any earlier value.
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
        // Reports success for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases exist, so every field change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is all the pass does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
