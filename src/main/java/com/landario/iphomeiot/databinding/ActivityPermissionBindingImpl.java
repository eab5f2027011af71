/*
 * Binds the permission layout by mapping six views with ids into a seven-slot array and passing
 * them to the parent constructor. It has no variables, observed fields or includes, so rebinding
 * only cycles the dirty flag. invalidateAll sets the flag, requestRebind schedules
 * executeBindings, and executeBindings clears it without writing to any view.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxButton;
import com.landario.custom.widget.ExpandPermissionView;
import com.landario.iphomeiot.R;

public class ActivityPermissionBindingImpl extends ActivityPermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers: 0 is the root, 1 phone, 2 storage, 3 camera, 4 audio, 5 location and 6 the
        // accept button; the array size of 7 must cover slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.permission_phone, 1);
        sViewsWithIds.put(R.id.permission_storage, 2);
        sViewsWithIds.put(R.id.permission_camera, 3);
        sViewsWithIds.put(R.id.permission_audio, 4);
        sViewsWithIds.put(R.id.permission_location, 5);
        sViewsWithIds.put(R.id.btn_accept, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit is set at first; the constructor's invalidateAll reduces this to 0x1 until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityPermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by slot: the button is the first argument but comes from slot 6,
        // so changing a slot number above means changing the matching cast here.
        super(bindingComponent, root, 0
            , (CmxButton) bindings[6]
            , (ExpandPermissionView) bindings[4]
            , (ExpandPermissionView) bindings[3]
            , (ExpandPermissionView) bindings[5]
            , (ExpandPermissionView) bindings[1]
            , (ExpandPermissionView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only resets the pending state; no view is changed.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
