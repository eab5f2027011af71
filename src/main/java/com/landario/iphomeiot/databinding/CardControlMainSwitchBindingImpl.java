/*
 * Concrete binding for the main-switch card. mapBindings fills 5 slots: the root LinearLayout at
 * 0, the card at 1, the favorite and power includes at 2 and 3 (both nested inside the card), and
 * the text view at 4, found by id. Both includes are registered as contained bindings.
 * Invalidation, pending checks, the lifecycle owner and execution are forwarded to them in the
 * same order, favorite first. Their whole-binding change notices return through onFieldChange and
 * set bit 0 or bit 1.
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

public class CardControlMainSwitchBindingImpl extends CardControlMainSwitchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"card_control_favorite", "card_control_power"},
            new int[] {2, 3},
            new int[] {R.layout.card_control_favorite,
                R.layout.card_control_power});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_text, 4);
    }
    private final LinearLayout mboundView0;
    // bit 0: includeFavorite changed, bit 1: includePower changed, bit 2: full rebind requested
    private long mDirtyFlags = -1L;
  
    public CardControlMainSwitchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 here agrees with the IncludedLayouts size and with the highest slot index used,
        // which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardControlMainSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields are reserved: local id 0 is the favorite include and 1 is the power
        // include, as dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (CardView) bindings[1]
            , (CardControlFavoriteBinding) bindings[2]
            , (CardControlPowerBinding) bindings[3]
            , (CmxTextView) bindings[4]
            );
        this.card.setTag(null);
        // Each include gets this binding as its container, so its rebinds run as part of this one.
        setContainedBinding(this.includeFavorite);
        setContainedBinding(this.includePower);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so on the constructor's call the initial -1 becomes
                // exactly 0x4.
                mDirtyFlags = 0x4L;
        }
        includeFavorite.invalidateAll();
        includePower.invalidateAll();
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
        if (includePower.hasPendingBindings()) {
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
        // The owner is passed down so the includes observe under the same lifecycle as this card.
        super.setLifecycleOwner(lifecycleOwner);
        includeFavorite.setLifecycleOwner(lifecycleOwner);
        includePower.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeFavorite((CardControlFavoriteBinding) object, fieldId);
            case 1 :
                return onChangeIncludePower((CardControlPowerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeFavorite(CardControlFavoriteBinding IncludeFavorite, int fieldId) {
        // A notice for a single field id is ignored; only BR._all sets the bit and returns true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePower(CardControlPowerBinding IncludePower, int fieldId) {
        if (fieldId == BR._all) {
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
            mDirtyFlags = 0;
        }
        // The card has no expressions of its own to evaluate, so execution is only the reset plus
        // running both includes.
        executeBindingsOn(includeFavorite);
        executeBindingsOn(includePower);
    }
}
