/*
 * Concrete binding for fragment_home_tab whose only dynamic part is the included toolbar binding.
 * mapBindings walks the tree into a 23-slot array. It fills slot 1 with the toolbar's nested
 * binding, as set by sIncludes, and the other slots from sViewsWithIds. The private constructor
 * registers the toolbar as a contained binding that this one observes as local field 0. When the
 * toolbar reports a change, onChangeToolbar sets dirty bit 0x1. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all forward to the toolbar binding, so invalidating,
 * checking or running bindings here also covers it.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public class FragmentHomeTabBindingImpl extends FragmentHomeTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 23 matches the bindings array: the root in slot 0, the include in slot 1 and
        // twenty views in slots 2 through 22.
        sIncludes= new ViewDataBinding.IncludedLayouts(23);
        // Places the cmx_toolbar_home_tab include, found under root slot 0, into bindings slot 1
        // as a nested binding.
        sIncludes.setIncludes(0, 
            new String[] {"cmx_toolbar_home_tab"},
            new int[] {1},
            new int[] {com.landario.iphomeiot.R.layout.cmx_toolbar_home_tab});
        sViewsWithIds = new SparseIntArray();
        // Each value is that view's slot, and it must match the index used in the corresponding
        // cast in the private constructor.
        sViewsWithIds.put(R.id.iv_main_view, 2);
        sViewsWithIds.put(R.id.rl_pager_indicator, 3);
        sViewsWithIds.put(R.id.tv_pager_title, 4);
        sViewsWithIds.put(R.id.ll_pager_dot, 5);
        sViewsWithIds.put(R.id.iv_setting, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.fl_trash, 8);
        sViewsWithIds.put(R.id.fl_edit_done, 9);
        sViewsWithIds.put(R.id.btn_edit_done, 10);
        sViewsWithIds.put(R.id.fl_vertical_add_device, 11);
        sViewsWithIds.put(R.id.tv_device, 12);
        sViewsWithIds.put(R.id.fl_add_device_text, 13);
        sViewsWithIds.put(R.id.fl_add_device, 14);
        sViewsWithIds.put(R.id.fl_reporter, 15);
        sViewsWithIds.put(R.id.ll_reporter_empty, 16);
        sViewsWithIds.put(R.id.recycler_reporter, 17);
        sViewsWithIds.put(R.id.fl_main_dim, 18);
        sViewsWithIds.put(R.id.fl_icon_container, 19);
        sViewsWithIds.put(R.id.bl_add_device, 20);
        sViewsWithIds.put(R.id.iv_add_device, 21);
        sViewsWithIds.put(R.id.recycler_device, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentHomeTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 must equal the IncludedLayouts size and cover the highest slot, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentHomeTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the toolbar binding.
        super(bindingComponent, root, 1
            , (com.daasuu.bl.BubbleLayout) bindings[20]
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[10]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (com.landario.iphomeiot.databinding.CmxToolbarHomeTabBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.ImageSwitcher) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (com.landario.custom.recyclerview.CmxRecyclerView) bindings[22]
            , (com.landario.custom.recyclerview.CmxRecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.landario.custom.appcompat.widget.CmxVerticalTextView) bindings[12]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[4]
            , (com.landario.custom.viewpager.CmxViewPager) bindings[7]
            );
        // Registers the toolbar so its changes reach onFieldChange with local field id 0.
        setContainedBinding(this.includeToolbar);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the rebind-everything flag, above the toolbar bit 0x1.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested toolbar too, so both bindings rebind together.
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
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are 0.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner, so any lifecycle-aware observers it has
        // follow this fragment's lifecycle.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed. Any other id is ignored with false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.landario.iphomeiot.databinding.CmxToolbarHomeTabBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.landario.iphomeiot.databinding.CmxToolbarHomeTabBinding Toolbar, int fieldId) {
        // Field id 0 marks the whole toolbar as changed. For example, it sets bit 0x1,
        // hasPendingBindings becomes true, and the next executeBindings clears it. Other field ids
        // return false and leave the flags untouched.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after clearing the flags here, so a change reported
        // during that run sets a fresh bit.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Toolbar
    flag mapping end*/
}
