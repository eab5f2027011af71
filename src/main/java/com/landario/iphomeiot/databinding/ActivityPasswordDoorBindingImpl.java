/*
 * Binds the door-password layout and also owns the included toolbar binding. The static tables
 * tell mapBindings where each view and the include land in an eight-slot array, and the private
 * constructor casts those slots into the parent's fields. Invalidation, pending checks, lifecycle
 * owner and execution are each passed on to the toolbar after this binding's own step. A change
 * the toolbar reports sets a dirty bit that keeps this binding pending.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

public class ActivityPasswordDoorBindingImpl extends ActivityPasswordDoorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root and 1 the included toolbar. Slot 2 is the description, slots
        // 3 to 6 are the password boxes and slot 7 is the incorrect-password text. The include is
        // declared on slot 0, so the toolbar sits directly inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"cmx_toolbar_no_bg"},
            new int[] {1},
            new int[] {R.layout.cmx_toolbar_no_bg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_lock_desp, 2);
        sViewsWithIds.put(R.id.et_pass1, 3);
        sViewsWithIds.put(R.id.et_pass2, 4);
        sViewsWithIds.put(R.id.et_pass3, 5);
        sViewsWithIds.put(R.id.et_pass4, 6);
        sViewsWithIds.put(R.id.tv_pw_incorrect, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0x1 records a change reported by the toolbar and bit 0x2 a full invalidation. The value
     * -1 marks everything pending until the constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityPasswordDoorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordDoorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 makes the included toolbar observed field 0, the id that
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[4]
            , (AppCompatEditText) bindings[5]
            , (AppCompatEditText) bindings[6]
            , (CmxToolbarNoBgBinding) bindings[1]
            , (CmxTextView) bindings[2]
            , (CmxTextView) bindings[7]
            );
        // Links the toolbar to this binding so its rebind requests are handled here, which is why
        // executeBindings runs it through executeBindingsOn.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Marks the toolbar too, so one invalidation refreshes both layouts.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if either it or the toolbar has work; the toolbar is checked
        // outside this lock because it guards its own flags.
        if (includeToolbar.hasPendingBindings()) {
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
        // Passes the owner down so the toolbar observes data with the same lifecycle.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((CmxToolbarNoBgBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means any property of the included binding changed
    private boolean onChangeIncludeToolbar(CmxToolbarNoBgBinding IncludeToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Sets the toolbar bit; returning true tells the base class a rebind is
                        // needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions of its own, it clears its flags and then lets the toolbar run
            // its pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
}
