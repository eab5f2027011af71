/*
 * Binds the activity_login tree to concrete fields. mapBindings walks the root ScrollView once and
 * places each of the twelve views listed in sViewsWithIds in its slot, and the private constructor
 * casts those slots into the parent's fields. No layouts are included and no local fields are
 * observed, so rebinding amounts to clearing one dirty flag under the instance lock.
 */
package com.landario.iphomeiot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * With no includes, mapBindings fills slots only from sViewsWithIds, plus slot 0 for the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 12, leaving slot 0 for the root ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_login_empty_top, 1);
        sViewsWithIds.put(R.id.iv_login_logo, 2);
        sViewsWithIds.put(R.id.tv_id_header, 3);
        sViewsWithIds.put(R.id.et_id, 4);
        sViewsWithIds.put(R.id.tv_pw_header, 5);
        sViewsWithIds.put(R.id.et_password, 6);
        sViewsWithIds.put(R.id.rl_warning_content, 7);
        sViewsWithIds.put(R.id.iv_warning, 8);
        sViewsWithIds.put(R.id.ll_login_warning, 9);
        sViewsWithIds.put(R.id.cb_id_remember, 10);
        sViewsWithIds.put(R.id.ll_btn_login, 11);
        sViewsWithIds.put(R.id.btn_login, 12);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is the highest slot, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given above. For example, btn_login at 12 becomes
        // btnLogin, and v_login_empty_top at 1 becomes vLoginEmptyTop.
        super(bindingComponent, root, 0
            , (com.landario.custom.appcompat.widget.CmxButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (com.landario.custom.appcompat.widget.CmxEditText) bindings[4]
            , (com.landario.custom.appcompat.widget.CmxEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[3]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[5]
            , (android.widget.Space) bindings[1]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // The root is tagged with this binding so DataBindingUtil.getBinding can return it from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit. Setting it replaces the all-ones starting value,
                // and requestRebind then schedules executeBindings.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is read and cleared together under the lock, so an invalidation during this
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
