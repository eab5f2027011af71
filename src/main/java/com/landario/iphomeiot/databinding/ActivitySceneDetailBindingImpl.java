/*
 * Concrete binding for activity_scene_detail. Its constructor collects the layout's views into a
 * slot array with mapBindings, hands them to the base class and registers the included toolbar as
 * a child binding. Refresh state is the bit mask mDirtyFlags: invalidateAll and toolbar notices
 * set bits, hasPendingBindings reads them, and executeBindings clears them before running the
 * toolbar's pending work. Lifecycle, invalidate and execute calls are all passed on to
 * includeToolbar, so the nested layout stays in step.
 */
package com.landario.iphomeiot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landario.iphomeiot.BR;

public class ActivitySceneDetailBindingImpl extends ActivitySceneDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root, 1 the app bar, 2 the included toolbar, and 3 to 5
        // the views listed by id below. The include entry places the toolbar layout inside slot
        // 1's view and its binding in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"cmx_toolbar_right_button"},
            new int[] {2},
            new int[] {com.landario.iphomeiot.R.layout.cmx_toolbar_right_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.iphomeiot.R.id.cl_content, 3);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.tab_layout, 4);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.view_pager, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySceneDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySceneDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the toolbar binding, watched as id 0 in onFieldChange. Slot order
        // is not argument order: includeToolbar comes from slot 2 but is the third view argument.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (com.landario.iphomeiot.databinding.CmxToolbarRightButtonBinding) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.landario.custom.viewpager.CmxViewPager) bindings[5]
            );
        this.alContent.setTag(null);
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full refresh. It overwrites the all-ones start value,
                // because the constructor calls this method after field initializers have run.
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
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.landario.iphomeiot.databinding.CmxToolbarRightButtonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.landario.iphomeiot.databinding.CmxToolbarRightButtonBinding IncludeToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only an all-properties notice (BR._all) sets the toolbar bit; from 0x2 the
                    // flags become 0x3. Any other field id returns false and leaves the flags
                    // unchanged.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are zeroed under the lock before the child runs, so a notice arriving during
            // executeBindingsOn sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
