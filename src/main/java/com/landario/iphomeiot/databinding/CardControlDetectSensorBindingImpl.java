/*
 * Concrete binding for the detect-sensor card: it maps the inflated tree into fourteen slots,
 * passes them to the parent constructor and drives the one favorite include. mDirtyFlags holds one
 * bit for that include and one for a full refresh, and a whole-object change in the include sets
 * its bit. executeBindings clears the flags and runs the include's pending bindings. Apart from
 * the include, no view is written during a rebind.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.BR;
import com.landario.iphomeiot.R;

public class CardControlDetectSensorBindingImpl extends CardControlDetectSensorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: 0 is the root, 1 the card, 2 the favorite include, and 3 to 13 the ids
        // listed below; mapBindings is called with the same count.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The card in slot 1 contains the favorite layout, which is bound into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"card_control_favorite"},
            new int[] {2},
            new int[] {R.layout.card_control_favorite});
        // Each id here is placed in the given slot, covering the motion and temperature rows as
        // well as the humidity icon and texts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_motion, 3);
        sViewsWithIds.put(R.id.iv_motion, 4);
        sViewsWithIds.put(R.id.tv_motion_title, 5);
        sViewsWithIds.put(R.id.tv_motion, 6);
        sViewsWithIds.put(R.id.rl_temp, 7);
        sViewsWithIds.put(R.id.iv_temp, 8);
        sViewsWithIds.put(R.id.tv_temp_title, 9);
        sViewsWithIds.put(R.id.tv_temp, 10);
        sViewsWithIds.put(R.id.iv_humidity, 11);
        sViewsWithIds.put(R.id.tv_humidity_title, 12);
        sViewsWithIds.put(R.id.tv_humidity, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CardControlDetectSensorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CardControlDetectSensorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the favorite include, matches case 0 in onFieldChange; the slot order
        // in the casts differs from the field order, for example ivHumidity comes from slot 11
        // while ivMotion comes from slot 4.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.landario.iphomeiot.databinding.CardControlFavoriteBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[13]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[12]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[6]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[5]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[10]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[9]
            );
        // The card's tag is reset to null once its slot has been filled.
        this.card.setTag(null);
        // Links the include so that a rebind it requests goes through this binding.
        setContainedBinding(this.includeFavorite);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones start value of mDirtyFlags to 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full refresh; the include's bit stays clear because the
                // include is invalidated directly.
                mDirtyFlags = 0x2L;
        }
        includeFavorite.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending when any own bit is set, for example 0x3 after a full refresh plus
        // a favorite change, or else when the include has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeFavorite.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeFavorite.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeFavorite((com.landario.iphomeiot.databinding.CardControlFavoriteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeFavorite(com.landario.iphomeiot.databinding.CardControlFavoriteBinding IncludeFavorite, int fieldId) {
        // Only BR._all counts as a change; any other field id leaves bit 0 clear and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the include runs, so a change that arrives meanwhile sets a
            // new bit rather than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeFavorite);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; any variable id reports true.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeFavorite
        flag 1 (0x2L): null
    flag mapping end*/
}
