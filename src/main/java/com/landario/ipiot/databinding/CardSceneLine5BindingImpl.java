/*
 * Maps the inflated five-row scene card onto the fields of CardSceneLine5Binding and drives the
 * nested card_scene_close binding. mapBindings walks the root into an 18-slot array guided by the
 * static include and id tables, and the private constructor casts each slot to its field. The
 * class declares no variables, so its state is two dirty bits guarded by this object's lock.
 * invalidateAll and change reports from includeClose set the bits, hasPendingBindings reads them,
 * and executeBindings clears them and runs the included binding's pass.
 */
package com.landario.ipiot.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CardSceneLine5BindingImpl extends CardSceneLine5Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout for 18 entries: 0 is the root LinearLayout, 1 the card, 2 the included
        // binding, and 3 to 17 the fifteen row widgets.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The view in slot 1 holds an include of card_scene_close whose binding goes to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"card_scene_close"},
            new int[] {2},
            new int[] {com.landario.ipiot.R.layout.card_scene_close});
        // Three consecutive slots per row in the order checkbox, device label, value label. For
        // example, row 4 uses slots 12, 13 and 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.ipiot.R.id.checkbox1, 3);
        sViewsWithIds.put(com.landario.ipiot.R.id.tv_sub_device1, 4);
        sViewsWithIds.put(com.landario.ipiot.R.id.tv_sub_value1, 5);
        sViewsWithIds.put(com.landario.ipiot.R.id.checkbox2, 6);
        sViewsWithIds.put(com.landario.ipiot.R.id.tv_sub_device2, 7);
        sViewsWithIds.put(com.landario.ipiot.R.id.tv_sub_value2, 8);
        sViewsWithIds.put(com.landario.ipiot.R.id.checkbox3, 9);
        sViewsWithIds.put(com.landario.ipiot.R.id.tv_sub_device3, 10);
        sViewsWithIds.put(com.landario.ipiot.R.id.tv_sub_value3, 11);
        sViewsWithIds.put(com.landario.ipiot.R.id.checkbox4, 12);
        sViewsWithIds.put(com.landario.ipiot.R.id.tv_sub_device4, 13);
        sViewsWithIds.put(com.landario.ipiot.R.id.tv_sub_value4, 14);
        sViewsWithIds.put(com.landario.ipiot.R.id.checkbox5, 15);
        sViewsWithIds.put(com.landario.ipiot.R.id.tv_sub_device5, 16);
        sViewsWithIds.put(com.landario.ipiot.R.id.tv_sub_value5, 17);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CardSceneLine5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 equals the highest slot used, 17, plus one, and must stay in step with the
        // tables and the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private CardSceneLine5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is includeClose.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
            , (com.landario.ipiot.databinding.CardSceneCloseBinding) bindings[2]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[4]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[7]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[10]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[13]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[16]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[5]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[8]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[11]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[14]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[17]
            );
        // Clears the binding tags mapBindings read on the card and the root layout once mapping is
        // done.
        this.card.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup for that root finds this
        // instance.
        setRootTag(root);
        // Runs after every field is set, because it uses includeClose. It overwrites the all-ones
        // initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets the flags to exactly 0x2, discarding other pending bits. It then invalidates the child
     * and schedules one rebind for both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeClose.invalidateAll();
        requestRebind();
    }

    /**
     * True when either this binding's flags are nonzero or the included binding reports pending
     * work. The lock is dropped before the child is queried.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeClose.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * There are no variables to set, so any id is accepted and ignored and the call always returns
     * true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Keeps the included binding on the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeClose.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only local field 0, the included binding, is observed. Other ids yield false and trigger
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeClose((com.landario.ipiot.databinding.CardSceneCloseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (fieldId 0) ORs in bit 0x1, for example turning 0x2 into 0x3, and
     * returns true so a rebind is requested. Narrower field ids return false.
     */
    private boolean onChangeIncludeClose(CardSceneCloseBinding IncludeClose, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and zeroes the flags under the lock so later changes wait for the next pass. Then
     * it runs the included binding, which is all the work this layout has.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeClose);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeClose
        flag 1 (0x2L): null
    flag mapping end*/
}
