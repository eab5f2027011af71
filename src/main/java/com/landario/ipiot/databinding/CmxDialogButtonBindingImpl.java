/*
 * Maps the cmx_dialog_button layout into a three-slot array and fills the two button fields from
 * it. The layout has no includes and no observed fields. Its dirty state therefore holds just a
 * full-rebind bit, which invalidateAll sets and executeBindings clears.
 */
package com.landario.ipiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.ipiot.R;

public class CmxDialogButtonBindingImpl extends CmxDialogButtonBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because this layout includes no other binding layout.
    sIncludes = null;
    // Slot 0 is the root LinearLayout; the ids map the cancel button to slot 1 and OK to slot 2.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_cancel, 1);
    sViewsWithIds.put(R.id.btn_ok, 2);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public CmxDialogButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CmxDialogButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means nothing here is observed, which matches onFieldChange returning
    // false.
    super(bindingComponent, root, 0
        , (com.landario.custom.appcompat.widget.CmxButton) bindings[1]
        , (com.landario.custom.appcompat.widget.CmxButton) bindings[2]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tags the root with this binding so a later bind of the same view reuses it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x1 is the only flag here and means full rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and clears the flags under the lock, so hasPendingBindings turns false once the pass
    // starts.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): full rebind
  flag mapping end*/
}
