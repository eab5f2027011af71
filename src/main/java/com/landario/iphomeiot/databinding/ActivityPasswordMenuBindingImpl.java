/*
 * Binds the password menu by composing three included bindings under a LinearLayout root.
 * mapBindings fills a four-slot array from the include table (0 root, 1 toolbar, 2 switch row, 3
 * text row), and the constructor hands slots 1 to 3 to the parent and marks each one as contained.
 * Invalidation, the pending check, the lifecycle owner and execution are done here first and then
 * repeated on all three children. A change reported by any child sets that child's own dirty bit.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landario.iphomeiot.R;

public class ActivityPasswordMenuBindingImpl extends ActivityPasswordMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes are declared on slot 0, so all three sit directly in the root; no plain
        // view carries an id, which is why sViewsWithIds is null.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"cmx_toolbar_no_bg", "preference_switch_line2", "preference_text_line1"},
            new int[] {1, 2, 3},
            new int[] {R.layout.cmx_toolbar_no_bg, R.layout.preference_switch_line2, R.layout.preference_text_line1});
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bits: 0x1 means the toolbar changed, 0x2 the text row, 0x4 the switch row, and 0x8 a full
     * invalidation. The value -1 keeps everything pending until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityPasswordMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields. Their ids are 0 for the toolbar, 1 for the text row and 2 for the
        // switch row, the numbers onFieldChange uses, and they differ from the slot order.
        super(bindingComponent, root, 3
            , (PreferenceSwitchLine2Binding) bindings[2]
            , (PreferenceTextLine1Binding) bindings[3]
            , (CmxToolbarNoBgBinding) bindings[1]
            );
        // Registering each include as contained lets its rebind requests go through this binding.
        setContainedBinding(this.includeSwitchLine2);
        setContainedBinding(this.includeTextLine1);
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Every child is invalidated too, so one call refreshes the whole screen.
        includeToolbar.invalidateAll();
        includeSwitchLine2.invalidateAll();
        includeTextLine1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The check returns at the first child with pending work; the order of the checks does not
        // change the answer.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeSwitchLine2.hasPendingBindings()) {
            return true;
        }
        if (includeTextLine1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeSwitchLine2.setLifecycleOwner(lifecycleOwner);
        includeTextLine1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field id to that child's handler; any other id returns false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((CmxToolbarNoBgBinding) object, fieldId);
            case 1 :
                return onChangeIncludeTextLine1((PreferenceTextLine1Binding) object, fieldId);
            case 2 :
                return onChangeIncludeSwitchLine2((PreferenceSwitchLine2Binding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means any property of the included binding changed
    private boolean onChangeIncludeToolbar(CmxToolbarNoBgBinding IncludeToolbar, int fieldId) {
        switch (fieldId) {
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
     * Same pattern as the toolbar handler, using bit 0x2: a fieldId of 0 from the text row marks
     * this binding dirty.
     */
    private boolean onChangeIncludeTextLine1(PreferenceTextLine1Binding IncludeTextLine1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Uses bit 0x4 for the switch row; any fieldId other than 0 returns false and leaves the flags
     * untouched.
     */
    private boolean onChangeIncludeSwitchLine2(PreferenceSwitchLine2Binding IncludeSwitchLine2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears its own flags, writes no views of its own, then executes the children in the
            // order toolbar, switch row, text row.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
        executeBindingsOn(includeSwitchLine2);
        executeBindingsOn(includeTextLine1);
    }
}
