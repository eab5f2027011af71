/*
 * Binds activity_cctv's views into ActivityCctvBinding. The included toolbar's binding goes into
 * the public includeToolbar field and is observed as local field 0. The dirty flag uses bit 0x1
 * for a change reported by the toolbar and bit 0x2 for a full refresh. onFieldChange sets the
 * first bit, invalidateAll sets the second, and executeBindings clears both and passes the rebind
 * to the toolbar.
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
public class ActivityCctvBindingImpl extends ActivityCctvBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 includes cmx_toolbar, and its binding goes to slot 1; views with ids fill slots 2 to
    // 9.
    sIncludes = new IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"cmx_toolbar"},
        new int[] {1},
        new int[] {R.layout.cmx_toolbar});
    // The slot indexes here must match the casts in the constructor. For example, recycler_view is
    // slot 9 and becomes recyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cctv_init_view, 2);
    sViewsWithIds.put(R.id.tv_select_desc, 3);
    sViewsWithIds.put(R.id.cctv_remote_view, 4);
    sViewsWithIds.put(R.id.cctv_fail_view, 5);
    sViewsWithIds.put(R.id.iv_cctv_fail, 6);
    sViewsWithIds.put(R.id.iv_door_fail, 7);
    sViewsWithIds.put(R.id.recycler_empty, 8);
    sViewsWithIds.put(R.id.recycler_view, 9);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityCctvBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private  ActivityCctvBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed local field, the toolbar binding at id 0. Its change reports arrive at
    // onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[4]
        , (com.landario.iphomeiot.databinding.CmxToolbarBinding) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (com.landario.custom.recyclerview.CmxRecyclerView) bindings[9]
        , (com.landario.custom.appcompat.widget.CmxTextView) bindings[3]
        );
    // Comes after super, because includeToolbar is assigned only by the parent constructor.
    setContainedBinding(this.includeToolbar);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 sits above the toolbar's 0x1, so a full refresh and a toolbar change stay
        // distinct bits.
        mDirtyFlags = 0x2L;
    }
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
    // The toolbar's own pending work also counts as pending here.
    if (includeToolbar.hasPendingBindings()) {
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
    includeToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the included toolbar registered through the constructor's field count
        // of 1.
        return onChangeToolbar((com.landario.iphomeiot.databinding.CmxToolbarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 sets bit 0x1 and returns true, which makes the base class schedule a rebind.
   * Any other id leaves the flags unchanged and returns false.
   */
  private boolean onChangeToolbar(CmxToolbarBinding Toolbar, int fieldId) {
    switch (fieldId) {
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
    // Both bits are cleared at once; the toolbar then runs its own pending bindings.
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(includeToolbar);
  }
}
