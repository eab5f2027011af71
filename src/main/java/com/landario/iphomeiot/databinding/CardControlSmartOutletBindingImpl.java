/*
 * Connects the smart outlet card layout to its views and its two included sub-layouts, favorite
 * and power, through Android data binding. The constructor maps the inflated tree into a six-slot
 * array, hands the views to the base class, and registers both includes as children. The class has
 * no variables of its own. Its dirty flags only record whether either include changed or a full
 * rebind is pending, and executeBindings clears them and passes the work on to the includes. Every
 * read and write of the flags takes the lock on this object.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public class CardControlSmartOutletBindingImpl extends CardControlSmartOutletBinding {

    /**
     * Says that the view in slot 1 holds two included layouts, favorite in slot 2 and power in
     * slot 3. The size 6 must equal the count given to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two view ids that carry no binding tag to slots 4 and 5, so mapBindings can find
     * them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[] {"card_control_favorite", "card_control_power"},
                new int[] {2, 3},
                new int[] {R.layout.card_control_favorite, R.layout.card_control_power});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_power_always, 4);
        sViewsWithIds.put(R.id.tv_power_cutoff, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CardControlSmartOutletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a six-slot array: slot 0 is the root
        // LinearLayout, slot 1 the card, slots 2 and 3 the includes, and slots 4 and 5 the text
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CardControlSmartOutletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, the two includes, and it must match the
        // two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.landario.iphomeiot.databinding.CardControlFavoriteBinding) bindings[2]
            , (com.landario.iphomeiot.databinding.CardControlPowerBinding) bindings[3]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[4]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[5]
            );
        // Clears the tags that the mapping step read, so the views carry no binding markers
        // afterwards.
        this.card.setTag(null);
        // Registers each include as a child binding so it is tied to this binding.
        setContainedBinding(this.includeFavorite);
        setContainedBinding(this.includePower);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // The object starts with a full rebind already pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are replaced by 0x4, the
                // full-rebind flag. For example, 0x3 becomes 0x4.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated before requestRebind schedules the pass that will run
        // them.
        includeFavorite.invalidateAll();
        includePower.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either include also counts, even when this binding's own flags are zero.
        if (includeFavorite.hasPendingBindings()) {
            return true;
        }
        if (includePower.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeFavorite.setLifecycleOwner(lifecycleOwner);
        includePower.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the favorite include and 1 is the power include. Any other id returns
        // false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeFavorite((com.landario.iphomeiot.databinding.CardControlFavoriteBinding) object, fieldId);
            case 1 :
                return onChangeIncludePower((com.landario.iphomeiot.databinding.CardControlPowerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeFavorite(com.landario.iphomeiot.databinding.CardControlFavoriteBinding IncludeFavorite, int fieldId) {
        // fieldId 0 means the whole include changed. It sets bit 0x1 and returns true so a rebind
        // is requested. Other field ids leave the flags as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePower(com.landario.iphomeiot.databinding.CardControlPowerBinding IncludePower, int fieldId) {
        // Same rule for the power include, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change flagged during the run stays
            // set for the next pass. Example: flags are 0x4 after construction, a favorite change
            // makes them 0x5, and this line resets them to 0.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeFavorite);
        executeBindingsOn(includePower);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted, ignored and reported as handled.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include_favorite
        flag 1 (0x2L): include_power
        flag 2 (0x4L): null
    flag mapping end*/
}
