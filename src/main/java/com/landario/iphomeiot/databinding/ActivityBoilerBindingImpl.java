/*
 * Finds the boiler screen's views and wires them into ActivityBoilerBinding. mapBindings fills a
 * 17-slot array from the static include and id tables. The constructor hands slots 2 to 16 to the
 * parent in field order, keeps slot 0 as the root FrameLayout and slot 1 as the included toolbar
 * binding. With no variables or observed fields, the dirty flag only marks a pending full refresh,
 * which executeBindings clears before passing the work to the toolbar binding.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.landario.iphomeiot.R;

@SuppressWarnings("unchecked")
public class ActivityBoilerBindingImpl extends ActivityBoilerBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 includes cmx_toolbar_no_bg, and its binding goes to slot 1. The size 17 is one past
    // the highest slot, 16.
    sIncludes = new IncludedLayouts(17);
    sIncludes.setIncludes(0, 
        new String[] {"cmx_toolbar_no_bg"},
        new int[] {1},
        new int[] {R.layout.cmx_toolbar_no_bg});
    // Each id maps to the slot the constructor reads. For example, R.id.slider goes to slot 3,
    // which becomes the slider field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_main, 2);
    sViewsWithIds.put(R.id.slider, 3);
    sViewsWithIds.put(R.id.iv_away_mode, 4);
    sViewsWithIds.put(R.id.ll_value, 5);
    sViewsWithIds.put(R.id.tv_value, 6);
    sViewsWithIds.put(R.id.tv_value_unit, 7);
    sViewsWithIds.put(R.id.tv_current, 8);
    sViewsWithIds.put(R.id.ll_ctrl_btn, 9);
    sViewsWithIds.put(R.id.btn_down, 10);
    sViewsWithIds.put(R.id.btn_up, 11);
    sViewsWithIds.put(R.id.ll_list, 12);
    sViewsWithIds.put(R.id.line1, 13);
    sViewsWithIds.put(R.id.rl_away_mode, 14);
    sViewsWithIds.put(R.id.btn_away_mode, 15);
    sViewsWithIds.put(R.id.check_power, 16);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starts with every bit set, so pending work is reported until the first executeBindings clears
   * it.
   */
  private long mDirtyFlags = -1L;

  @Nullable
  private final CmxToolbarNoBgBinding mboundView01;

  public ActivityBoilerBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private  ActivityBoilerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order: btnAwayMode comes first
    // from slot 15, then btnDown from slot 10 and btnUp from slot 11.
    super(bindingComponent, root, 0
        , (com.landario.custom.appcompat.widget.CmxButton) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[11]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.view.View) bindings[13]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.landario.custom.view.CmxRoundSlider) bindings[3]
        , (com.landario.custom.appcompat.widget.CmxTextView) bindings[8]
        , (com.landario.custom.appcompat.widget.CmxTextView) bindings[6]
        , (com.landario.custom.appcompat.widget.CmxTextView) bindings[7]
        );
    this.mboundView01 = (com.landario.iphomeiot.databinding.CmxToolbarNoBgBinding) bindings[1];
    // Marks this as the toolbar's containing binding, so a rebind the toolbar requests is routed
    // through this binding.
    setContainedBinding(this.mboundView01);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Must come after mboundView01 is assigned, because invalidateAll calls into it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar counts even when this binding's own flag is clear.
    if (mboundView01.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for any id, since the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the toolbar, so both bindings follow one lifecycle.
    mboundView01.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed, so every change report returns false and triggers no rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(mboundView01);
  }
}
