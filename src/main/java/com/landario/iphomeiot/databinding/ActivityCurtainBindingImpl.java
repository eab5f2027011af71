/*
 * Concrete binding for activity_curtain. It finds each view by id in the inflated tree, hands the
 * typed views to the parent constructor, and privately keeps the included toolbar binding and the
 * root frame. Lookup tables built once in the static block tell the base class which id or include
 * lands at which slot of the mapping array. No view here is bound to a variable, so a rebind only
 * clears the dirty flag and runs the toolbar's pending bindings. Invalidation, pending checks and
 * the lifecycle owner are all passed on to that toolbar.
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

public class ActivityCurtainBindingImpl extends ActivityCurtainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Sized 17 to match the mapping array. Slot 0 is the root, slot 1 is the included toolbar, and
    // slots 2 to 16 hold the id views below. The include entry says the root holds one include
    // tagged cmx_toolbar_no_bg, whose binding goes to slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    sIncludes.setIncludes(0, 
        new String[] {"cmx_toolbar_no_bg"},
        new int[] {1},
        new int[] {R.layout.cmx_toolbar_no_bg});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.round_slider, 2);
    sViewsWithIds.put(R.id.iv_run_mode, 3);
    sViewsWithIds.put(R.id.ll_value, 4);
    sViewsWithIds.put(R.id.tv_value, 5);
    sViewsWithIds.put(R.id.tv_current, 6);
    sViewsWithIds.put(R.id.ll_ctrl_btn, 7);
    sViewsWithIds.put(R.id.btn_close, 8);
    sViewsWithIds.put(R.id.btn_open, 9);
    sViewsWithIds.put(R.id.ll_list, 10);
    sViewsWithIds.put(R.id.line1, 11);
    sViewsWithIds.put(R.id.rl_run_mode, 12);
    sViewsWithIds.put(R.id.tv_run_mode, 13);
    sViewsWithIds.put(R.id.btn_all_close, 14);
    sViewsWithIds.put(R.id.btn_all_open, 15);
    sViewsWithIds.put(R.id.line2, 16);
  }
  @NonNull
  private final android.widget.FrameLayout rootLayout;
  @NonNull
  private final CmxToolbarNoBgBinding toolbarBinding;

  public ActivityCurtainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and returns 17 slots filled from the two tables; the
    // private constructor then unpacks them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivityCurtainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast reads the slot its id was given in the static block. For example, btn_all_close
    // was put at 14, so bindings[14] becomes btnAllClose. A local field count of 0 means no
    // observable objects are tracked.
    super(bindingComponent, root, 0
        , (com.landario.custom.appcompat.widget.CmxButton) bindings[14]
        , (com.landario.custom.appcompat.widget.CmxButton) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[16]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[12]
        , (com.landario.custom.view.CmxRoundSlider) bindings[2]
        , (com.landario.custom.appcompat.widget.CmxTextView) bindings[6]
        , (com.landario.custom.appcompat.widget.CmxTextView) bindings[13]
        , (com.landario.custom.appcompat.widget.CmxTextView) bindings[5]
        );
    this.toolbarBinding = (com.landario.iphomeiot.databinding.CmxToolbarNoBgBinding) bindings[1];
    // Registers this binding as the toolbar's container, so a rebind the toolbar asks for is
    // routed through this binding.
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Drops the tag the root carried while the views were being mapped.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag starts as all ones, and this call in the constructor sets it to 1. Any nonzero
        // value means a rebind is pending. The lock keeps it consistent with executeBindings
        // clearing it.
        mDirtyFlags = 0x1L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work in this binding answers first; otherwise the result comes from the toolbar.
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
    // Forwards the owner so the included toolbar observes with the same lifecycle as this screen.
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered here, so a field change triggers no rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true for any id and value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is all the work this binding does itself; the only bound expressions
        // are the toolbar's.
        mDirtyFlags = 0x0L;
    }
    executeBindingsOn(toolbarBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
