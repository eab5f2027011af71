/*
 * Binds the activity_light tree to concrete fields. mapBindings walks the root once, placing each
 * view listed in sViewsWithIds into its slot and the cmx_toolbar include's own binding into slot
 * 10, and the private constructor casts those slots into the parent's fields. The toolbar binding
 * is registered as contained, and invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass on to it after this binding's own step. With zero observed local
 * fields, a rebind here only clears the single dirty flag and runs the toolbar's bindings.
 */
package com.landario.iphomeiot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public class ActivityLightBindingImpl extends ActivityLightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar include in the root takes slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Index 0 names the root layout as the include's parent. The tag, the slot and the layout
        // id are matched by position across the three arrays.
        sIncludes.setIncludes(0, 
            new String[] {"cmx_toolbar"},
            new int[] {10},
            new int[] {R.layout.cmx_toolbar});
        // Nine ids map to slots 1 to 9. Adding root slot 0 and the include gives the 11 passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_power, 1);
        sViewsWithIds.put(R.id.frame_slider, 2);
        sViewsWithIds.put(R.id.round_slider, 3);
        sViewsWithIds.put(R.id.tv_value, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.tv_range, 6);
        sViewsWithIds.put(R.id.btn_down, 7);
        sViewsWithIds.put(R.id.btn_up, 8);
        sViewsWithIds.put(R.id.ll_list, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.landario.iphomeiot.databinding.CmxToolbarBinding mboundView10;

    public ActivityLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers slots 0 through 10, and each slot index read below must be smaller
        // than it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds gave that id. For example, btn_down was put
        // at 7, so bindings[7] becomes btnDown.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.landario.custom.view.CmxRoundSlider) bindings[3]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[6]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[5]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag comes before setRootTag, which tags root with this binding so
        // DataBindingUtil.getBinding can find it from the view.
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.landario.iphomeiot.databinding.CmxToolbarBinding) bindings[10];
        setContainedBinding(this.mboundView10);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit this class sets, and it replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        // A full invalidation also reaches the toolbar, so its views are refreshed in the same
        // pass.
        mboundView10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar counts as pending here even when this binding's own flag is
        // clear.
        if (mboundView10.hasPendingBindings()) {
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
        // The same owner is handed on to the toolbar binding after the base class stores it.
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending flags and runs the toolbar's pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means an invalidation that arrives during this
            // pass sets the flag again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView10);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
