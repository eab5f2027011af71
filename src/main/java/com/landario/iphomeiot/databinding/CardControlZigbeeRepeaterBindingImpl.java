/*
 * A concrete binding for the zigbee repeater card. It builds a 4-slot array from the view tree,
 * passes the card, included favorite binding and value text to the parent, and wires the favorite
 * binding as contained. A dirty-flag long, guarded by the object's lock, records pending work. The
 * executeBindings method clears it and then runs only the favorite binding's pending bindings.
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

public class CardControlZigbeeRepeaterBindingImpl extends CardControlZigbeeRepeaterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 4 slots are the root (0), the card containing the include (1), the favorite binding
        // (2) and tv_value (3).
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"card_control_favorite"},
            new int[] {2},
            new int[] {com.landario.iphomeiot.R.layout.card_control_favorite});
        sViewsWithIds = new SparseIntArray();
        // tv_value is the only view located by id; it lands in slot 3.
        sViewsWithIds.put(R.id.tv_value, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public CardControlZigbeeRepeaterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots; this count must match the one given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardControlZigbeeRepeaterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the favorite binding, as handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.landario.iphomeiot.databinding.CardControlFavoriteBinding) bindings[2]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[3]
            );
        this.card.setTag(null);
        // Rebind requests from the favorite binding are then passed up to this binding.
        setContainedBinding(this.includeFavorite);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after includeFavorite is set, since invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the single 0x2 flag.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so its views are refreshed too.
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
        // Reports pending if the favorite binding still has work, because executeBindings runs it.
        if (includeFavorite.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeFavorite.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id and value are reported as set and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the favorite binding, is handled; other ids return false.
                return onFavoriteChanged((com.landario.iphomeiot.databinding.CardControlFavoriteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFavoriteChanged(com.landario.iphomeiot.databinding.CardControlFavoriteBinding Favorite, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Field id 0 sets bit 0x1 and returns true; any other field id leaves the
                        // flags untouched.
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
            // Clearing first means changes made while the favorite binding runs set new bits.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeFavorite);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Favorite
        flag 1 (0x2L): null
    flag mapping end*/
}
