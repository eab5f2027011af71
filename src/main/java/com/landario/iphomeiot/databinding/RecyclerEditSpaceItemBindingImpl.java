/*
 * Connects the edit-space thumbnail's views to its binding. mapBindings fills five slots, four of
 * which are passed to the parent's image fields while the root FrameLayout stays private.
 * invalidateAll, hasPendingBindings and executeBindings share one dirty flag under the instance
 * lock. Because the layout binds nothing, a pass only resets that flag.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public class RecyclerEditSpaceItemBindingImpl extends RecyclerEditSpaceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_thumbnail, 1);
        sViewsWithIds.put(R.id.iv_thumbnail_bg, 2);
        sViewsWithIds.put(R.id.iv_select, 3);
        // The slot order follows this table, and iv_trash ends at slot 4.
        sViewsWithIds.put(R.id.iv_trash, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * All bits set from the start, so the binding is pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public RecyclerEditSpaceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: one for the root and four for the image ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecyclerEditSpaceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivSelect takes slot 3, ivThumbnail slot 1, ivThumbnailBg slot 2 and ivTrash slot 4,
        // which puts the table's slots into the parent's alphabetical order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Slot 0 is the root, kept here as the FrameLayout it is cast to.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass is scheduled.
        invalidateAll();
    }

    /**
     * Writes the flag under the lock and requests the rebind after releasing it.
     */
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

    /**
     * Stores no variable and always returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields exist, so this always answers false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Same monitor as hasPendingBindings, so the cleared flag is visible to it.
        synchronized(this) {
            // No expressions in this layout, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
