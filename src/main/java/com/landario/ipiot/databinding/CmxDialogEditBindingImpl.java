/*
 * Maps the cmx_dialog_edit tree into 13 slots and passes them to CmxDialogEditBinding in its
 * parameter order. Slot 0 is the root RelativeLayout, slot 1 the included button bar, and slots 2
 * to 12 the views with ids. The button binding is the one observed local field: its changes raise
 * bit 0x1 through onFieldChange, and invalidateAll sets the full-rebind bit 0x2. Invalidation,
 * pending checks, lifecycle owner and execution are all passed on to the include as well.
 */
package com.landario.ipiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.ipiot.R;

public class CmxDialogEditBindingImpl extends CmxDialogEditBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // 13 slots: the root, the include and eleven views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The root (slot 0) holds the cmx_dialog_button include, whose binding lands in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"cmx_dialog_button"},
        new int[] {1},
        new int[] {R.layout.cmx_dialog_button});
    // The top row takes slots 4 to 7 (container, message, input layout, field) and the bottom row
    // 8 to 11 in the same order. The title is 2 and the dividers are 3 and 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.line1, 3);
    sViewsWithIds.put(R.id.ll_message_top, 4);
    sViewsWithIds.put(R.id.tv_message_top, 5);
    sViewsWithIds.put(R.id.til_top, 6);
    sViewsWithIds.put(R.id.et_top, 7);
    sViewsWithIds.put(R.id.ll_message_bottom, 8);
    sViewsWithIds.put(R.id.tv_message_bottom, 9);
    sViewsWithIds.put(R.id.til_bottom, 10);
    sViewsWithIds.put(R.id.et_bottom, 11);
    sViewsWithIds.put(R.id.line2, 12);
  }

  // views
  @NonNull
  private final RelativeLayout rootLayout;

  public CmxDialogEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private CmxDialogEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass's parameter order rather than slot order, so slot numbers
    // jump; for example, etBottom is slot 11 and etTop is slot 7.
    super(bindingComponent, root, 1
        , (com.landario.custom.appcompat.widget.CmxEditText) bindings[11]
        , (com.landario.custom.appcompat.widget.CmxEditText) bindings[7]
        , (com.landario.ipiot.databinding.CmxDialogButtonBinding) bindings[1]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[12]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[4]
        , (com.google.android.material.textfield.TextInputLayout) bindings[10]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.landario.custom.appcompat.widget.CmxTextView) bindings[9]
        , (com.landario.custom.appcompat.widget.CmxTextView) bindings[5]
        , (com.landario.custom.appcompat.widget.CmxTextView) bindings[2]
    );
    // The root is kept in a private field here, not in the superclass, and its mapping tag is
    // cleared.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the full-rebind bit, replacing any pending include bit.
      mDirtyFlags = 0x2L;
    }
    includeButton.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included button bar also counts, so callers waiting for settled views
    // account for both.
    if (includeButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Keeps the include on the same lifecycle owner as this binding.
    includeButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear in one locked step, so marks made during the pass wait for the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the button bar's pending bindings as part of this pass.
    executeBindingsOn(includeButton);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included button binding; other ids report no change.
    switch (localFieldId) {
      case 0: {
        return markButtonDirty((com.landario.ipiot.databinding.CmxDialogButtonBinding) object, fieldId);
      }
    }
    return false;
  }

  private boolean markButtonDirty(com.landario.ipiot.databinding.CmxDialogButtonBinding object,
      int fieldId) {
    // fieldId 0 means the whole include changed. It sets bit 0x1 and returns true so a rebind
    // follows.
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
      flag 0 (0x1L): includeButton changed
      flag 1 (0x2L): full rebind
  flag mapping end*/
}
