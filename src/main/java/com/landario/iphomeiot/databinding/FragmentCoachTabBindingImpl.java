/*
 * Concrete binding for fragment_coach_tab that maps the root, the cmx_toolbar include and the
 * recycler into a three-slot array and observes the include's binding as a child. The dirty field
 * holds two bits. invalidateAll sets the full bit and cascades to the toolbar, a field-0 change
 * from the toolbar sets the toolbar bit, and executeBindings clears both before running the
 * toolbar's pass. hasPendingBindings counts work in either binding, and setLifecycleOwner hands
 * the same owner to the toolbar.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.landario.iphomeiot.R;

@SuppressWarnings("unchecked")
public class FragmentCoachTabBindingImpl extends FragmentCoachTabBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The first argument is the slot of the view holding the include, here the root at 0. The
    // include goes to slot 1 and is inflated from R.layout.cmx_toolbar.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"cmx_toolbar"},
        new int[] {1},
        new int[] {R.layout.cmx_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_device, 2);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts all ones so the binding is dirty until the constructor's invalidateAll sets it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public FragmentCoachTabBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private  FragmentCoachTabBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 declares one observed local field, the toolbar, which onFieldChange receives as id 0.
    super(bindingComponent, root, 1
        , (com.landario.iphomeiot.databinding.CmxToolbarBinding) bindings[1]
        , (com.landario.custom.recyclerview.CmxRecyclerView) bindings[2]
        );
    // Registers the toolbar so its bindings run within this binding's pass.
    setContainedBinding(this.includeToolbar);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidate and bit 0x1 a toolbar change. Assignment replaces any
        // earlier toolbar bit.
        mDirtyFlags = 0x2L;
    }
    // Cascading keeps a full rebind from leaving the include's own bindings stale.
    includeToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar counts here too, so a caller waiting on this binding also waits
    // for the child.
    if (includeToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so every id reports as set and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only local field 0, the toolbar, is tracked. Other ids return false.
        return onChangeToolbar((com.landario.iphomeiot.databinding.CmxToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(CmxToolbarBinding Toolbar, int fieldId) {
    switch (fieldId) {
      // Field id 0 sets the toolbar bit. Any other id is ignored.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clears both bits before the toolbar pass runs.
        mDirtyFlags = 0;
    }
    executeBindingsOn(includeToolbar);
  }
}
