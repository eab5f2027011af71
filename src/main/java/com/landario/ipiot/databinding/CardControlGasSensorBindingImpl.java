/*
 * Wires the gas sensor card's view tree to its typed fields and keeps the included favorite
 * binding in step with it. The static tables tell mapBindings where each view sits in a 4-slot
 * array, and the constructor hands those slots to the parent class. State lives in mDirtyFlags,
 * which is guarded by this object's lock: invalidateAll sets it, change callbacks OR bits into it,
 * and executeBindings takes and clears it before running the child binding. The layout binds no
 * variables, so a rebind pass only forwards to the included favorite binding.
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

public class CardControlGasSensorBindingImpl extends CardControlGasSensorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table holds 4 slots: 0 is the root LinearLayout, 1 the card, 2 the included favorite
        // layout, 3 the value text; setIncludes(1, ...) records that slot 1 hosts the include
        // stored at slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"card_control_favorite"},
            new int[] {2},
            new int[] {R.layout.card_control_favorite});
        sViewsWithIds = new SparseIntArray();
        // tv_value has an id but no binding tag, so it is located by id and placed in slot 3.
        sViewsWithIds.put(R.id.tv_value, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public CardControlGasSensorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 4-slot array from the tags and the two tables, and the private
        // constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CardControlGasSensorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 1 gives one observed local field; the casts depend on the slot order fixed in
        // the static block.
        super(bindingComponent, root, 1
            , (CardView) bindings[1]
            , (CardControlFavoriteBinding) bindings[2]
            , (CmxTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so the views' tags are free
        // once binding is done.
        this.card.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind call on the same root can
        // return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x2, the flag for this binding's own state; the children
                // are invalidated separately on the next lines.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports true without storing anything, because this layout
        // declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeFavorite.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included favorite binding; any other id is ignored and
                // returns false.
                return onFavoriteChange((CardControlFavoriteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFavoriteChange(CardControlFavoriteBinding FavoriteBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Only a whole-object change (BR._all) sets bit 0x1; any other field id
                        // leaves the flags unchanged.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under the lock, so a change that arrives during the
            // pass sets them again and schedules another rebind.
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included favorite layout inside this binding's pass.
        executeBindingsOn(includeFavorite);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeFavorite
        flag 1 (0x2L): null
    flag mapping end*/
}
