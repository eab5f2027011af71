/*
 * Ties the scene card layout to its nested header and row bindings and keeps them in step. The
 * constructor maps the inflated tree into a ten-slot array, casts the slots into fields, registers
 * each nested binding as contained, then invalidates so a first pass is scheduled. One dirtyFlags
 * long is shared across the methods. Bits 0x1 to 0x20 mark rows 1 to 6, 0x40 marks the header and
 * 0x80 marks a full invalidation. onFieldChange sets bits, hasPendingBindings reads them along
 * with the children, and executeBindings clears them before rebinding every child.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public class CardSceneBindingImpl extends CardSceneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are ten slots: 0 is the root layout, 1 the card, 2 the bottom layout, 3 the header
        // include, and 4 to 9 the row includes. The constructor's casts depend on this numbering.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The header layout is included inside the view at slot 1, and its binding lands in slot
        // 3.
        sIncludes.setIncludes(1,
                new String[]{"card_scene_close"},
                new int[]{3},
                new int[]{R.layout.card_scene_close});
        // All six rows are included inside slot 2, the bottom layout, and land in slots 4 to 9 in
        // row order.
        sIncludes.setIncludes(2,
                new String[]{"card_scene_line", "card_scene_line", "card_scene_line", "card_scene_line", "card_scene_line", "card_scene_line"},
                new int[]{4, 5, 6, 7, 8, 9},
                new int[]{R.layout.card_scene_line, R.layout.card_scene_line, R.layout.card_scene_line, R.layout.card_scene_line, R.layout.card_scene_line, R.layout.card_scene_line});
        // No view is mapped by id here. Every slot comes from the include table or from the
        // layout's binding tags.
        sViewsWithIds = null;
    }

    private final LinearLayout bottomLayout;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x80.
     */
    private long dirtyFlags = -1L;

    public CardSceneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CardSceneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 matches the observable ids that onFieldChange handles: 0 to 5 for the rows and 6
        // for the header.
        super(bindingComponent, root, 7
                , (androidx.cardview.widget.CardView) bindings[1]
                , (com.landario.iphomeiot.databinding.CardSceneCloseBinding) bindings[3]
                , (com.landario.iphomeiot.databinding.CardSceneLineBinding) bindings[4]
                , (com.landario.iphomeiot.databinding.CardSceneLineBinding) bindings[5]
                , (com.landario.iphomeiot.databinding.CardSceneLineBinding) bindings[6]
                , (com.landario.iphomeiot.databinding.CardSceneLineBinding) bindings[7]
                , (com.landario.iphomeiot.databinding.CardSceneLineBinding) bindings[8]
                , (com.landario.iphomeiot.databinding.CardSceneLineBinding) bindings[9]
        );
        // Clears the marker tag that slot mapping relied on. The root and bottom layouts below get
        // the same treatment.
        this.card.setTag(null);
        // Marks this binding as the container of each child, so a child's rebind request is
        // handled through this binding.
        setContainedBinding(this.includeClose);
        setContainedBinding(this.includeLine1);
        setContainedBinding(this.includeLine2);
        setContainedBinding(this.includeLine3);
        setContainedBinding(this.includeLine4);
        setContainedBinding(this.includeLine5);
        setContainedBinding(this.includeLine6);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[2];
        this.bottomLayout.setTag(null);
        // Records this binding on the root view so it can be fetched from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is kept for a full invalidation, apart from the per-child bits 0x1 to 0x40.
            dirtyFlags = 0x80L;
        }
        // The children are invalidated too, so the next pass refreshes every nested layout and not
        // only this one.
        includeClose.invalidateAll();
        includeLine1.invalidateAll();
        includeLine2.invalidateAll();
        includeLine3.invalidateAll();
        includeLine4.invalidateAll();
        includeLine5.invalidateAll();
        includeLine6.invalidateAll();
        // Schedules executeBindings rather than running it now, so several invalidations fold into
        // one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock first. Only then are the children
        // asked, header first and then rows 1 to 6, stopping at the first one that reports work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeClose.hasPendingBindings()) {
            return true;
        }
        if (includeLine1.hasPendingBindings()) {
            return true;
        }
        if (includeLine2.hasPendingBindings()) {
            return true;
        }
        if (includeLine3.hasPendingBindings()) {
            return true;
        }
        if (includeLine4.hasPendingBindings()) {
            return true;
        }
        if (includeLine5.hasPendingBindings()) {
            return true;
        }
        if (includeLine6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so the nested layouts observe with the card's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeClose.setLifecycleOwner(lifecycleOwner);
        includeLine1.setLifecycleOwner(lifecycleOwner);
        includeLine2.setLifecycleOwner(lifecycleOwner);
        includeLine3.setLifecycleOwner(lifecycleOwner);
        includeLine4.setLifecycleOwner(lifecycleOwner);
        includeLine5.setLifecycleOwner(lifecycleOwner);
        includeLine6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 5 are rows 1 to 6 and id 6 is the header. Any other id falls through and
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onIncludeLine1Changed((com.landario.iphomeiot.databinding.CardSceneLineBinding) object, fieldId);
            case 1:
                return onIncludeLine2Changed((com.landario.iphomeiot.databinding.CardSceneLineBinding) object, fieldId);
            case 2:
                return onIncludeLine3Changed((com.landario.iphomeiot.databinding.CardSceneLineBinding) object, fieldId);
            case 3:
                return onIncludeLine4Changed((com.landario.iphomeiot.databinding.CardSceneLineBinding) object, fieldId);
            case 4:
                return onIncludeLine5Changed((com.landario.iphomeiot.databinding.CardSceneLineBinding) object, fieldId);
            case 5:
                return onIncludeLine6Changed((com.landario.iphomeiot.databinding.CardSceneLineBinding) object, fieldId);
            case 6:
                return onIncludeCloseChanged((com.landario.iphomeiot.databinding.CardSceneCloseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onIncludeLine1Changed(com.landario.iphomeiot.databinding.CardSceneLineBinding ViewIncludeLine, int fieldId) {
        // Only a whole-object change, BR._all, marks the row dirty; any other fieldId returns
        // false and leaves the flags alone. For example, a change on row 1 and then one on the
        // header give 0x1 | 0x40 = 0x41.
        if (fieldId == com.landario.iphomeiot.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onIncludeLine2Changed(com.landario.iphomeiot.databinding.CardSceneLineBinding ViewIncludeLine, int fieldId) {
        if (fieldId == com.landario.iphomeiot.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onIncludeLine3Changed(com.landario.iphomeiot.databinding.CardSceneLineBinding ViewIncludeLine, int fieldId) {
        if (fieldId == com.landario.iphomeiot.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onIncludeLine4Changed(com.landario.iphomeiot.databinding.CardSceneLineBinding ViewIncludeLine, int fieldId) {
        if (fieldId == com.landario.iphomeiot.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onIncludeLine5Changed(com.landario.iphomeiot.databinding.CardSceneLineBinding ViewIncludeLine, int fieldId) {
        if (fieldId == com.landario.iphomeiot.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onIncludeLine6Changed(com.landario.iphomeiot.databinding.CardSceneLineBinding ViewIncludeLine, int fieldId) {
        if (fieldId == com.landario.iphomeiot.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onIncludeCloseChanged(com.landario.iphomeiot.databinding.CardSceneCloseBinding ViewIncludeClose, int fieldId) {
        if (fieldId == com.landario.iphomeiot.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change raised during the pass sets
            // fresh bits for the next pass instead of being lost.
            this.dirtyFlags = 0;
        }
        // Every child is rebound whatever bits were set, because the flags are not read here.
        executeBindingsOn(includeClose);
        executeBindingsOn(includeLine1);
        executeBindingsOn(includeLine2);
        executeBindingsOn(includeLine3);
        executeBindingsOn(includeLine4);
        executeBindingsOn(includeLine5);
        executeBindingsOn(includeLine6);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
