/*
 * Binds fourteen views with ids, in a layout rooted at a LinearLayout, to the parent class's
 * fields. mapBindings walks the root once, placing each view listed in sViewsWithIds into its
 * slot, and the private constructor casts those slots in the parent's parameter order. Nothing is
 * included or observed, so the only state is a dirty flag that invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears, each under the instance lock.
 */
package com.landario.ipiot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.ipiot.R;

public class ActivityFanBindingImpl extends ActivityFanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 14 and slot 0 is the root, which is why mapBindings is given 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check_power, 1);
        sViewsWithIds.put(R.id.tv_power, 2);
        sViewsWithIds.put(R.id.ll_line1, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.rl_run_mode, 5);
        sViewsWithIds.put(R.id.btn_run_mode, 6);
        sViewsWithIds.put(R.id.ll_line2, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.rl_fan_speed, 9);
        sViewsWithIds.put(R.id.btn_fan_speed, 10);
        sViewsWithIds.put(R.id.ll_line3, 11);
        sViewsWithIds.put(R.id.line3, 12);
        sViewsWithIds.put(R.id.rl_reservation, 13);
        sViewsWithIds.put(R.id.btn_reservation, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityFanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. The first three casts
        // read slots 10, 14 and 6, which hold the CmxButtons btn_fan_speed, btn_reservation and
        // btn_run_mode.
        super(bindingComponent, root, 0
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[10]
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[14]
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then tags the root so
        // DataBindingUtil.getBinding can return this binding for it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                // Any set bit means executeBindings has not yet run since the last invalidation.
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
            // The flag is read and cleared together under the lock, so an invalidation during the
            // pass is seen by the next one.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
