/*
 * Maps the light card's view tree into a 13-slot array and keeps the power and next-button
 * includes in step with it. The static tables fix which slot each view occupies, and the private
 * constructor reorders those slots into the parent's field order. mDirtyFlags, guarded by this
 * object's lock, holds 0x1 for the next-button include, 0x2 for the power include and 0x4 for this
 * binding's own state. A rebind clears the flags and runs the power child before the next-button
 * child; lifecycle owner, invalidation and pending checks follow the same order.
 */
package com.landario.ipiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.ipiot.BR;
import com.landario.ipiot.R;

public class CardControlLightBindingImpl extends CardControlLightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots: 0 root, 1 switch card, 2 dimmer card, 3 power include, 4 next-button include,
        // 5 to 12 the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Slot 1, the switch card, hosts the power include at slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"card_control_power"},
            new int[] {3},
            new int[] {R.layout.card_control_power});
        // Slot 2, the dimmer card, hosts the next-button include at slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"card_control_button_next"},
            new int[] {4},
            new int[] {R.layout.card_control_button_next});
        sViewsWithIds = new SparseIntArray();
        // Views without binding tags are located by id; the switch card's controls take slots 5 to
        // 7.
        sViewsWithIds.put(R.id.check_favorite_switch, 5);
        sViewsWithIds.put(R.id.tv_device_name_switch, 6);
        sViewsWithIds.put(R.id.tv_value_switch, 7);
        // The dimmer card's controls take slots 8 to 10, and the level row and its text take 11
        // and 12.
        sViewsWithIds.put(R.id.check_favorite_dimmer, 8);
        sViewsWithIds.put(R.id.tv_device_name_dimmer, 9);
        sViewsWithIds.put(R.id.tv_value_dimmer, 10);
        sViewsWithIds.put(R.id.ll_level, 11);
        sViewsWithIds.put(R.id.tv_level, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public CardControlLightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 must equal the table size, or slots 5 to 12 would not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CardControlLightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's field order rather than slot order, so
        // cardMainDimmer gets slot 2 and cardMainSwitch slot 1, and the checkboxes get 8 before 5.
        super(bindingComponent, root, 2
            , (CardView) bindings[2]
            , (CardView) bindings[1]
            , (AppCompatCheckBox) bindings[8]
            , (AppCompatCheckBox) bindings[5]
            , (CardControlButtonNextBinding) bindings[4]
            , (CardControlPowerBinding) bindings[3]
            , (LinearLayout) bindings[11]
            , (CmxTextView) bindings[9]
            , (CmxTextView) bindings[6]
            , (CmxTextView) bindings[12]
            , (CmxTextView) bindings[10]
            , (CmxTextView) bindings[7]
            );
        // Only the two cards and the root carried binding tags; the id-only views had none to
        // clear.
        this.cardMainDimmer.setTag(null);
        this.cardMainSwitch.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Lets a later bind call on this root find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set; both includes are reset by calling their own invalidateAll.
                mDirtyFlags = 0x4L;
        }
        includeButtonPower.invalidateAll();
        includeButtonNext.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding's flags are set or either include has work left, checking
            // power before next-button.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeButtonPower.hasPendingBindings()) {
            return true;
        }
        if (includeButtonNext.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any variable id and stores nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeButtonPower.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same lifecycle owner as this binding.
        includeButtonNext.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the next-button include and 1 the power include, matching the
                // flag map below.
                return onButtonNextChange((CardControlButtonNextBinding) object, fieldId);
            case 1 :
                return onPowerChange((CardControlPowerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onButtonNextChange(CardControlButtonNextBinding ButtonNextBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // A whole-object change on the next-button include sets 0x1; other field
                        // ids change nothing.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPowerChange(CardControlPowerBinding PowerBinding, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // A whole-object change on the power include sets 0x2.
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
            // Taken and cleared under the lock before the child passes run.
            mDirtyFlags = 0;
        }
        // The power child binds before the next-button child.
        executeBindingsOn(includeButtonPower);
        executeBindingsOn(includeButtonNext);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeButtonNext
        flag 1 (0x2L): includeButtonPower
        flag 2 (0x4L): null
    flag mapping end*/
}
