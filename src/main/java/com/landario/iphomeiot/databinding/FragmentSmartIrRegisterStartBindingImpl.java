/*
 * Concrete binding for FragmentSmartIrRegisterStartBinding: it maps the root RelativeLayout, the
 * cmx_toolbar_no_bg include, an image and a button into four slots and observes the include's
 * binding as a child. The dirty field uses 0x2 for a full rebind and 0x1 for a toolbar change.
 * invalidateAll sets 0x2 and cascades to the toolbar, a field-0 notice from the toolbar ORs in
 * 0x1, and executeBindings clears both before running the toolbar's pass. hasPendingBindings also
 * reports the toolbar's pending work, and setLifecycleOwner hands it the same owner.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.landario.iphomeiot.R;

public class FragmentSmartIrRegisterStartBindingImpl extends FragmentSmartIrRegisterStartBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout, 1 the toolbar include, 2 the image and 3 the button.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"cmx_toolbar_no_bg"},
            new int[] {1},
            new int[] {R.layout.cmx_toolbar_no_bg});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.btn_register, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSmartIrRegisterStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers the highest slot, 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * The parent takes button, toolbar, image, so the slots go in as 3, 1, 2.
     */
    private FragmentSmartIrRegisterStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar binding is observed as local field 0.
        super(bindingComponent, root, 1
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[3]
            , (com.landario.iphomeiot.databinding.CmxToolbarNoBgBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the include to this binding so executeBindings can run its pass through
        // executeBindingsOn.
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full rebind bit, 0x1 the toolbar.
                mDirtyFlags = 0x2L;
        }
        // Cascading keeps a full rebind from leaving the include's own bindings stale.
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
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id reports as set and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.landario.iphomeiot.databinding.CmxToolbarNoBgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(CmxToolbarNoBgBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // OR keeps any full-rebind bit already set; only a field-0 notice marks
                        // the toolbar.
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
