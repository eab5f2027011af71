/*
 * Concrete binding for the Zigbee repeater card: a four-slot view array, one include and a two-bit
 * mask in mDirtyFlags. Construction ends with invalidateAll, setting bit 0x2 and queuing a pass; a
 * BR._all change from the favorite include sets bit 0x1. executeBindings empties the mask under
 * the lock and then runs the include's pending bindings.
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

public class CardControlZigbeeRepeaterBindingImpl extends CardControlZigbeeRepeaterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root LinearLayout, 1 card, 2 favorite include nested in slot 1, 3 tv_value.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"card_control_favorite"},
            new int[] {2},
            new int[] {R.layout.card_control_favorite});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_value, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CardControlZigbeeRepeaterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardControlZigbeeRepeaterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1, so only slot 0 (includeFavorite) is observed.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.landario.ipiot.databinding.CardControlFavoriteBinding) bindings[2]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[3]
            );
        // Drops the binding tag mapBindings used to locate the card.
        this.card.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties root to this binding so bind on it finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, one above the include's 0x1; assignment discards
                // any earlier bits.
                mDirtyFlags = 0x2L;
        }
        includeFavorite.invalidateAll();
        // Queues executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any own bit, such as 0x2 after construction, or pending work in the include
                // makes this true.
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
        // Returns true for any id and value without storing either.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeFavorite.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; other ids return false and request nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeFavorite((com.landario.ipiot.databinding.CardControlFavoriteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeFavorite(CardControlFavoriteBinding IncludeFavorite, int fieldId) {
        switch (fieldId) {
            // Other field ids leave the mask unchanged and return false.
            case BR._all: {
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
        long dirtyFlags = 0;
        // The lock makes the copy and reset one step, so a change mid-pass sets a fresh bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass only flushes the include; no card-level values are set.
        executeBindingsOn(includeFavorite);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeFavorite
    flag mapping end*/
}
