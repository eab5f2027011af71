/*
 * Binds the web page layout: a root LinearLayout, an included toolbar held in mboundView1, and the
 * web view. mapBindings fills a three-slot array from sIncludes and sViewsWithIds. The private
 * constructor casts the web view into the base field, adopts the toolbar binding as a contained
 * child and marks everything dirty. Invalidating, pending checks, lifecycle changes and executing
 * all handle this layout's single flag and then forward to the toolbar binding.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landario.iphomeiot.R;

/**
 * Holds the toolbar include privately in mboundView1 and observes no fields.
 */
public class ActivityApartComplexWebviewBindingImpl extends ActivityApartComplexWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, 1 the cmx_toolbar include and 2 the web view.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The first argument 0 places the include directly under the root view; its binding fills
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"cmx_toolbar"},
            new int[] {1},
            new int[] {R.layout.cmx_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_view, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CmxToolbarBinding mboundView1;
    private long mDirtyFlags = -1L;

    public ActivityApartComplexWebviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 matches the IncludedLayouts size, covering slots 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityApartComplexWebviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (WebView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CmxToolbarBinding) bindings[1];
        // Must precede invalidateAll below, which calls into mboundView1.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        // A pending toolbar rebind counts as pending for this layout too.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar binding the same owner, so both bindings follow one lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings right away, after this layout's flag is already
        // cleared.
        executeBindingsOn(mboundView1);
    }
}
