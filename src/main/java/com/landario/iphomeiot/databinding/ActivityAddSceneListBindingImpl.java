/*
 * Fills ActivityAddSceneListBinding from the activity_add_scene_list layout and makes the included
 * toolbar binding part of this binding's refresh cycle. mapBindings resolves a three-slot array
 * holding the root, the toolbar binding and the recycler view. A toolbar change sets dirty bit
 * 0x1, and invalidateAll sets 0x2. executeBindings zeroes both and then executes the toolbar's own
 * pending bindings. Invalidation, pending checks and the lifecycle owner are also passed on to the
 * toolbar.
 */
package com.landario.iphomeiot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public class ActivityAddSceneListBindingImpl extends ActivityAddSceneListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the toolbar binding included inside the slot 0 view,
        // and 2 is recycler_view from the id map.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"cmx_toolbar_no_bg_right_button"},
            new int[] {1},
            new int[] {R.layout.cmx_toolbar_no_bg_right_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityAddSceneListBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAddSceneListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the toolbar binding, known to onFieldChange as local field 0.
        super(bindingComponent, root, 1
            , (com.landario.iphomeiot.databinding.CmxToolbarNoBgRightButtonBinding) bindings[1]
            , (com.landario.custom.recyclerview.CmxRecyclerView) bindings[2]
            );
        // Makes this binding the toolbar binding's container, so rebinds the toolbar asks for go
        // through this binding.
        setContainedBinding(this.includeToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh, separate from the toolbar bit 0x1. The toolbar is
                // invalidated alongside so both update on one pass.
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
        // This binding may have no flags set while the toolbar still has work pending, so both are
        // checked.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar follows the same lifecycle owner as this screen.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the toolbar, is handled; other ids return false.
                return onChangeIncludeToolbar((com.landario.iphomeiot.databinding.CmxToolbarNoBgRightButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.landario.iphomeiot.databinding.CmxToolbarNoBgRightButtonBinding IncludeToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // fieldId 0 is taken as a whole-toolbar change: flags go from 0 to 0x1,
                        // and returning true requests a rebind.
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
        // Flags are cleared before the toolbar's bindings run, so a change it raises mid-run
        // leaves this binding dirty again.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
    flag mapping end*/
}
