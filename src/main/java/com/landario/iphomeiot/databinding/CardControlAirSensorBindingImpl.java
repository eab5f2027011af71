/*
 * Binds the air sensor card layout. The views are a root linear layout, a card view that holds one
 * nested favorite binding, and a recycler view found by id. The constructor maps the inflated tree
 * into a four-slot array, passes the views to the superclass, registers the nested binding and
 * marks everything dirty. A change reported by the nested binding sets a bit in mDirtyFlags.
 * executeBindings clears the bits and passes the rebind on to that child; this class writes no
 * values to views itself.
 */
package com.landario.iphomeiot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landario.iphomeiot.R;

public class CardControlAirSensorBindingImpl extends CardControlAirSensorBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 must equal the count given to mapBindings: slot 0 is the root, 1 the card, 2
        // the favorite include and 3 the recycler view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The favorite layout sits inside the view at slot 1, and its binding is stored in slot 2.
        sIncludes.setIncludes(1
            , new String[] {"card_control_favorite"}
            , new int[] {2}
            , new int[] {R.layout.card_control_favorite});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces this with
     * the invalidate-all bit alone.
     */
    private long mDirtyFlags = -1L;
    public CardControlAirSensorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardControlAirSensorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and only field 0, the favorite binding, is
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.landario.iphomeiot.databinding.CardControlFavoriteBinding) bindings[2]
            , (com.landario.custom.recyclerview.CmxRecyclerView) bindings[3]
            );
        this.card.setTag(null);
        setContainedBinding(this.includeFavorite);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeFavorite.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeFavorite.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeFavorite.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeFavorite((com.landario.iphomeiot.databinding.CardControlFavoriteBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole child binding changed. It ORs in 0x1, so flags of 0 become 0x1
     * and hasPendingBindings returns true until executeBindings runs. Any other id returns false.
     */
    private boolean onChangeIncludeFavorite(com.landario.iphomeiot.databinding.CardControlFavoriteBinding IncludeFavorite, int fieldId) {
        switch (fieldId) {
            // whole-binding change
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Always runs the child, whichever bits were set.
        executeBindingsOn(includeFavorite);
    }
    /* flag mapping
        flag 0 (0x1L): includeFavorite
        flag 1 (0x2L): invalidate all
        flag mapping end*/
}
