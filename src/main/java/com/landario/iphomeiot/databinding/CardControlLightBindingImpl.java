/*
 * Concrete binding for the light card, laid out across 11 binding slots. Slot 0 is the root
 * LinearLayout, and slots 1 and 2 are the switch and dimmer cards, each holding two includes:
 * favorite and power in the first, favorite and next button in the second. Slots 7 to 10 are plain
 * views located by id. The four includes are registered as contained bindings, and invalidation,
 * pending checks, the lifecycle owner and execution are forwarded to each of them. Their change
 * notices come back through onFieldChange, where each one sets its own dirty bit.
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

public class CardControlLightBindingImpl extends CardControlLightBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Includes nested in slot 1, the switch card: the favorite layout goes to slot 3 and the
        // power layout to slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"card_control_favorite", "card_control_power"},
            new int[] {3, 4},
            new int[] {R.layout.card_control_favorite,
                R.layout.card_control_power});
        // Includes nested in slot 2, the dimmer card: the favorite goes to slot 5 and the
        // next-button layout to slot 6.
        sIncludes.setIncludes(2, 
            new String[] {"card_control_favorite", "card_control_button_next"},
            new int[] {5, 6},
            new int[] {R.layout.card_control_favorite,
                R.layout.card_control_button_next});
        sViewsWithIds = new SparseIntArray();
        // These four views are matched by view id rather than by a binding tag.
        sViewsWithIds.put(R.id.tv_value_switch, 7);
        sViewsWithIds.put(R.id.tv_value_dimmer, 8);
        sViewsWithIds.put(R.id.ll_level, 9);
        sViewsWithIds.put(R.id.tv_level, 10);
    }
    private final LinearLayout mboundView0;
    // bits 0-3: included bindings changed, bit 4: full rebind requested
    private long mDirtyFlags = -1L;
  
    public CardControlLightBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CardControlLightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed fields are reserved for the four includes. Slots are not passed in order:
        // slot 2 becomes cardMainDimmer although it is listed before slot 1. Slot 5 is the dimmer
        // favorite and slot 3 the switch favorite, which matches the include table.
        super(bindingComponent, root, 4
            , (CardView) bindings[2]
            , (CardView) bindings[1]
            , (CardControlButtonNextBinding) bindings[6]
            , (CardControlPowerBinding) bindings[4]
            , (CardControlFavoriteBinding) bindings[5]
            , (CardControlFavoriteBinding) bindings[3]
            , (LinearLayout) bindings[9]
            , (CmxTextView) bindings[10]
            , (CmxTextView) bindings[8]
            , (CmxTextView) bindings[7]
            );
        this.cardMainDimmer.setTag(null);
        this.cardMainSwitch.setTag(null);
        setContainedBinding(this.includeButtonNext);
        setContainedBinding(this.includeButtonPower);
        setContainedBinding(this.includeFavoriteDimmer);
        setContainedBinding(this.includeFavoriteSwitch);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Every include is invalidated before requestRebind, so the single rebind pass finds all
        // of them dirty.
        includeFavoriteSwitch.invalidateAll();
        includeButtonPower.invalidateAll();
        includeFavoriteDimmer.invalidateAll();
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
        // Returns at the first include that reports pending work; the order of the checks does not
        // change the answer.
        if (includeFavoriteSwitch.hasPendingBindings()) {
            return true;
        }
        if (includeButtonPower.hasPendingBindings()) {
            return true;
        }
        if (includeFavoriteDimmer.hasPendingBindings()) {
            return true;
        }
        if (includeButtonNext.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        includeFavoriteSwitch.setLifecycleOwner(lifecycleOwner);
        includeButtonPower.setLifecycleOwner(lifecycleOwner);
        includeFavoriteDimmer.setLifecycleOwner(lifecycleOwner);
        includeButtonNext.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers map to dirty bits: 0 is the favorite switch (0x1), 1 the favorite dimmer
        // (0x2), 2 power (0x4) and 3 next (0x8). An unknown id returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeFavoriteSwitch((CardControlFavoriteBinding) object, fieldId);
            case 1 :
                return onChangeIncludeFavoriteDimmer((CardControlFavoriteBinding) object, fieldId);
            case 2 :
                return onChangeIncludeButtonPower((CardControlPowerBinding) object, fieldId);
            case 3 :
                return onChangeIncludeButtonNext((CardControlButtonNextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeFavoriteSwitch(CardControlFavoriteBinding IncludeFavoriteSwitch, int fieldId) {
        // Only BR._all, a whole-binding change, marks this include dirty; other field ids return
        // false, so no rebind is triggered for them.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeFavoriteDimmer(CardControlFavoriteBinding IncludeFavoriteDimmer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeButtonPower(CardControlPowerBinding IncludeButtonPower, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeButtonNext(CardControlButtonNextBinding IncludeButtonNext, int fieldId) {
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
            // Flags are reset without being read, because the card has no expressions of its own.
            // The only work is running the four includes in the same order they were invalidated.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeFavoriteSwitch);
        executeBindingsOn(includeButtonPower);
        executeBindingsOn(includeFavoriteDimmer);
        executeBindingsOn(includeButtonNext);
    }
}
