/*
 * Concrete binding for fragment_smart_ir_register_end. Its constructor maps the inflated tree into
 * an eight-slot array, casts the slots into the base class fields, registers the included toolbar
 * binding and schedules a first pass. The layout declares no variables, so mDirtyFlags is the only
 * state: invalidateAll sets it to 0x2, a toolbar change ORs in 0x1, and executeBindings clears it
 * and runs the toolbar's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each also reach includeToolbar, so the nested binding follows this one.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.landario.iphomeiot.R;

public class FragmentSmartIrRegisterEndBindingImpl extends FragmentSmartIrRegisterEndBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout, whose children contain the include. The toolbar
        // binding goes to slot 1, and the six views with IDs take slots 2 to 7.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"cmx_toolbar_no_bg"},
            new int[] {1},
            new int[] {R.layout.cmx_toolbar_no_bg});
        // Maps a view ID to its slot. For example, R.id.btn_end maps to 7, and the constructor
        // casts that slot to CmxButton for btnEnd.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.tv_desp1, 3);
        sViewsWithIds.put(R.id.tv_desp2, 4);
        sViewsWithIds.put(R.id.tv_desp3, 5);
        sViewsWithIds.put(R.id.tv_desp4, 6);
        sViewsWithIds.put(R.id.btn_end, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSmartIrRegisterEndBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array. The private constructor then casts each
        // slot, so a view of the wrong type in the layout fails at those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSmartIrRegisterEndBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field: slot 0 is includeToolbar, which matches case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[7]
            , (com.landario.iphomeiot.databinding.CmxToolbarNoBgBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[3]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[4]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[5]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag used during mapping is cleared here; setRootTag then tags root with this binding
        // so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        setContainedBinding(this.includeToolbar);
        setRootTag(root);
        // This call must come after the fields are assigned, because invalidateAll calls
        // includeToolbar.invalidateAll().
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is dropped. executeBindings
                // never reads individual bits, so only zero versus nonzero matters.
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
        // A clean parent still reports pending work while the toolbar binding has any pending work
        // of its own.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and nothing is stored, because the layout has no variables; the
        // method always returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar binding uses the same lifecycle owner as this one.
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
        // Only fieldId 0 sets bit 0x1 and reports a change; any other field id returns false and
        // leaves the flags as they are.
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
            // The flags are cleared before the toolbar runs, so a change it reports during that
            // pass sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
