/*
 * Binds the activity_fcu tree to concrete fields. mapBindings walks the root FrameLayout once,
 * placing each of the twenty-two views listed in sViewsWithIds into its slot, and the private
 * constructor casts those slots into the parent's fields in the parent's parameter order. No
 * layouts are included and no local fields are observed, so the only state is one dirty flag
 * shared by invalidateAll, hasPendingBindings and executeBindings under the instance lock.
 */
package com.landario.ipiot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.ipiot.R;

public class ActivityFcuBindingImpl extends ActivityFcuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 22 while slot 0 holds the root, and every slot index must stay below
        // the count given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slider, 1);
        sViewsWithIds.put(R.id.iv_run_mode, 2);
        sViewsWithIds.put(R.id.ll_value, 3);
        sViewsWithIds.put(R.id.tv_value, 4);
        sViewsWithIds.put(R.id.tv_value_unit, 5);
        sViewsWithIds.put(R.id.tv_current, 6);
        sViewsWithIds.put(R.id.ll_ctrl_btn, 7);
        sViewsWithIds.put(R.id.btn_down, 8);
        sViewsWithIds.put(R.id.btn_up, 9);
        sViewsWithIds.put(R.id.check_power, 10);
        sViewsWithIds.put(R.id.line1, 11);
        sViewsWithIds.put(R.id.rl_run_mode, 12);
        sViewsWithIds.put(R.id.tv_run_mode, 13);
        sViewsWithIds.put(R.id.btn_run_mode, 14);
        sViewsWithIds.put(R.id.line2, 15);
        sViewsWithIds.put(R.id.rl_away_mode, 16);
        sViewsWithIds.put(R.id.tv_away_mode, 17);
        sViewsWithIds.put(R.id.btn_away_mode, 18);
        sViewsWithIds.put(R.id.line3, 19);
        sViewsWithIds.put(R.id.rl_fan_speed, 20);
        sViewsWithIds.put(R.id.tv_fan_speed, 21);
        sViewsWithIds.put(R.id.btn_fan_speed, 22);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityFcuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the highest slot, 22, plus one. An id placed at slot 23 without raising it would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityFcuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id received above. For example, btn_away_mode at 18 becomes
        // the first argument, btnAwayMode, and slider at 1 becomes slider.
        super(bindingComponent, root, 0
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[22]
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.landario.custom.view.CmxRoundSlider) bindings[1]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[17]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[6]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[21]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[13]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[4]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag precedes setRootTag, which tags root so
        // DataBindingUtil.getBinding can return this binding from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor's invalidation sets the flag and schedules the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set flag means the last invalidation has not yet been executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing together under the lock keeps an invalidation that lands during
            // the pass for the next one.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
