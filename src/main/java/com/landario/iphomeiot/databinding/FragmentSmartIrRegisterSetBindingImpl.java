/*
 * Concrete binding for fragment_smart_ir_register_set. The constructor maps a ten-slot tree: an
 * outer LinearLayout in slot 0, a RelativeLayout in slot 1 that holds the toolbar include, the
 * toolbar binding in slot 2, and seven views with IDs in slots 3 to 9. It then registers the
 * toolbar binding and schedules a first pass. The layout has no variables, so mDirtyFlags alone
 * tracks state: 0x2 comes from invalidateAll, 0x1 from a toolbar change, and executeBindings
 * clears both before running the toolbar's pending bindings.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.landario.iphomeiot.R;

public class FragmentSmartIrRegisterSetBindingImpl extends FragmentSmartIrRegisterSetBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in total. The include lives under the view at slot 1, and its binding is
        // stored in slot 2.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"cmx_toolbar_no_bg"},
            new int[] {2},
            new int[] {R.layout.cmx_toolbar_no_bg});
        // For example, R.id.btn_start maps to 9, which the constructor casts to CmxButton for
        // btnStart.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_desp1, 3);
        sViewsWithIds.put(R.id.tv_desp1, 4);
        sViewsWithIds.put(R.id.iv_desp2, 5);
        sViewsWithIds.put(R.id.tv_desp2, 6);
        sViewsWithIds.put(R.id.tv_desp3, 7);
        sViewsWithIds.put(R.id.tv_desp4, 8);
        sViewsWithIds.put(R.id.btn_start, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This is the RelativeLayout in slot 1 that parents the include; here it is used only to clear
     * its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentSmartIrRegisterSetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSmartIrRegisterSetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivDesp2 comes from slot 5 but is passed before tvDesp1 from slot 4, because arguments
        // follow the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[9]
            , (com.landario.iphomeiot.databinding.CmxToolbarNoBgBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[4]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[6]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[7]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.includeToolbar);
        // Tags root with this binding after the mapping tags on both containers have been cleared.
        setRootTag(root);
        // This must follow the field assignments, because invalidateAll calls
        // includeToolbar.invalidateAll().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any earlier bits. executeBindings does not inspect individual
                // bits, so only nonzero matters.
                mDirtyFlags = 0x2L;
        }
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
        // The toolbar is checked outside the lock, after this binding's own flags are found to be
        // zero.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so the id and value are ignored and true is returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included toolbar binding on the same lifecycle owner as this one.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar binding, is observed.
                return onChangeToolbar((com.landario.iphomeiot.databinding.CmxToolbarNoBgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(CmxToolbarNoBgBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 ORs in bit 0x1 and returns true; any other id returns false.
            case 0: {
                synchronized(this) {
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
            // The flags are zeroed before the toolbar executes, so a change it reports in that
            // pass leaves a bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
