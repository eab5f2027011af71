/*
 * Binds the curtain card layout: a root LinearLayout holding two CardView panels, one zigbee and
 * one ds485, each with a favorite include and a next-button include, plus two value text views.
 * Construction maps the inflated tree into a nine-slot array, hands the slots to the parent
 * constructor and registers the four includes as child bindings. mDirtyFlags keeps one bit per
 * include plus a bit for a full refresh, and a whole-object change in an include sets its bit.
 * executeBindings clears the flags and pushes pending work down to each include, writing nothing
 * of its own.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.BR;
import com.landario.iphomeiot.R;

public class CardControlCurtainBindingImpl extends CardControlCurtainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 and 2 the two cards, 3 to 6 the four includes, and 7 and 8
        // the value text views; the same count is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1, the card handed over as cardMainZigbee, contains the favorite layout bound into
        // slot 3 and the next-button layout bound into slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"card_control_favorite", "card_control_button_next"},
            new int[] {3, 4},
            new int[] {R.layout.card_control_favorite,
                R.layout.card_control_button_next});
        // Slot 2, cardMainDs485, contains the same two layouts in slots 5 and 6, so each card gets
        // its own include instances.
        sIncludes.setIncludes(2, 
            new String[] {"card_control_favorite", "card_control_button_next"},
            new int[] {5, 6},
            new int[] {R.layout.card_control_favorite,
                R.layout.card_control_button_next});
        // Views found by these ids are placed in the given slots, here the two value text views at
        // 7 and 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_value_zigbee, 7);
        sViewsWithIds.put(R.id.tv_value_ds485, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CardControlCurtainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the filled slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CardControlCurtainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, one per include, matching cases 0 to 3 in
        // onFieldChange; each cast depends on the slot layout built in the static block.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.landario.iphomeiot.databinding.CardControlButtonNextBinding) bindings[6]
            , (com.landario.iphomeiot.databinding.CardControlButtonNextBinding) bindings[4]
            , (com.landario.iphomeiot.databinding.CardControlFavoriteBinding) bindings[5]
            , (com.landario.iphomeiot.databinding.CardControlFavoriteBinding) bindings[3]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[8]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[7]
            );
        // Tags on the mapped cards are reset to null once their slots are filled.
        this.cardMainDs485.setTag(null);
        this.cardMainZigbee.setTag(null);
        // Links each include to this binding so that a rebind the include requests is routed
        // through this parent.
        setContainedBinding(this.includeButtonNextDs485);
        setContainedBinding(this.includeButtonNextZigbee);
        setContainedBinding(this.includeFavoriteDs485);
        setContainedBinding(this.includeFavoriteZigbee);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-refresh bit and schedules
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment, not OR: only bit 4 (0x10) stays set to mark a full refresh, and the
        // per-include bits stay clear because each include is invalidated directly below.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        includeFavoriteZigbee.invalidateAll();
        includeButtonNextZigbee.invalidateAll();
        includeFavoriteDs485.invalidateAll();
        includeButtonNextDs485.invalidateAll();
        // Schedules a rebind only after the own flags and all four includes have been marked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as any own bit is set, for example 0x14 after a full refresh plus a
        // zigbee favorite change; otherwise each include is asked in turn and the first with
        // pending work ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeFavoriteZigbee.hasPendingBindings()) {
            return true;
        }
        if (includeButtonNextZigbee.hasPendingBindings()) {
            return true;
        }
        if (includeFavoriteDs485.hasPendingBindings()) {
            return true;
        }
        if (includeButtonNextDs485.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeFavoriteZigbee.setLifecycleOwner(lifecycleOwner);
        includeButtonNextZigbee.setLifecycleOwner(lifecycleOwner);
        includeFavoriteDs485.setLifecycleOwner(lifecycleOwner);
        includeButtonNextDs485.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the bit mapping: 0 is the ds485 next-button, 1 the ds485 favorite,
        // 2 the zigbee favorite and 3 the zigbee next-button; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeButtonNextDs485((com.landario.iphomeiot.databinding.CardControlButtonNextBinding) object, fieldId);
            case 1 :
                return onChangeIncludeFavoriteDs485((com.landario.iphomeiot.databinding.CardControlFavoriteBinding) object, fieldId);
            case 2 :
                return onChangeIncludeFavoriteZigbee((com.landario.iphomeiot.databinding.CardControlFavoriteBinding) object, fieldId);
            case 3 :
                return onChangeIncludeButtonNextZigbee((com.landario.iphomeiot.databinding.CardControlButtonNextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeButtonNextDs485(com.landario.iphomeiot.databinding.CardControlButtonNextBinding IncludeButtonNextDs485, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty; any other field id returns
        // false and leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeFavoriteDs485(com.landario.iphomeiot.databinding.CardControlFavoriteBinding IncludeFavoriteDs485, int fieldId) {
        // Same rule as the ds485 next-button handler, using bit 1 (0x2).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeFavoriteZigbee(com.landario.iphomeiot.databinding.CardControlFavoriteBinding IncludeFavoriteZigbee, int fieldId) {
        // Same rule, using bit 2 (0x4).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeButtonNextZigbee(com.landario.iphomeiot.databinding.CardControlButtonNextBinding IncludeButtonNextZigbee, int fieldId) {
        // Same rule, using bit 3 (0x8).
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the includes run, so a change that arrives
            // while they execute sets a fresh bit and stays pending instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings in place, the zigbee card's pair first, then the
        // ds485 pair.
        executeBindingsOn(includeFavoriteZigbee);
        executeBindingsOn(includeButtonNextZigbee);
        executeBindingsOn(includeFavoriteDs485);
        executeBindingsOn(includeButtonNextDs485);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; every id, known or not, reports true.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeButtonNextDs485
        flag 1 (0x2L): includeFavoriteDs485
        flag 2 (0x4L): includeFavoriteZigbee
        flag 3 (0x8L): includeButtonNextZigbee
        flag 4 (0x10L): null
    flag mapping end*/
}
