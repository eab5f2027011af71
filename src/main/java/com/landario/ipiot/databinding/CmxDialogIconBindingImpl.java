/*
 * Maps the cmx_dialog_icon tree into seven slots and hands them to CmxDialogIconBinding. The root
 * RelativeLayout in slot 0 is passed up as rlMain, not kept in a private field. The included
 * button bar in slot 1 is the single observed local field. Dirty bit 0x1 marks its change and 0x2
 * marks a full rebind. Invalidation, pending checks, lifecycle owner and execution are all passed
 * on to it.
 */
package com.landario.ipiot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.ipiot.R;

public class CmxDialogIconBindingImpl extends CmxDialogIconBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots: root 0, include 1, title 2, first divider 3, recycler view 4, second divider 5,
    // description 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The include sits directly under the root (slot 0).
    sIncludes.setIncludes(0, 
        new String[] {"cmx_dialog_button"},
        new int[] {1},
        new int[] {R.layout.cmx_dialog_button});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.line1, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
    sViewsWithIds.put(R.id.line2, 5);
    sViewsWithIds.put(R.id.tv_desp, 6);
  }

  public CmxDialogIconBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CmxDialogIconBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 goes to rlMain, so the root is reachable through the superclass field.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[5]
        , (com.landario.ipiot.databinding.CmxDialogButtonBinding) bindings[1]
        , (com.landario.custom.recyclerview.CmxRecyclerView) bindings[4]
        , (android.widget.RelativeLayout) bindings[0]
        , (com.landario.custom.appcompat.widget.CmxTextView) bindings[6]
        , (com.landario.custom.appcompat.widget.CmxTextView) bindings[2]
    );
    // Clears the mapping tag on the root now that the binding holds it.
    this.rlMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Full-rebind bit; assigning it overwrites any pending include bit.
      mDirtyFlags = 0x2L;
    }
    llButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending include keeps this binding reported as pending.
    if (llButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include shares this binding's lifecycle owner.
    llButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so bits raised during the pass wait for the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the button bar's pending bindings in this pass.
    executeBindingsOn(llButton);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is llButton; any other id reports no change.
    switch (localFieldId) {
      case 0: {
        return markButtonDirty((com.landario.ipiot.databinding.CmxDialogButtonBinding) object, fieldId);
      }
    }
    return false;
  }

  private boolean markButtonDirty(com.landario.ipiot.databinding.CmxDialogButtonBinding object,
      int fieldId) {
    // fieldId 0 is a whole-object change of llButton. It sets 0x1 and asks for a rebind by
    // returning true.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): llButton changed
      flag 1 (0x2L): full rebind
  flag mapping end*/
}
