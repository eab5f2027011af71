/*
 * Maps the inflated four-row scene card onto the fields declared in CardSceneLine4Binding and
 * drives the nested card_scene_close binding. The public constructor has mapBindings walk the root
 * into a 19-slot array using the static include and id tables, and the private constructor casts
 * each slot to its field. No variables or expressions are declared, so the refresh cycle only
 * keeps two dirty bits. invalidateAll and change reports from the included binding set those bits,
 * and hasPendingBindings reads them. executeBindings clears them and forwards the pass to
 * includeClose, with every flag update made under this object's lock.
 */
package com.landario.ipiot.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CardSceneLine4BindingImpl extends CardSceneLine4Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout for 19 entries: 0 is the root LinearLayout, 1 the card, 2 the included
        // binding, and 3 to 18 the sixteen row views mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Declares that the view in slot 1 contains an include of card_scene_close whose binding
        // is stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"card_scene_close"},
            new int[] {2},
            new int[] {com.landario.ipiot.R.layout.card_scene_close});
        // Maps each view id to its slot, four consecutive slots per row in the order row
        // container, checkbox, device label, value label. For example, row 2 uses slots 7 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.ipiot.R.id.rl_line1, 3);
        sViewsWithIds.put(com.landario.ipiot.R.id.checkbox1, 4);
        sViewsWithIds.put(com.landario.ipiot.R.id.tv_sub_device1, 5);
        sViewsWithIds.put(com.landario.ipiot.R.id.tv_sub_value1, 6);
        sViewsWithIds.put(com.landario.ipiot.R.id.rl_line2, 7);
        sViewsWithIds.put(com.landario.ipiot.R.id.checkbox2, 8);
        sViewsWithIds.put(com.landario.ipiot.R.id.tv_sub_device2, 9);
        sViewsWithIds.put(com.landario.ipiot.R.id.tv_sub_value2, 10);
        sViewsWithIds.put(com.landario.ipiot.R.id.rl_line3, 11);
        sViewsWithIds.put(com.landario.ipiot.R.id.checkbox3, 12);
        sViewsWithIds.put(com.landario.ipiot.R.id.tv_sub_device3, 13);
        sViewsWithIds.put(com.landario.ipiot.R.id.tv_sub_value3, 14);
        sViewsWithIds.put(com.landario.ipiot.R.id.rl_line4, 15);
        sViewsWithIds.put(com.landario.ipiot.R.id.checkbox4, 16);
        sViewsWithIds.put(com.landario.ipiot.R.id.tv_sub_device4, 17);
        sViewsWithIds.put(com.landario.ipiot.R.id.tv_sub_value4, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CardSceneLine4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 19 must agree with the slot numbers in both static tables and in the casts of
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CardSceneLine4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is includeClose, the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
            , (com.landario.ipiot.databinding.CardSceneCloseBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[5]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[9]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[13]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[17]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[6]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[10]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[14]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[18]
            );
        // Clears the binding tags that mapBindings read on the card and the root layout once the
        // views are located.
        this.card.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later lookups of a binding for that root return
        // this instance.
        setRootTag(root);
        // Must run after every field is assigned, because it touches includeClose and schedules
        // the first executeBindings. It also replaces the all-ones initial value of mDirtyFlags
        // with 0x2.
        invalidateAll();
    }

    /**
     * Marks this binding fully stale with bit 0x2, replacing any pending bits instead of OR-ing
     * them in. It then invalidates the included binding and schedules a single rebind that covers
     * both.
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
     * Reports pending work when any of this binding's own dirty bits is set or when the included
     * binding has its own. The lock is released before the child is asked.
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
     * No layout variables exist here, so every id is accepted, nothing is stored, and the result
     * is true whatever is passed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the lifecycle owner down so the included binding observes with the same owner as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeClose.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included binding. Any other id returns false, so no rebind is requested
     * for it.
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
     * Worked case: after construction mDirtyFlags is 0x2, and a whole-object change of
     * includeClose ORs in 0x1, giving 0x3. Returning true tells the runtime to request a rebind,
     * while specific field ids return false and are not tracked.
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
     * Takes and zeroes the dirty bits under the lock, so changes arriving during the pass are kept
     * for the next one. With no own expressions, the remaining work is running the included
     * binding's pending bindings.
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
