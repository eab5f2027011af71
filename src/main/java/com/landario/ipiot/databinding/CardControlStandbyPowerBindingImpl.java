/*
 * Concrete binding for the standby power card: maps the inflated tree into seven slots, feeds them
 * to the parent constructor and keeps a bit mask of pending work for itself and its two includes.
 * invalidateAll sets bit 0x4 and passes the invalidation down to both includes; onFieldChange sets
 * 0x1 for the favorite include and 0x2 for the next button include. executeBindings empties the
 * mask under the lock and flushes both includes, favorite first. All access to the mask happens
 * inside synchronized(this).
 */
package com.landario.ipiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landario.ipiot.BR;
import com.landario.ipiot.R;

public class CardControlStandbyPowerBindingImpl extends CardControlStandbyPowerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root LinearLayout, 1 card, 2 favorite include, 3 next button include, 4
        // tv_run_mode, 5 view_separate1, 6 tv_value.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Favorite is first in these arrays, so it takes slot 2 and the next button slot 3, which
        // is why the constructor reads them crosswise.
        sIncludes.setIncludes(1, 
            new String[] {"card_control_favorite", "card_control_button_next"},
            new int[] {2, 3},
            new int[] {R.layout.card_control_favorite,
                R.layout.card_control_button_next});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_run_mode, 4);
        sViewsWithIds.put(R.id.view_separate1, 5);
        // Slot numbers differ from the constructor's argument order: tv_value is slot 6 yet is
        // passed before view_separate1 at slot 5.
        sViewsWithIds.put(R.id.tv_value, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CardControlStandbyPowerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardControlStandbyPowerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 watches includeFavorite, slot 1 includeButtonNext, as
        // onFieldChange expects.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.landario.ipiot.databinding.CardControlButtonNextBinding) bindings[3]
            , (com.landario.ipiot.databinding.CardControlFavoriteBinding) bindings[2]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[4]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[6]
            , (View) bindings[5]
            );
        // Clears the binding tag mapBindings used to find the card view.
        this.cardView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates root with this binding for later bind lookups.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the two include bits and stands for a full rebind; plain
                // assignment replaces any earlier bits.
                mDirtyFlags = 0x4L;
        }
        includeFavorite.invalidateAll();
        includeButtonNext.invalidateAll();
        // Queues a pass instead of running executeBindings now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks own bits first, then each include, returning at the first one with pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeFavorite.hasPendingBindings()) {
            return true;
        }
        if (includeButtonNext.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and value and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeFavorite.setLifecycleOwner(lifecycleOwner);
        includeButtonNext.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots other than 0 and 1 fall through to false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeFavorite((com.landario.ipiot.databinding.CardControlFavoriteBinding) object, fieldId);
            case 1 :
                return onChangeIncludeButtonNext((com.landario.ipiot.databinding.CardControlButtonNextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeFavorite(CardControlFavoriteBinding IncludeFavorite, int fieldId) {
        switch (fieldId) {
            // Only BR._all, the whole-binding notification, marks this include dirty.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeButtonNext(CardControlButtonNextBinding IncludeButtonNext, int fieldId) {
        switch (fieldId) {
            // Same rule for the next button include, using bit 0x2.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a change that lands mid-pass sets
        // a new bit and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions of this card are evaluated; the pass only runs the includes' pending
        // bindings.
        executeBindingsOn(includeFavorite);
        executeBindingsOn(includeButtonNext);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeFavorite
        flag 1 (0x2L): includeButtonNext
    flag mapping end*/
}
