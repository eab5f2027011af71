/*
 * Concrete binding for activity_dimmer_light. It maps thirteen id views and an included
 * cmx_toolbar into a fifteen-slot array, casts each slot into the parent's fields, and keeps the
 * toolbar binding and the root LinearLayout privately. No view here is bound to a variable, so a
 * rebind clears the dirty flag and runs the toolbar's pending bindings. Invalidation, pending
 * checks and the lifecycle owner are also handed on to the toolbar.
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

public class ActivityDimmerLightBindingImpl extends ActivityDimmerLightBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Fifteen slots: the root at 0, the cmx_toolbar include at 1, and the id views at 2 to 14. The
    // include belongs to the root, slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(0, 
        new String[] {"cmx_toolbar"},
        new int[] {1},
        new int[] {R.layout.cmx_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_power, 2);
    sViewsWithIds.put(R.id.frame_slider, 3);
    sViewsWithIds.put(R.id.round_slider, 4);
    sViewsWithIds.put(R.id.tv_value, 5);
    sViewsWithIds.put(R.id.tv_type, 6);
    sViewsWithIds.put(R.id.tv_range, 7);
    sViewsWithIds.put(R.id.btn_down, 8);
    sViewsWithIds.put(R.id.btn_up, 9);
    sViewsWithIds.put(R.id.ll_list, 10);
    sViewsWithIds.put(R.id.rl_sensor_mode, 11);
    sViewsWithIds.put(R.id.btn_sensor, 12);
    sViewsWithIds.put(R.id.rl_motion, 13);
    sViewsWithIds.put(R.id.tv_motion, 14);
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final CmxToolbarBinding toolbarBinding;

  public ActivityDimmerLightBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the filled slots in one walk of the tree; 15 must equal the table size.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityDimmerLightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the static table. For example, btn_power was put at 2, so bindings[2] becomes
    // the checkbox btnPower, and round_slider at 4 becomes roundSlider.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
        , (com.landario.custom.appcompat.widget.CmxButton) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[11]
        , (com.landario.custom.view.CmxRoundSlider) bindings[4]
        , (com.landario.custom.appcompat.widget.CmxTextView) bindings[14]
        , (com.landario.custom.appcompat.widget.CmxTextView) bindings[7]
        , (com.landario.custom.appcompat.widget.CmxTextView) bindings[6]
        , (com.landario.custom.appcompat.widget.CmxTextView) bindings[5]
        );
    this.toolbarBinding = (com.landario.iphomeiot.databinding.CmxToolbarBinding) bindings[1];
    // Makes this binding the toolbar's container so rebind requests travel up through it.
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Removes the tag the root carried while the views were being mapped.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The flag starts as all ones and becomes 1 here; a rebind is then scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // The include is invalidated too, so both refresh on the next pass.
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // A nonzero flag already means pending work; otherwise the toolbar decides.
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
    // The toolbar receives the same owner.
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No tracked fields, so no change notification leads to a rebind.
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
        // Clears the flag; the toolbar's pending bindings are the only work run afterwards.
        mDirtyFlags = 0x0L;
    }
    executeBindingsOn(toolbarBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
