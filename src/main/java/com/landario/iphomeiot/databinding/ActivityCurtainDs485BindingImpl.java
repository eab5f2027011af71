/*
 * Concrete binding for activity_curtain_ds485. It maps six id views and one included cmx_toolbar
 * into an eight-slot array and unpacks the typed views into the parent's fields. It keeps the
 * toolbar binding and the root LinearLayout privately. Nothing here is bound to a variable, so
 * rebinding, invalidation, pending checks and the lifecycle owner all come down to this binding's
 * dirty flag plus the toolbar binding.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landario.iphomeiot.R;

public class ActivityCurtainDs485BindingImpl extends ActivityCurtainDs485Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: the root at 0, the include at 1, and the six id views at 2 to 7. Unlike the
    // plain curtain binding, this include uses cmx_toolbar.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"cmx_toolbar"},
        new int[] {1},
        new int[] {R.layout.cmx_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_value, 2);
    sViewsWithIds.put(R.id.tv_value, 3);
    sViewsWithIds.put(R.id.btn_all_close, 4);
    sViewsWithIds.put(R.id.btn_stop, 5);
    sViewsWithIds.put(R.id.btn_all_open, 6);
    sViewsWithIds.put(R.id.line, 7);
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final CmxToolbarBinding toolbarBinding;

  public ActivityCurtainDs485BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 8 must match the table size above so every mapped slot exists.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityCurtainDs485BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // btn_stop was mapped to 5, so bindings[5] fills btnStop, and btn_all_open at 6 fills
    // btnAllOpen.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.view.View) bindings[7]
        , (com.landario.custom.appcompat.widget.CmxTextView) bindings[3]
        );
    this.toolbarBinding = (com.landario.iphomeiot.databinding.CmxToolbarBinding) bindings[1];
    // Links the toolbar to this container so its rebind requests pass through here.
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried while the views were being mapped.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones starting flag with 1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Invalidates the include as well, so its views are refreshed in the same pass.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checks this binding's flag under the lock, then asks the toolbar.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Shares the lifecycle owner with the include.
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no tracked fields, a change notification causes no rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Resets the flag; the toolbar's pending bindings are the only work that follows.
        mDirtyFlags = 0x0L;
    }
    executeBindingsOn(toolbarBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
