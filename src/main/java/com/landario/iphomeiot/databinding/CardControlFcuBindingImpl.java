/*
 * Concrete binding for card_control_fcu that maps its eight view slots and manages two included
 * layouts as child bindings. The public constructor calls mapBindings with the include and id
 * tables. The private one casts each slot into the parent's fields, registers the includes, tags
 * the root and invalidates. A change in an include arrives through onFieldChange and sets that
 * include's dirty bit. executeBindings clears all bits and then runs each include's bindings.
 * Invalidation, the pending check and the lifecycle owner are all passed down to both includes.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.BR;
import com.landario.iphomeiot.R;

public class CardControlFcuBindingImpl extends CardControlFcuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the card, 2 and 3 the includes; the rest are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Index 1 is the view the two includes sit in. Slots 2 and 3 receive their bindings in
        // array order, so the favorite binding ends up in bindings[2].
        sIncludes.setIncludes(1, 
            new String[] {"card_control_favorite", "card_control_button_next"},
            new int[] {2, 3},
            new int[] {R.layout.card_control_favorite,
                R.layout.card_control_button_next});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions, so mapBindings places them by id into slots 4
        // to 7.
        sViewsWithIds.put(R.id.tv_temperature, 4);
        sViewsWithIds.put(R.id.tv_run_mode, 5);
        sViewsWithIds.put(R.id.view_separate2, 6);
        sViewsWithIds.put(R.id.tv_away_mode, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CardControlFcuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 must equal the size given to IncludedLayouts so that slot indexes 0 to 7 all exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CardControlFcuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: the favorite include is 0 (bit 0x1) and button-next is 1
        // (bit 0x2). This is the reverse of their constructor order.
        super(bindingComponent, root, 2
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.landario.iphomeiot.databinding.CardControlButtonNextBinding) bindings[3]
            , (com.landario.iphomeiot.databinding.CardControlFavoriteBinding) bindings[2]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[7]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[5]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        // Clears the marker tag from inflation on the card, which is the parent of the two
        // includes.
        this.cardView.setTag(null);
        // Registers each include as a child so the library can report its changes through
        // onFieldChange.
        setContainedBinding(this.includeButtonNext);
        setContainedBinding(this.includeFavorite);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, the whole-layout bit. Each include is invalidated separately
                // below.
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
        // A child with pending work makes this binding pending too, even when its own flags are
        // zero.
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
        // The includes each keep their own owner, so the parent's owner has to be set on them as
        // well.
        super.setLifecycleOwner(lifecycleOwner);
        includeFavorite.setLifecycleOwner(lifecycleOwner);
        includeButtonNext.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the dirty bits set in the two handlers below.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeFavorite((com.landario.iphomeiot.databinding.CardControlFavoriteBinding) object, fieldId);
            case 1 :
                return onChangeIncludeButtonNext((com.landario.iphomeiot.databinding.CardControlButtonNextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeFavorite(com.landario.iphomeiot.databinding.CardControlFavoriteBinding IncludeFavorite, int fieldId) {
        // Only whole-binding notifications count. Any other field id returns false and marks
        // nothing dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeButtonNext(com.landario.iphomeiot.databinding.CardControlButtonNextBinding IncludeButtonNext, int fieldId) {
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
            // Reset flags before the includes run, so a change raised during the pass marks the
            // next one.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's bindings. The favorite include goes first, then
        // button-next.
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
