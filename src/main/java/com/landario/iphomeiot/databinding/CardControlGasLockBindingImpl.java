/*
 * Concrete binding for card_control_gas_lock that maps five view slots and drives two included
 * layouts as child bindings. mapBindings fills the slots from the include and id tables. The
 * private constructor casts them into the parent's fields, links the includes, tags the root and
 * invalidates. Children report whole-binding changes through onFieldChange, which sets one dirty
 * bit for each. executeBindings clears the bits and then runs both children. Invalidation, the
 * pending check and the lifecycle owner are passed on to both includes, so callers can treat the
 * card as one unit.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.BR;
import com.landario.iphomeiot.R;

public class CardControlGasLockBindingImpl extends CardControlGasLockBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root LinearLayout, 1 card, 2 favorite include, 3 gas include, 4
        // tv_value.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes sit inside the view in slot 1 and fill slots 2 and 3 in array order.
        sIncludes.setIncludes(1, 
            new String[] {"card_control_favorite", "card_control_gas"},
            new int[] {2, 3},
            new int[] {R.layout.card_control_favorite,
                R.layout.card_control_gas});
        sViewsWithIds = new SparseIntArray();
        // tv_value has an id but no expression, so it is found by id and placed in slot 4.
        sViewsWithIds.put(R.id.tv_value, 4);
    }
    private final LinearLayout mboundView0;
    // bit 0: includeGas changed, bit 1: includeFavorite changed, bit 2: full rebind requested
    private long mDirtyFlags = -1L;
  
    public CardControlGasLockBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 must match the IncludedLayouts size so that slots 0 to 4 all exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardControlGasLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields. Field 0 is includeGas and field 1 is includeFavorite,
        // matching onFieldChange and the dirty bits.
        super(bindingComponent, root, 2
            , (CardView) bindings[1]
            , (CardControlFavoriteBinding) bindings[2]
            , (CardControlGasBinding) bindings[3]
            , (CmxTextView) bindings[4]
            );
        // Clears the card's inflation marker tag. The root row is cleared the same way below.
        this.card.setTag(null);
        // Links each include to this binding so its changes arrive through onFieldChange.
        setContainedBinding(this.includeFavorite);
        setContainedBinding(this.includeGas);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Stores this binding on the root view so bind can return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit, including the -1 start value and any include bits, with bit
                // 2 alone. For example, 0x3 becomes 0x4.
                mDirtyFlags = 0x4L;
        }
        // A full rebind has to reach the included layouts too, so each one is invalidated as well.
        includeFavorite.invalidateAll();
        includeGas.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here.
        if (includeFavorite.hasPendingBindings()) {
            return true;
        }
        if (includeGas.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The parent sets its own owner first, then gives each include the same one, since they
        // are separate bindings.
        super.setLifecycleOwner(lifecycleOwner);
        includeFavorite.setLifecycleOwner(lifecycleOwner);
        includeGas.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Unknown field ids return false and mark nothing dirty.
        switch (localFieldId) {
            // Case 0 casts to the gas binding and case 1 to the favorite one. If the ids were
            // swapped, these casts would throw ClassCastException.
            case 0 :
                return onChangeIncludeGas((CardControlGasBinding) object, fieldId);
            case 1 :
                return onChangeIncludeFavorite((CardControlFavoriteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeGas(CardControlGasBinding IncludeGas, int fieldId) {
        // Only whole-binding notifications (BR._all) mark the include dirty. Any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeFavorite(CardControlFavoriteBinding IncludeFavorite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Example: with 0x1 already set by the gas include, a favorite change makes
                    // the flags 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared before the includes run, so a change arriving mid-pass sets its bit
        // again rather than being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No expressions of its own; a pass only runs the included bindings.
        executeBindingsOn(includeFavorite);
        // Favorite runs before gas, which is the reverse of their field ids.
        executeBindingsOn(includeGas);
    }
}
