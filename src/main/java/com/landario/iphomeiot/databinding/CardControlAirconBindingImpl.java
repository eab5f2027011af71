/*
 * Binds the air conditioner card layout. The views are a root linear layout, a card holding two
 * nested bindings (favorite and next button), two text views and a separator. The constructor maps
 * seven slots, hands them to the superclass in its parameter order, registers both children and
 * marks everything dirty. Each child reports changes through onFieldChange, which sets that
 * child's bit. executeBindings clears all bits and rebinds both children. No values are written to
 * views here.
 */
package com.landario.iphomeiot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landario.iphomeiot.R;

public class CardControlAirconBindingImpl extends CardControlAirconBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 root, 1 card, 2 favorite, 3 next button, 4 temperature text, 5 separator,
        // 6 run-mode text. Adding a view means raising this and the count given to mapBindings
        // together.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Both layouts are included inside the card at slot 1.
        sIncludes.setIncludes(1
            , new String[] {"card_control_favorite", "card_control_button_next"}
            , new int[] {2, 3}
            , new int[] {R.layout.card_control_favorite,
                R.layout.card_control_button_next});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_temperature, 4);
        sViewsWithIds.put(R.id.separate1, 5);
        sViewsWithIds.put(R.id.tv_run_mode, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    public CardControlAirconBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardControlAirconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is the favorite binding and field
        // 1 the next-button binding, matching onFieldChange. Slot 3 comes before slot 2 because
        // the superclass takes the next button first.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.landario.iphomeiot.databinding.CardControlButtonNextBinding) bindings[3]
            , (com.landario.iphomeiot.databinding.CardControlFavoriteBinding) bindings[2]
            , (android.view.View) bindings[5]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[6]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[4]
            );
        this.cardView.setTag(null);
        setContainedBinding(this.includeButtonNext);
        setContainedBinding(this.includeFavorite);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; 0x1 and 0x2 belong to the two children.
                mDirtyFlags = 0x4L;
        }
        includeFavorite.invalidateAll();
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
        // A child that still has work keeps this binding pending even when its own flags are 0.
        if (includeFavorite.hasPendingBindings()) {
            return true;
        }
        if (includeButtonNext.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeFavorite.setLifecycleOwner(lifecycleOwner);
        includeButtonNext.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeFavorite((com.landario.iphomeiot.databinding.CardControlFavoriteBinding) object, fieldId);
            case 1 :
                return onChangeIncludeButtonNext((com.landario.iphomeiot.databinding.CardControlButtonNextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeFavorite(com.landario.iphomeiot.databinding.CardControlFavoriteBinding IncludeFavorite, int fieldId) {
        switch (fieldId) {
            // whole-binding change
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 ORs in 0x2, so a change in both children gives 0x3. Other ids return false and
     * leave the flags as they are.
     */
    private boolean onChangeIncludeButtonNext(com.landario.iphomeiot.databinding.CardControlButtonNextBinding IncludeButtonNext, int fieldId) {
        switch (fieldId) {
            // whole-binding change
            case 0: {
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
        synchronized(this) {
            // Cleared before the children run, so a change reported afterwards sets a new bit and
            // is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeFavorite);
        executeBindingsOn(includeButtonNext);
    }
    /* flag mapping
        flag 0 (0x1L): includeFavorite
        flag 1 (0x2L): includeButtonNext
        flag 2 (0x4L): invalidate all
        flag mapping end*/
}
