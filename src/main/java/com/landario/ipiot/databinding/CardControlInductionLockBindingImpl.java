/*
 * Maps the induction lock card's views into a 5-slot array and keeps its two included bindings,
 * favorite and induction, in step with it. mDirtyFlags is guarded by this object's lock and has
 * one bit per include plus 0x4 for this binding's own state. invalidateAll resets the flags and
 * invalidates both children; the change callbacks OR bits in; executeBindings takes and clears the
 * flags, then runs the favorite child first and the induction child second. Lifecycle owner and
 * pending-binding checks are also passed on to both children, in the same order.
 */
package com.landario.ipiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.ipiot.BR;
import com.landario.ipiot.R;

public class CardControlInductionLockBindingImpl extends CardControlInductionLockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 root LinearLayout, 1 card, 2 favorite include, 3 induction include, 4 value
        // text; both includes are hosted by slot 1, in the order given by the parallel arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"card_control_favorite", "card_control_induction"},
            new int[] {2, 3},
            new int[] {R.layout.card_control_favorite, R.layout.card_control_induction});
        sViewsWithIds = new SparseIntArray();
        // tv_value is found by id and placed in slot 4.
        sViewsWithIds.put(R.id.tv_value, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public CardControlInductionLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must match the table size and the highest slot index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardControlInductionLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read the slots in the order the parent constructor expects: card, favorite,
        // induction, value text.
        super(bindingComponent, root, 2
            , (CardView) bindings[1]
            , (CardControlFavoriteBinding) bindings[2]
            , (CardControlInductionBinding) bindings[3]
            , (CmxTextView) bindings[4]
            );
        // Clears tags that were used only for locating views during mapBindings.
        this.card.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind call on this root find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, the flag for this binding's own state; the include bits are
                // cleared and each child is fully invalidated instead.
                mDirtyFlags = 0x4L;
        }
        includeFavorite.invalidateAll();
        includeInduction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks the flags under the lock, then asks each child, so a pending rebind in either
            // include also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeFavorite.hasPendingBindings()) {
            return true;
        }
        if (includeInduction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted and true returned, with nothing stored, as the layout has no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeFavorite.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner, so their bound state follows the same lifecycle as
        // this binding.
        includeInduction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the induction include and 1 the favorite include; this order
            // differs from the constructor's argument order.
            case 0 :
                return onInductionChange((CardControlInductionBinding) object, fieldId);
            case 1 :
                return onFavoriteChange((CardControlFavoriteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onInductionChange(CardControlInductionBinding InductionBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // A whole-object change on the induction include sets bit 0x1, as in the
                        // flag map below.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFavoriteChange(CardControlFavoriteBinding FavoriteBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // A whole-object change on the favorite include sets bit 0x2.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so changes arriving during the pass trigger
            // another rebind.
            mDirtyFlags = 0;
        }
        // Runs the favorite child first, then the induction child, on this binding's pass.
        executeBindingsOn(includeFavorite);
        executeBindingsOn(includeInduction);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeInduction
        flag 1 (0x2L): includeFavorite
        flag 2 (0x4L): null
    flag mapping end*/
}
