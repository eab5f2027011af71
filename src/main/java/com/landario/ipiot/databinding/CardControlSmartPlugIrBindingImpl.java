/*
 * Concrete binding for the smart plug IR card that locates its views, drives two nested includes
 * and tracks pending work as a bit mask in mDirtyFlags. The constructor maps the inflated tree
 * into a five-slot array, hands the slots to the parent constructor and calls invalidateAll, which
 * sets the invalidate-all bit and asks for a rebind. When an include reports a change,
 * onFieldChange sets that include's bit; executeBindings later clears the mask under the lock and
 * runs each include's pending bindings. The mask is read and written only inside
 * synchronized(this).
 */
package com.landario.ipiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landario.ipiot.BR;
import com.landario.ipiot.R;

public class CardControlSmartPlugIrBindingImpl extends CardControlSmartPlugIrBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root LinearLayout, 1 card, 2 and 3 the includes, 4 tv_value; setIncludes
        // places both includes inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"card_control_favorite", "card_control_power"},
            new int[] {2, 3},
            new int[] {R.layout.card_control_favorite,
                R.layout.card_control_power});
        sViewsWithIds = new SparseIntArray();
        // tv_value is found by its view id and stored in slot 4.
        sViewsWithIds.put(R.id.tv_value, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CardControlSmartPlugIrBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardControlSmartPlugIrBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: slot 0 watches includeFavorite and slot 1 includePower,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.landario.ipiot.databinding.CardControlFavoriteBinding) bindings[2]
            , (com.landario.ipiot.databinding.CardControlPowerBinding) bindings[3]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[4]
            );
        // mapBindings found these views by their binding tags; clearing them leaves the tags free
        // for other use.
        this.card.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links root to this binding so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit above both include bits and marks everything stale; assigning
                // rather than OR-ing drops earlier bits, which this one covers.
                mDirtyFlags = 0x4L;
        }
        includeFavorite.invalidateAll();
        includePower.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any own bit is set, e.g. 0x4 right after construction, or while either
        // include still has work.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value and returns true without storing anything.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeFavorite.setLifecycleOwner(lifecycleOwner);
        includePower.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is a slot from the constructor's count of 2; any other slot returns false
        // and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeFavorite((com.landario.ipiot.databinding.CardControlFavoriteBinding) object, fieldId);
            case 1 :
                return onChangeIncludePower((com.landario.ipiot.databinding.CardControlPowerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeFavorite(CardControlFavoriteBinding IncludeFavorite, int fieldId) {
        switch (fieldId) {
            // Only the whole-object notification BR._all marks the include dirty; other field ids
            // return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludePower(CardControlPowerBinding IncludePower, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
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
        // Copies and zeroes the mask in one lock, so a change arriving during this pass sets a
        // fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The mask is not consulted further; the pass only flushes the two includes.
        executeBindingsOn(includeFavorite);
        executeBindingsOn(includePower);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeFavorite
        flag 1 (0x2L): includePower
    flag mapping end*/
}
