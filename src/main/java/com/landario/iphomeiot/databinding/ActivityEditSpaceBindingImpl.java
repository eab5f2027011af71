/*
 * Binds the edit-space layout. mapBindings turns the view tree into a six-slot array, and the
 * constructor hands the crop view, name field, camera icon, recycler and toolbar binding to the
 * superclass. Only the included toolbar is observed: its change notices set one dirty bit,
 * invalidateAll sets another, and executeBindings clears both and then runs the toolbar's pending
 * bindings. Lifecycle owner and invalidation calls are forwarded to the toolbar so that both
 * bindings stay in step.
 */
package com.landario.iphomeiot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityEditSpaceBindingImpl extends ActivityEditSpaceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root, 1 is the cmx_toolbar_no_bg_right_button include, and
        // 2 to 5 are the id-bearing views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"cmx_toolbar_no_bg_right_button"},
            new int[] {1},
            new int[] {com.landario.iphomeiot.R.layout.cmx_toolbar_no_bg_right_button});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers fix the casts in the constructor. For example, crop_view goes to slot
        // 2, and bindings[2] is passed as the first view argument, cropView.
        sViewsWithIds.put(com.landario.iphomeiot.R.id.crop_view, 2);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.et_space_name, 3);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.iv_camera, 4);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.recycler_edit_space, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityEditSpaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built once here. The private constructor receives it, so mapping and field
        // assignment stay in one pass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEditSpaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching the single observed toolbar at localFieldId 0.
        // Arguments follow the superclass parameter order, not slot order, so the toolbar at slot
        // 1 is passed third.
        super(bindingComponent, root, 1
            , (com.theartofdev.edmodo.cropper.CropImageView) bindings[2]
            , (com.landario.custom.appcompat.widget.CmxEditText) bindings[3]
            , (com.landario.iphomeiot.databinding.CmxToolbarNoBgRightButtonBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.landario.custom.recyclerview.CmxRecyclerView) bindings[5]
            );
        // Making the toolbar a contained binding routes its rebind requests through this binding.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root tag has to be cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1, the whole-layout flag. Any pending toolbar bit is replaced, because
                // the full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding checks its own flags first and then the toolbar's, and either one being
            // pending makes the whole binding pending.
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
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the toolbar, the only field counted in the constructor. Any other
                // id falls through to false.
                return onChangeIncludeToolbar((com.landario.iphomeiot.databinding.CmxToolbarNoBgRightButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.landario.iphomeiot.databinding.CmxToolbarNoBgRightButtonBinding IncludeToolbar, int fieldId) {
        // field id 0 stands for a change of any property
        if (fieldId == 0) {
            synchronized(this) {
                    // OR-ing keeps the whole-layout bit if it is already set, so the toolbar
                    // notice never hides a pending full rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing happens under the lock before the child runs, so a notice that arrives
            // during the run sets a new bit.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
