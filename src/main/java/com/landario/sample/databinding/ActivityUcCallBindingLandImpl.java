/*
 * A second concrete binding for activity_uc_call, with the same slot table and behaviour as
 * ActivityUcCallBindingImpl. mapBindings fills a 14-entry array from the inflated tree with the
 * root at slot 0, and the private constructor casts each slot into the matching field of the
 * parent. The dirty flag is set by invalidateAll, which also requests a rebind, and is cleared by
 * executeBindings. With no variables or observable fields, a binding pass only resets that flag.
 */
package com.landario.sample.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.sample.R;

public class ActivityUcCallBindingLandImpl extends ActivityUcCallBinding {

    /**
     * Null because no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id's slot number is the bindings index the private constructor casts for that view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_call_state, 1);
        sViewsWithIds.put(R.id.tv_caller_name, 2);
        sViewsWithIds.put(R.id.fl_calling_animate_view, 3);
        sViewsWithIds.put(R.id.fl_remote_view, 4);
        sViewsWithIds.put(R.id.fl_logo_view, 5);
        sViewsWithIds.put(R.id.fl_progress, 6);
        sViewsWithIds.put(R.id.ll_btn, 7);
        sViewsWithIds.put(R.id.btn_call_accept, 8);
        sViewsWithIds.put(R.id.btn_door_open, 9);
        sViewsWithIds.put(R.id.btn_door_open1, 10);
        sViewsWithIds.put(R.id.btn_door_open2, 11);
        sViewsWithIds.put(R.id.btn_call_end, 12);
        sViewsWithIds.put(R.id.btn_call_cancel, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ActivityUcCallBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 covers the root at slot 0 and the thirteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUcCallBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order matches the parent's parameter list; for instance flRemoteView comes from
        // slot 4 and tvCallerName from slot 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.landario.uc.ui.CallingAnimateView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // This layout's root must also be a RelativeLayout for the cast to succeed.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be found from that view.
        setRootTag(root);
        // Starts in the dirty state so the first frame runs a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single flag bit and then requests a rebind outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while the flag is set, meaning executeBindings has not run since the last
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing it, and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag, which is all a binding pass does here.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
