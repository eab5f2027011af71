/*
 * Builds the boiler card binding from an inflated view tree and keeps its two nested bindings in
 * step with it. The static tables tell mapBindings which view or included layout goes into which
 * array slot, and the private constructor casts those slots into the base-class fields. A long of
 * dirty bits, guarded by the instance lock, records pending work: invalidateAll and the change
 * callbacks set bits, and executeBindings clears them. It then runs the power binding and after it
 * the next-button binding. Invalidation and the lifecycle owner are passed down to both nested
 * bindings.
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

public class CardControlBoilerBindingImpl extends CardControlBoilerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Fifteen slots, 0 to 14: 0 is the root layout, 1 and 2 the two cards, 3 and 4 the included
    // bindings, and 5 to 14 the views found by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // The power layout is included inside slot 1, the Zigbee card, and its binding lands in slot
    // 3; the next-button layout sits inside slot 2, the Ds485 card, and lands in slot 4.
    sIncludes.setIncludes(1, 
            new String[] {"card_control_power"},
            new int[] {3},
            new int[] {R.layout.card_control_power});
    sIncludes.setIncludes(2, 
            new String[] {"card_control_button_next"},
            new int[] {4},
            new int[] {R.layout.card_control_button_next});
    // Views that have an id but no binding tag are found by id and stored at the mapped slot, for
    // example tv_temp at 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.check_favorite_zigbee, 5);
    sViewsWithIds.put(R.id.tv_device_name_zigbee, 6);
    sViewsWithIds.put(R.id.tv_value_zigbee, 7);
    sViewsWithIds.put(R.id.check_favorite_ds485, 8);
    sViewsWithIds.put(R.id.tv_device_name_ds485, 9);
    sViewsWithIds.put(R.id.tv_value_ds485, 10);
    sViewsWithIds.put(R.id.ll_temp, 11);
    sViewsWithIds.put(R.id.tv_temp, 12);
    sViewsWithIds.put(R.id.ll_mode, 13);
    sViewsWithIds.put(R.id.tv_mode, 14);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public CardControlBoilerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 15 must match the IncludedLayouts size, since mapBindings fills an array of that
    // length.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private CardControlBoilerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the local field count, matching the two cases in onFieldChange. Slot order differs
    // from parameter order, for example the Ds485 card comes from slot 2 and the Zigbee card from
    // slot 1.
    super(bindingComponent, root, 2
        , (CardView) bindings[2]
        , (CardView) bindings[1]
        , (AppCompatCheckBox) bindings[8]
        , (AppCompatCheckBox) bindings[5]
        , (CardControlButtonNextBinding) bindings[4]
        , (CardControlPowerBinding) bindings[3]
        , (LinearLayout) bindings[13]
        , (LinearLayout) bindings[11]
        , (CmxTextView) bindings[9]
        , (CmxTextView) bindings[6]
        , (CmxTextView) bindings[14]
        , (CmxTextView) bindings[12]
        , (CmxTextView) bindings[10]
        , (CmxTextView) bindings[7]
        );
    // Clears the tags mapBindings used to find these views, then setRootTag stores this binding on
    // the root so a later bind on the same view can find it.
    this.cardMainDs485.setTag(null);
    this.cardMainZigbee.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first pass as soon as construction ends.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4L is the flag above both nested-binding bits and means a full rebind; it replaces any
        // earlier bits rather than ORing with them.
        mDirtyFlags = 0x4L;
    }
    // The nested bindings are invalidated too, so their next pass is also a full one.
    includePower.invalidateAll();
    includeButtonNext.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The own flags are read under the same lock every writer uses; the nested bindings are asked
    // afterwards, outside the lock.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includePower.hasPendingBindings()) {
        return true;
    }
    if (includeButtonNext.hasPendingBindings()) {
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
    includePower.setLifecycleOwner(lifecycleOwner);
    includeButtonNext.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Id 0 is the next-button binding and 1 the power binding, matching bits 0x1 and 0x2; any
    // other id returns false, reporting no change.
    switch (localFieldId) {
      case 0 :
        return onIncludeButtonNextChanged((CardControlButtonNextBinding) object, fieldId);
      case 1 :
        return onIncludePowerChanged((CardControlPowerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onIncludeButtonNextChanged(CardControlButtonNextBinding IncludeButtonNext, int fieldId) {
    // Only BR._all, meaning every property changed, marks this binding dirty; a single-property
    // notice returns false and leaves the flags alone.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onIncludePowerChanged(CardControlPowerBinding IncludePower, int fieldId) {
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
    // Copies and zeroes the flags in one locked step, so bits set by a change arriving during the
    // pass stay for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The contained bindings are run from here, power first, so their views are up to date when
    // this pass returns.
    executeBindingsOn(includePower);
    executeBindingsOn(includeButtonNext);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeButtonNext
      flag 1 (0x2L): includePower
      flag 2 (0x4L): null
    flag mapping end*/
}
