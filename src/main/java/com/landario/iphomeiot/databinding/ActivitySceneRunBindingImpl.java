/*
 * Concrete binding for activity_scene_run with no variables, includes or observed fields. The
 * constructor maps four views into slots and stores them. The dirty-flag cycle only records that
 * an initial pass is owed until executeBindings clears it.
 */
package com.landario.iphomeiot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySceneRunBindingImpl extends ActivitySceneRunBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are 0 for the root, then icon 1, name 2 and detail 3. With sIncludes null, no
        // nested bindings are created.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landario.iphomeiot.R.id.iv_icon, 1);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.tv_name, 2);
        sViewsWithIds.put(com.landario.iphomeiot.R.id.tv_detail, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySceneRunBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivitySceneRunBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 0 means onFieldChange is never given a field to watch. tvDetail takes slot 3
        // and tvName slot 2; both are CmxTextView, so swapping these indices would pass the cast
        // and silently exchange the two views.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[3]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 replaces the all-ones start value. executeBindings sets
                // nothing on views, so the flag only keeps hasPendingBindings true until one pass
                // has run.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for every variable id.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
