/*
 * Binds the three-line text item layout. mapBindings gathers the root LinearLayout into slot 0 and
 * the three text views into slots 1 to 3, and the constructor hands them to the base class fields.
 * The layout declares no variables, so a binding pass does nothing but clear mDirtyFlags. That
 * flag starts at -1, is set to 1 by invalidateAll and is cleared by executeBindings.
 * hasPendingBindings reports whether it is non-zero.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

public class RecyclerTextLine3ItemBindingImpl extends RecyclerTextLine3ItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is always the root, so ids
        // start at 1.
        sViewsWithIds = new SparseIntArray();
sViewsWithIds.put(R.id.tv_text1, 1);
sViewsWithIds.put(R.id.tv_text2, 2);
sViewsWithIds.put(R.id.tv_text3, 3);
    }

    private long mDirtyFlags = -1;

    public RecyclerTextLine3ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus three text views. It must grow if another id is added
        // to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4 , sIncludes, sViewsWithIds));
    }

    private RecyclerTextLine3ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0] /* com.landario.iphomeiot.databinding.RecyclerTextLine3ItemBinding.llTextLine3 */
            , (CmxTextView) bindings[1] /* com.landario.iphomeiot.databinding.RecyclerTextLine3ItemBinding.tvText1 */
            , (CmxTextView) bindings[2] /* com.landario.iphomeiot.databinding.RecyclerTextLine3ItemBinding.tvText2 */
            , (CmxTextView) bindings[3] /* com.landario.iphomeiot.databinding.RecyclerTextLine3ItemBinding.tvText3 */
            );
        this.llTextLine3.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock, here and in
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports every variable id as accepted without storing anything, because the layout
            // has no variables to set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only clears the flags, so hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
