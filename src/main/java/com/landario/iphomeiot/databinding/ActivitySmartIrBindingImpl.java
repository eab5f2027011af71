/*
 * Fills the smart-IR binding: a root FrameLayout with an included toolbar binding without a
 * background, plus thirteen id-bearing views found through a slot table. mapBindings returns an
 * array of 15 slots. The private constructor casts each slot and passes it to the base constructor
 * in the order that constructor declares. The toolbar include is the only child binding, so
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on
 * to it. No observable fields are tracked, and executeBindings sets no view values of its own.
 */
package com.landario.iphomeiot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySmartIrBindingImpl extends ActivitySmartIrBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots: 0 is the root, 1 is the toolbar include, and 2 through 14 are the views
        // listed below. This count must match the one passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The view in slot 0 contains cmx_toolbar_no_bg, and its binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"cmx_toolbar_no_bg"},
            new int[] {1},
            new int[] {com.landario.iphomeiot.R.layout.cmx_toolbar_no_bg});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a layout id to a slot, for example R.id.slider goes to 2 and
        // R.id.check_power goes to 14. The constructor reads these slot numbers back, so they must
        // agree with it.
        sViewsWithIds.put(com.landario.iphomeiot.R.id.slider, 2);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.ll_value, 3);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.tv_value, 4);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.tv_value_unit, 5);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.tv_current, 6);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.ll_ctrl_btn, 7);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.btn_register, 8);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.ll_ctrl_up_down, 9);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.btn_down, 10);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.btn_up, 11);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.ll_list, 12);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.line1, 13);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.check_power, 14);
    }
    // views
    @NonNull
    private final com.landario.iphomeiot.databinding.CmxToolbarNoBgBinding mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivitySmartIrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root view once, using both tables, and returns the 15-element
        // array used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySmartIrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot order. btnDown comes from
        // slot 10, btnRegister from 8 and btnUp from 11, so changing a slot number means updating
        // both the table and this cast.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
            , (android.view.View) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (com.landario.custom.view.CmxRoundSlider) bindings[2]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[6]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[4]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[5]
            );
        this.mboundView1 = (com.landario.iphomeiot.databinding.CmxToolbarNoBgBinding) bindings[1];
        // Makes this binding the container of the toolbar binding, so the toolbar's rebinds are
        // part of this binding's passes.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root tag is cleared so that setRootTag can store this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The toolbar is invalidated as well, so it rebinds together with this binding.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No field receives the value; true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the zero local field count means no observed field can report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flag is cleared under the lock before the toolbar's pending bindings run.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
