/*
 * Wires the views of the curtain layout into typed fields and runs the data-binding rebind cycle
 * for them. A static table gives each view id a slot number. The public constructor has
 * mapBindings walk the inflated tree into an array of that size, then casts the slots into the
 * superclass constructor in parameter order. One dirty-flag word, locked on this, is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings; no variable or
 * observed field is bound.
 */
package com.landario.ipiot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landario.ipiot.R;

public class ActivityCurtainBindingImpl extends ActivityCurtainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so ids take slots 1 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.round_slider, 1);
        sViewsWithIds.put(R.id.iv_run_mode, 2);
        sViewsWithIds.put(R.id.ll_value, 3);
        sViewsWithIds.put(R.id.tv_value, 4);
        sViewsWithIds.put(R.id.tv_current, 5);
        sViewsWithIds.put(R.id.ll_ctrl_btn, 6);
        sViewsWithIds.put(R.id.btn_close, 7);
        sViewsWithIds.put(R.id.btn_open, 8);
        sViewsWithIds.put(R.id.ll_list, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.rl_run_mode, 11);
        sViewsWithIds.put(R.id.tv_run_mode, 12);
        sViewsWithIds.put(R.id.btn_all_close, 13);
        sViewsWithIds.put(R.id.btn_all_open, 14);
        sViewsWithIds.put(R.id.line2, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityCurtainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest slot, 15, plus one, so the root and every mapped view fit in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCurtainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not by number: btn_all_close was
        // put in slot 13, so bindings[13] goes first as a CmxButton. A slot holding another view
        // type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[13]
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.landario.custom.view.CmxRoundSlider) bindings[1]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[5]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[12]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[4]
            );
        // The root FrameLayout sits in slot 0. Its own tag is cleared and the binding's tag goes
        // on the root view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first scheduled rebind sees complete
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. Setting it also replaces the all-ones initial value
                // of the field.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, every change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock, so hasPendingBindings turns false until
            // invalidateAll sets bit 0 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
