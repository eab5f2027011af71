/*
 * Binds the fan control card: a root LinearLayout, a CardView holding two included layouts, three
 * row containers and four text views. mapBindings fills an eleven-slot array, and the private
 * constructor hands the slots to the base fields and adopts both include bindings. The includes
 * are the two observed local fields; when either reports a whole-object change, its handler sets a
 * dirty bit and returns true. executeBindings clears all bits and then runs both include bindings.
 * mDirtyFlags sits at the end of the class and starts with every bit set.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.BR;
import com.landario.iphomeiot.R;

public class CardControlFanBindingImpl extends CardControlFanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the card, 2 and 3 the includes; the rest are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The first argument 1 places both includes inside the card in slot 1, not under the root;
        // their bindings fill slots 2 and 3.
        sIncludes.setIncludes(1, 
            new String[] {"card_control_favorite", "card_control_button_next"},
            new int[] {2, 3},
            new int[] {R.layout.card_control_favorite,
                R.layout.card_control_button_next});
        // Plain views start at slot 4, after the root, the card and the two includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_power, 4);
        sViewsWithIds.put(R.id.ll_mode, 5);
        sViewsWithIds.put(R.id.tv_mode, 6);
        sViewsWithIds.put(R.id.ll_fan_speed, 7);
        sViewsWithIds.put(R.id.tv_speed, 8);
        sViewsWithIds.put(R.id.ll_reservation, 9);
        sViewsWithIds.put(R.id.tv_reservation, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CardControlFanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 matches the IncludedLayouts size, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CardControlFanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: the favorite include is 0 (bit 0x1) and button-next is 1
        // (bit 0x2). This is the reverse of their constructor order.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.landario.iphomeiot.databinding.CardControlButtonNextBinding) bindings[3]
            , (com.landario.iphomeiot.databinding.CardControlFavoriteBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[6]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[4]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[10]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[8]
            );
        // The card's tag is cleared as it is bound by slot rather than by id.
        this.cardView.setTag(null);
        // Both includes become children of this binding, so their rebind requests run through this
        // one.
        setContainedBinding(this.includeButtonNext);
        setContainedBinding(this.includeFavorite);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must run after both include fields are set, because invalidateAll calls into each.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the whole-layout bit. Each include is invalidated separately
                // below.
                mDirtyFlags = 0x4L;
        }
        // Each include is reset too, so the first pass binds its views as well.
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
        // Either include having work pending makes this layout pending.
        if (includeFavorite.hasPendingBindings()) {
            return true;
        }
        if (includeButtonNext.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes get the same owner as this binding.
        includeFavorite.setLifecycleOwner(lifecycleOwner);
        includeButtonNext.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the dirty bits set in the two handlers below.
        switch (localFieldId) {
            case 0 :
                // Example: a whole-object change in the favorite include arrives as localFieldId 0
                // and sets bit 0x1.
                return onChangeIncludeFavorite((com.landario.iphomeiot.databinding.CardControlFavoriteBinding) object, fieldId);
            case 1 :
                return onChangeIncludeButtonNext((com.landario.iphomeiot.databinding.CardControlButtonNextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeFavorite(com.landario.iphomeiot.databinding.CardControlFavoriteBinding IncludeFavorite, int fieldId) {
        // Only BR._all marks the include dirty; any specific field id returns false and leaves the
        // flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True tells the base class that the change matters, so it can schedule a rebind.
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeButtonNext(com.landario.iphomeiot.databinding.CardControlButtonNextBinding IncludeButtonNext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // With the favorite bit already set, flags go from 0x1 to 0x3; OR keeps bits
                    // set by earlier changes.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset flags before the includes run, so a change raised during the pass marks the
            // next one.
            mDirtyFlags = 0;
        }
        // Runs favorite then button-next; both run on every pass whether or not their bit was set.
        executeBindingsOn(includeFavorite);
        executeBindingsOn(includeButtonNext);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while storing nothing. This layout has no variables.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeFavorite
        flag 1 (0x2L): includeButtonNext
        flag 2 (0x4L): null
    flag mapping end*/
}
