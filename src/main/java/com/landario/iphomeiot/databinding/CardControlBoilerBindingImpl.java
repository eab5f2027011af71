/*
 * Binds the boiler card layout. It maps thirteen slots: a root layout, two cards, four nested
 * bindings inside those cards, and six plain views found by id. The constructor passes the slots
 * to the superclass in its parameter order, registers all four children and marks everything
 * dirty. A change in any child arrives at onFieldChange under that child's local field id and sets
 * one bit. executeBindings clears every bit and rebinds all four children in a fixed order,
 * regardless of which bits were set.
 */
package com.landario.iphomeiot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landario.iphomeiot.R;

public class CardControlBoilerBindingImpl extends CardControlBoilerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 root, 1 Zigbee card, 2 Ds485 card, 3–6 includes, 7–12 the plain views
        // below. The 13 must match the count given to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The card at slot 1 holds a favorite include (slot 3) and the power include (slot 4);
        // these become includeFavoriteZigbee and includePower.
        sIncludes.setIncludes(1
            , new String[] {"card_control_favorite", "card_control_power"}
            , new int[] {3, 4}
            , new int[] {R.layout.card_control_favorite,
                R.layout.card_control_power});
        // The card at slot 2 holds the second favorite include (slot 5) and the next button (slot
        // 6); these become includeFavoriteDs485 and includeButtonNext.
        sIncludes.setIncludes(2
            , new String[] {"card_control_favorite", "card_control_button_next"}
            , new int[] {5, 6}
            , new int[] {R.layout.card_control_favorite,
                R.layout.card_control_button_next});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_value_zigbee, 7);
        sViewsWithIds.put(R.id.tv_value_ds485, 8);
        sViewsWithIds.put(R.id.ll_temp, 9);
        sViewsWithIds.put(R.id.tv_temp, 10);
        sViewsWithIds.put(R.id.ll_mode, 11);
        sViewsWithIds.put(R.id.tv_mode, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    public CardControlBoilerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CardControlBoilerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields: 0 Zigbee favorite, 1 Ds485 favorite, 2
        // next button, 3 power. Slots are not in index order: the Ds485 card is slot 2 and comes
        // before the Zigbee card at slot 1, because the superclass lists it first.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.landario.iphomeiot.databinding.CardControlButtonNextBinding) bindings[6]
            , (com.landario.iphomeiot.databinding.CardControlFavoriteBinding) bindings[5]
            , (com.landario.iphomeiot.databinding.CardControlFavoriteBinding) bindings[3]
            , (com.landario.iphomeiot.databinding.CardControlPowerBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[12]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[10]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[8]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[7]
            );
        // Clearing the tags left by the layout keeps these views from being taken for binding
        // roots later.
        this.cardMainDs485.setTag(null);
        this.cardMainZigbee.setTag(null);
        setContainedBinding(this.includeButtonNext);
        setContainedBinding(this.includeFavoriteDs485);
        setContainedBinding(this.includeFavoriteZigbee);
        setContainedBinding(this.includePower);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is invalidate-all; bits 0x1 to 0x8 each belong to one child.
                mDirtyFlags = 0x10L;
        }
        // Each child is invalidated too, so they are rebuilt along with this binding.
        includeFavoriteZigbee.invalidateAll();
        includePower.invalidateAll();
        includeFavoriteDs485.invalidateAll();
        includeButtonNext.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked one by one after the local flags; the first child found with pending work
        // returns true.
        if (includeFavoriteZigbee.hasPendingBindings()) {
            return true;
        }
        if (includePower.hasPendingBindings()) {
            return true;
        }
        if (includeFavoriteDs485.hasPendingBindings()) {
            return true;
        }
        if (includeButtonNext.hasPendingBindings()) {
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
        includeFavoriteZigbee.setLifecycleOwner(lifecycleOwner);
        includePower.setLifecycleOwner(lifecycleOwner);
        includeFavoriteDs485.setLifecycleOwner(lifecycleOwner);
        includeButtonNext.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The case numbers are the local field ids fixed in the constructor's field count. A new child
     * needs a new id, a new bit below the invalidate-all bit, and a matching case here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeFavoriteZigbee((com.landario.iphomeiot.databinding.CardControlFavoriteBinding) object, fieldId);
            case 1 :
                return onChangeIncludeFavoriteDs485((com.landario.iphomeiot.databinding.CardControlFavoriteBinding) object, fieldId);
            case 2 :
                return onChangeIncludeButtonNext((com.landario.iphomeiot.databinding.CardControlButtonNextBinding) object, fieldId);
            case 3 :
                return onChangeIncludePower((com.landario.iphomeiot.databinding.CardControlPowerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Example: a whole-binding change (field id 0) here and then in the power child ORs in 0x1 and
     * 0x8, giving 0x9. Any other field id returns false.
     */
    private boolean onChangeIncludeFavoriteZigbee(com.landario.iphomeiot.databinding.CardControlFavoriteBinding IncludeFavorite, int fieldId) {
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
    /**
     * Sets bit 0x2, though the parameter carries the same name as in the Zigbee handler.
     */
    private boolean onChangeIncludeFavoriteDs485(com.landario.iphomeiot.databinding.CardControlFavoriteBinding IncludeFavorite, int fieldId) {
        switch (fieldId) {
            // whole-binding change
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeButtonNext(com.landario.iphomeiot.databinding.CardControlButtonNextBinding IncludeButtonNext, int fieldId) {
        switch (fieldId) {
            // whole-binding change
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Only field id 0 marks the power child; other ids return false.
     */
    private boolean onChangeIncludePower(com.landario.iphomeiot.databinding.CardControlPowerBinding IncludePower, int fieldId) {
        switch (fieldId) {
            // whole-binding change
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change reported
            // during their rebind sets a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // Children rebind in the same order that invalidateAll visits them.
        executeBindingsOn(includeFavoriteZigbee);
        executeBindingsOn(includePower);
        executeBindingsOn(includeFavoriteDs485);
        executeBindingsOn(includeButtonNext);
    }
    /* flag mapping
        flag 0 (0x1L): includeFavoriteZigbee
        flag 1 (0x2L): includeFavoriteDs485
        flag 2 (0x4L): includeButtonNext
        flag 3 (0x8L): includePower
        flag 4 (0x10L): invalidate all
        flag mapping end*/
}
