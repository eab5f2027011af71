/*
 * Builds the contact sensor binding from the inflated tree. mapBindings fills four slots: the root
 * layout at 0, the card at 1, the included favorite binding at 2 and the value text, found by id,
 * at 3. Dirty bits guarded by the instance lock record pending work. executeBindings clears them
 * and then runs the favorite binding, and invalidation and the lifecycle owner are passed down to
 * that binding.
 */
package com.landario.ipiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.ipiot.BR;
import com.landario.ipiot.R;

public class CardControlContactSensorBindingImpl extends CardControlContactSensorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The favorite layout is included inside slot 1, the card, and its binding lands in slot 2.
    sIncludes.setIncludes(1, 
            new String[] {"card_control_favorite"},
            new int[] {2},
            new int[] {R.layout.card_control_favorite});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_value, 3);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public CardControlContactSensorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 4 must match the IncludedLayouts size, since mapBindings fills an array of that
    // length.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CardControlContactSensorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the favorite binding, handled as case 0 in onFieldChange.
    super(bindingComponent, root, 1
        , (CardView) bindings[1]
        , (CardControlFavoriteBinding) bindings[2]
        , (CmxTextView) bindings[3]
        );
    // Clears the tags mapBindings used to find these views, then setRootTag stores this binding on
    // the root for later bind calls.
    this.cardView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Here 0x2L is the full-rebind flag, one bit above the favorite bit 0x1L; it replaces any
        // earlier bits.
        mDirtyFlags = 0x2L;
    }
    includeFavorite.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The nested binding counts as pending too, so a caller waiting on this card also waits on the
    // favorite views.
    if (includeFavorite.hasPendingBindings()) {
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
    // The favorite binding gets the same owner, so anything it observes follows the same lifecycle
    // as this card.
    includeFavorite.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onIncludeFavoriteChanged((CardControlFavoriteBinding) object, fieldId);
    }
    return false;
  }
  private boolean onIncludeFavoriteChanged(CardControlFavoriteBinding IncludeFavorite, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and zeroes the flags in one locked step, so bits set by a change during the pass
      // stay for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeFavorite);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeFavorite
      flag 1 (0x2L): null
    flag mapping end*/
}
