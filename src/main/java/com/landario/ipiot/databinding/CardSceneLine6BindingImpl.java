/*
 * Binds a card layout of six rows to typed view fields, each row a checkbox with a device label
 * and a value label, plus an included close section. The public constructor has mapBindings walk
 * the inflated tree into a 21-slot array, using the static include and id tables. The private
 * constructor hands those slots to the superclass, clears the layout tags and marks everything
 * dirty. Dirty state lives in mDirtyFlags under this object's lock. invalidateAll, onFieldChange
 * and executeBindings set, raise and drain it, and each also reaches the included close binding so
 * both stay in step.
 */
package com.landario.ipiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.landario.ipiot.R;

public class CardSceneLine6BindingImpl extends CardSceneLine6Binding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 21 is the slot count: slot 0 is the root, 1 the card, 2 the included close layout, and 3
        // to 20 the eighteen row views with ids.
        sIncludes = new IncludedLayouts(21);
        // The view in slot 1 holds one include of card_scene_close, and its binding goes into slot
        // 2.
        sIncludes.setIncludes(1
            , new String[]{"card_scene_close"}
            , new int[]{2}
            , new int[]{R.layout.card_scene_close});
        // Row n (1 to 6) takes slots 3n, 3n+1 and 3n+2 for checkbox, device and value. For
        // example, row 4 gets checkbox4 at 12, tv_sub_device4 at 13 and tv_sub_value4 at 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox1, 3);
        sViewsWithIds.put(R.id.tv_sub_device1, 4);
        sViewsWithIds.put(R.id.tv_sub_value1, 5);
        sViewsWithIds.put(R.id.checkbox2, 6);
        sViewsWithIds.put(R.id.tv_sub_device2, 7);
        sViewsWithIds.put(R.id.tv_sub_value2, 8);
        sViewsWithIds.put(R.id.checkbox3, 9);
        sViewsWithIds.put(R.id.tv_sub_device3, 10);
        sViewsWithIds.put(R.id.tv_sub_value3, 11);
        sViewsWithIds.put(R.id.checkbox4, 12);
        sViewsWithIds.put(R.id.tv_sub_device4, 13);
        sViewsWithIds.put(R.id.tv_sub_value4, 14);
        sViewsWithIds.put(R.id.checkbox5, 15);
        sViewsWithIds.put(R.id.tv_sub_device5, 16);
        sViewsWithIds.put(R.id.tv_sub_value5, 17);
        sViewsWithIds.put(R.id.checkbox6, 18);
        sViewsWithIds.put(R.id.tv_sub_device6, 19);
        sViewsWithIds.put(R.id.tv_sub_value6, 20);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public CardSceneLine6BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CardSceneLine6BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed local field, the included close binding, which onFieldChange sees
        // as id 0. Slots are passed grouped by kind (card, checkboxes, the include, device labels,
        // value labels), not by row.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[18]
            , (com.landario.ipiot.databinding.CardSceneCloseBinding) bindings[2]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[4]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[7]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[10]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[13]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[16]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[19]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[5]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[8]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[11]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[14]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[17]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[20]
            );
        // Clears the layout tag mapBindings used to find the card; the root's tag is cleared just
        // after.
        this.card.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so a later bind of the same view finds it instead of
        // mapping again.
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-rebind bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag; assigning it rather than OR-ing drops any
                // pending 0x1.
                mDirtyFlags = 0x2L;
        }
        // The included close binding keeps its own flags, so it is invalidated separately.
        includeClose.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock and the include is checked after, so a pending state
        // in either returns true.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding works with the same lifecycle owner as this one.
        includeClose.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included close binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return markCloseDirty((com.landario.ipiot.databinding.CardSceneCloseBinding) object, fieldId);
        }
        return false;
    }
    private boolean markCloseDirty(com.landario.ipiot.databinding.CardSceneCloseBinding object, int fieldId) {
        // Only fieldId 0, a change of the whole included binding, marks bit 0x1. Returning true
        // tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so bits marked while bindings run wait
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included close binding's pending work within this pass.
        executeBindingsOn(includeClose);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeClose changed
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
