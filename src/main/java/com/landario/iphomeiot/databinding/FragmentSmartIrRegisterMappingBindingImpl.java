/*
 * Concrete binding for fragment_smart_ir_register_mapping. The constructor maps a fifteen-slot
 * tree: an outer LinearLayout in slot 0, a RelativeLayout in slot 1 whose children contain the
 * toolbar include, the toolbar binding in slot 2, and twelve views with IDs in slots 3 to 14. The
 * layout has no variables, so mDirtyFlags is the only state: invalidateAll sets 0x2, a toolbar
 * change ORs in 0x1, and executeBindings zeroes it and runs the toolbar's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also forward to includeToolbar.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.landario.iphomeiot.R;

public class FragmentSmartIrRegisterMappingBindingImpl extends FragmentSmartIrRegisterMappingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Include index 1 refers to the RelativeLayout, and the cmx_toolbar_no_bg binding fills
        // slot 2.
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"cmx_toolbar_no_bg"},
            new int[] {2},
            new int[] {R.layout.cmx_toolbar_no_bg});
        // For example, R.id.tv_wait_time maps to 7 and becomes tvWaitTime, while
        // R.id.tv_wait_time_desp maps to 6 and becomes tvWaitTimeDesp.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 3);
        sViewsWithIds.put(R.id.iv_bubble, 4);
        sViewsWithIds.put(R.id.tv_bubbple, 5);
        sViewsWithIds.put(R.id.tv_wait_time_desp, 6);
        sViewsWithIds.put(R.id.tv_wait_time, 7);
        sViewsWithIds.put(R.id.iv_desp1, 8);
        sViewsWithIds.put(R.id.tv_desp1, 9);
        sViewsWithIds.put(R.id.iv_desp2, 10);
        sViewsWithIds.put(R.id.tv_desp2, 11);
        sViewsWithIds.put(R.id.iv_desp3, 12);
        sViewsWithIds.put(R.id.tv_desp3, 13);
        sViewsWithIds.put(R.id.btn_register, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This is the RelativeLayout in slot 1, the parent of the include; the code here uses it only
     * to clear its mapping tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentSmartIrRegisterMappingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSmartIrRegisterMappingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // ivImage comes from slot 3 but is passed after ivDesp3, which comes from slot 12. The 1
        // is the single observed field, includeToolbar.
        super(bindingComponent, root, 1
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[14]
            , (com.landario.iphomeiot.databinding.CmxToolbarNoBgBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[5]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[9]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[11]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[13]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[7]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Both containers lose their mapping tags, and setRootTag then tags root with this
        // binding.
        this.mboundView1.setTag(null);
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        // This call must come after all fields are set, because invalidateAll reaches
        // includeToolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the whole value, including the initial all-ones.
                // hasPendingBindings only checks zero versus nonzero.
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
        // Pending work in the toolbar counts even when this binding's own flags are zero.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is accepted without being stored.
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
                // Slot 0 is the only observed field; a change from any other slot is reported as
                // not handled.
                return onChangeToolbar((com.landario.iphomeiot.databinding.CmxToolbarNoBgBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(CmxToolbarNoBgBinding Toolbar, int fieldId) {
        // fieldId 0 sets bit 0x1 and reports the change; other ids are ignored.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are zeroed first, so bits set while the toolbar executes survive for the
            // next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
