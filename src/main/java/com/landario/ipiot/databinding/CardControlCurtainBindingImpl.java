/*
 * Builds the curtain card binding from an inflated tree holding two cards, each with its own copy
 * of the next-button layout. Static tables map views and includes to array slots, and the private
 * constructor casts the slots into the base-class fields. Dirty bits guarded by the instance lock
 * record pending work; executeBindings clears them and then runs the Zigbee button binding before
 * the Ds485 one. Invalidation and the lifecycle owner are passed down to both nested bindings in
 * that same order.
 */
package com.landario.ipiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.ipiot.BR;
import com.landario.ipiot.R;

public class CardControlCurtainBindingImpl extends CardControlCurtainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eleven slots: 0 is the root, 1 the Zigbee card, 2 the Ds485 card, 3 and 4 the two button
    // bindings, and 5 to 10 the views found by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // Both includes use the same layout; the one inside slot 1 fills slot 3, the Zigbee button,
    // and the one inside slot 2 fills slot 4, the Ds485 button.
    sIncludes.setIncludes(1, 
            new String[] {"card_control_button_next"},
            new int[] {3},
            new int[] {R.layout.card_control_button_next});
    sIncludes.setIncludes(2, 
            new String[] {"card_control_button_next"},
            new int[] {4},
            new int[] {R.layout.card_control_button_next});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.check_favorite_zigbee, 5);
    sViewsWithIds.put(R.id.tv_device_name_zigbee, 6);
    sViewsWithIds.put(R.id.tv_value_zigbee, 7);
    sViewsWithIds.put(R.id.check_favorite_ds485, 8);
    sViewsWithIds.put(R.id.tv_device_name_ds485, 9);
    sViewsWithIds.put(R.id.tv_value_ds485, 10);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public CardControlCurtainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 11 must match the IncludedLayouts size, since mapBindings fills an array of that
    // length.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private CardControlCurtainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the local field count, one per nested button binding. Slot 4 goes to the Ds485
    // button parameter and slot 3 to the Zigbee one.
    super(bindingComponent, root, 2
        , (CardView) bindings[2]
        , (CardView) bindings[1]
        , (AppCompatCheckBox) bindings[8]
        , (AppCompatCheckBox) bindings[5]
        , (CardControlButtonNextBinding) bindings[4]
        , (CardControlButtonNextBinding) bindings[3]
        , (CmxTextView) bindings[9]
        , (CmxTextView) bindings[6]
        , (CmxTextView) bindings[10]
        , (CmxTextView) bindings[7]
        );
    // Clears the tags mapBindings used to find these views, then setRootTag stores this binding on
    // the root for later bind calls.
    this.cardMainDs485.setTag(null);
    this.cardMainZigbee.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4L is the full-rebind flag above the two button bits, and it replaces any earlier
        // bits.
        mDirtyFlags = 0x4L;
    }
    // Both buttons are invalidated, Zigbee first, the same order used by hasPendingBindings and
    // executeBindings.
    includeButtonNextZigbee.invalidateAll();
    includeButtonNextDs485.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeButtonNextZigbee.hasPendingBindings()) {
        return true;
    }
    if (includeButtonNextDs485.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeButtonNextZigbee.setLifecycleOwner(lifecycleOwner);
    includeButtonNextDs485.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Id 0 sets bit 0x1 and id 1 sets bit 0x2; the flag mapping assigns these to the Zigbee and
    // Ds485 buttons, and neither handler reads the binding it receives.
    switch (localFieldId) {
      case 0 :
        return onFirstButtonNextChanged((CardControlButtonNextBinding) object, fieldId);
      case 1 :
        return onSecondButtonNextChanged((CardControlButtonNextBinding) object, fieldId);
    }
    return false;
  }
  private boolean onFirstButtonNextChanged(CardControlButtonNextBinding FirstButtonNext, int fieldId) {
    // Only BR._all marks this binding dirty; any other property id returns false and leaves the
    // flags unchanged.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onSecondButtonNextChanged(CardControlButtonNextBinding SecondButtonNext, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and zeroes the flags in one locked step, so bits set by a change during the pass
      // stay for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each contained button binding gets its pending pass run here, Zigbee before Ds485.
    executeBindingsOn(includeButtonNextZigbee);
    executeBindingsOn(includeButtonNextDs485);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeButtonNextZigbee
      flag 1 (0x2L): includeButtonNextDs485
      flag 2 (0x4L): null
    flag mapping end*/
}
