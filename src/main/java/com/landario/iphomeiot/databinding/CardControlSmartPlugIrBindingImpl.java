/*
 * Connects the IR smart plug card layout to its card, a value text view and two included
 * sub-layouts, favorite and power. The constructor maps the tree into five slots, hands the views
 * to CardControlSmartPlugIrBinding and registers the includes as children. There are no variables
 * of its own. The dirty flags mark an include change or a full rebind, and executeBindings clears
 * them and then runs both includes. The flags are always read and written under the lock on this
 * object.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public class CardControlSmartPlugIrBindingImpl extends CardControlSmartPlugIrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view in slot 1 holds the favorite include in slot 2 and the power include in slot 3.
        // The size 5 matches the mapBindings count.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[] {"card_control_favorite", "card_control_power"},
                new int[] {2, 3},
                new int[] {R.layout.card_control_favorite, R.layout.card_control_power});
        // tv_value has no binding tag, so it is found by id and placed in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_value, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CardControlSmartPlugIrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // In the mapped array, slot 0 is the root LinearLayout and slot 1 is the card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardControlSmartPlugIrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 counts the observed includes and lines up with onFieldChange cases 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.landario.iphomeiot.databinding.CardControlFavoriteBinding) bindings[2]
            , (com.landario.iphomeiot.databinding.CardControlPowerBinding) bindings[3]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[4]
            );
        // Drops the tags the mapping used.
        this.card.setTag(null);
        // Ties both includes to this binding as children.
        setContainedBinding(this.includeFavorite);
        setContainedBinding(this.includePower);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Starts with a full rebind pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any bits set before are replaced by 0x4.
                mDirtyFlags = 0x4L;
        }
        // Includes are invalidated first, then requestRebind schedules one pass for all of them.
        includeFavorite.invalidateAll();
        includePower.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as any source is pending: own flags first, then favorite, then
            // power.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Id 0 is favorite and id 1 is power. Unknown ids give false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeFavorite((com.landario.iphomeiot.databinding.CardControlFavoriteBinding) object, fieldId);
            case 1 :
                return onChangeIncludePower((com.landario.iphomeiot.databinding.CardControlPowerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeFavorite(com.landario.iphomeiot.databinding.CardControlFavoriteBinding IncludeFavorite, int fieldId) {
        // fieldId 0 marks bit 0x1 and returns true to request a rebind. Any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePower(com.landario.iphomeiot.databinding.CardControlPowerBinding IncludePower, int fieldId) {
        // Same rule for power, using bit 0x2.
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
            // Cleared under the lock before the includes run, so a change made during the run
            // survives. Example: 0x4 | 0x1 = 0x5 becomes 0.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeFavorite);
        executeBindingsOn(includePower);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Declares no variables, so every id is ignored and reported as handled.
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
