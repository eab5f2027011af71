/*
 * Concrete binding for activity_settings. The constructor lets mapBindings collect sixteen slots,
 * passes the seven row containers and seven preference bindings to the base class, keeps the
 * toolbar binding privately, and registers all eight nested bindings as children. State lives in
 * mDirtyFlags: bits 0 to 6 track change notices from the seven preference bindings, and bit 7
 * marks a full refresh. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each fan out to all eight children in the same order, so refreshing this screen refreshes every
 * included layout.
 */
package com.landario.iphomeiot.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landario.iphomeiot.BR;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are sixteen slots: 0 is the root, 1 to 7 the row containers, and 8 to 15 the
        // included layouts. Each setIncludes call names the slot of the view holding an include
        // and the slot the include fills. For example, the call for slot 3 puts
        // preference_settings_lock inside the row at slot 3 and its binding in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"cmx_toolbar"},
            new int[] {8},
            new int[] {com.landario.iphomeiot.R.layout.cmx_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"preference_settings_account"},
            new int[] {9},
            new int[] {com.landario.iphomeiot.R.layout.preference_settings_account});
        sIncludes.setIncludes(2, 
            new String[] {"preference_settings_push"},
            new int[] {10},
            new int[] {com.landario.iphomeiot.R.layout.preference_settings_push});
        sIncludes.setIncludes(3, 
            new String[] {"preference_settings_lock"},
            new int[] {11},
            new int[] {com.landario.iphomeiot.R.layout.preference_settings_lock});
        sIncludes.setIncludes(4, 
            new String[] {"preference_settings_app_version"},
            new int[] {12},
            new int[] {com.landario.iphomeiot.R.layout.preference_settings_app_version});
        sIncludes.setIncludes(5, 
            new String[] {"preference_settings_license"},
            new int[] {13},
            new int[] {com.landario.iphomeiot.R.layout.preference_settings_license});
        // Slot 6 reuses preference_settings_account, so the row at slot 6 gets a second binding of
        // the account type, which becomes preferenceRestart.
        sIncludes.setIncludes(6, 
            new String[] {"preference_settings_account"},
            new int[] {14},
            new int[] {com.landario.iphomeiot.R.layout.preference_settings_account});
        sIncludes.setIncludes(7, 
            new String[] {"preference_settings_logout"},
            new int[] {15},
            new int[] {com.landario.iphomeiot.R.layout.preference_settings_logout});
        // No view is looked up by id; the root and rows are found by their binding tags, and the
        // includes come from the table above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.landario.iphomeiot.databinding.CmxToolbarBinding toolbarBinding;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 7 covers the seven preference bindings watched in onFieldChange; the toolbar
        // is not among them. Arguments are in alphabetical order while slots follow the layout, so
        // llLicense is slot 5 and llPush slot 2. All rows are LinearLayout, so a wrong index would
        // pass the cast and bind the wrong row.
        super(bindingComponent, root, 7
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.landario.iphomeiot.databinding.PreferenceSettingsAccountBinding) bindings[9]
            , (com.landario.iphomeiot.databinding.PreferenceSettingsLicenseBinding) bindings[13]
            , (com.landario.iphomeiot.databinding.PreferenceSettingsLockBinding) bindings[11]
            , (com.landario.iphomeiot.databinding.PreferenceSettingsLogoutBinding) bindings[15]
            , (com.landario.iphomeiot.databinding.PreferenceSettingsPushBinding) bindings[10]
            , (com.landario.iphomeiot.databinding.PreferenceSettingsAccountBinding) bindings[14]
            , (com.landario.iphomeiot.databinding.PreferenceSettingsAppVersionBinding) bindings[12]
            );
        // Clearing each row's tag removes the marker that mapBindings used to find it.
        this.llAccount.setTag(null);
        this.llLicense.setTag(null);
        this.llLock.setTag(null);
        this.llLogout.setTag(null);
        this.llPush.setTag(null);
        this.llRestart.setTag(null);
        this.llVersion.setTag(null);
        this.toolbarBinding = (com.landario.iphomeiot.databinding.CmxToolbarBinding) bindings[8];
        setContainedBinding(this.toolbarBinding);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.preferenceAccount);
        setContainedBinding(this.preferenceLicense);
        setContainedBinding(this.preferenceLock);
        setContainedBinding(this.preferenceLogout);
        setContainedBinding(this.preferencePush);
        setContainedBinding(this.preferenceRestart);
        setContainedBinding(this.preferenceVersion);
        setRootTag(root);
        // This runs last so every child exists when invalidateAll fans out; called before the
        // toolbarBinding assignment, it would reach a null field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 (0x80) is the full-refresh flag and replaces the all-ones start value; a
                // later push notice ORs in 0x20, giving 0xA0.
                mDirtyFlags = 0x80L;
        }
        toolbarBinding.invalidateAll();
        preferenceAccount.invalidateAll();
        preferencePush.invalidateAll();
        preferenceLock.invalidateAll();
        preferenceVersion.invalidateAll();
        preferenceLicense.invalidateAll();
        preferenceRestart.invalidateAll();
        preferenceLogout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock. The children are asked afterward without it,
            // in invalidateAll's order, and the first pending one ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (preferenceAccount.hasPendingBindings()) {
            return true;
        }
        if (preferencePush.hasPendingBindings()) {
            return true;
        }
        if (preferenceLock.hasPendingBindings()) {
            return true;
        }
        if (preferenceVersion.hasPendingBindings()) {
            return true;
        }
        if (preferenceLicense.hasPendingBindings()) {
            return true;
        }
        if (preferenceRestart.hasPendingBindings()) {
            return true;
        }
        if (preferenceLogout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner goes to each of the eight children in turn, so the nested layouts follow
        // this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        preferenceAccount.setLifecycleOwner(lifecycleOwner);
        preferencePush.setLifecycleOwner(lifecycleOwner);
        preferenceLock.setLifecycleOwner(lifecycleOwner);
        preferenceVersion.setLifecycleOwner(lifecycleOwner);
        preferenceLicense.setLifecycleOwner(lifecycleOwner);
        preferenceRestart.setLifecycleOwner(lifecycleOwner);
        preferenceLogout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n sets bit 1<<n. For example, id 4 is preferenceRestart and sets 0x10. Any id
        // outside 0 to 6 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePreferenceLicense((com.landario.iphomeiot.databinding.PreferenceSettingsLicenseBinding) object, fieldId);
            case 1 :
                return onChangePreferenceAccount((com.landario.iphomeiot.databinding.PreferenceSettingsAccountBinding) object, fieldId);
            case 2 :
                return onChangePreferenceLogout((com.landario.iphomeiot.databinding.PreferenceSettingsLogoutBinding) object, fieldId);
            case 3 :
                return onChangePreferenceVersion((com.landario.iphomeiot.databinding.PreferenceSettingsAppVersionBinding) object, fieldId);
            case 4 :
                return onChangePreferenceRestart((com.landario.iphomeiot.databinding.PreferenceSettingsAccountBinding) object, fieldId);
            case 5 :
                return onChangePreferencePush((com.landario.iphomeiot.databinding.PreferenceSettingsPushBinding) object, fieldId);
            case 6 :
                return onChangePreferenceLock((com.landario.iphomeiot.databinding.PreferenceSettingsLockBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePreferenceLicense(com.landario.iphomeiot.databinding.PreferenceSettingsLicenseBinding PreferenceLicense, int fieldId) {
        // Only BR._all sets the bit; a notice for a single field id returns false, so no rebind is
        // requested for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreferenceAccount(com.landario.iphomeiot.databinding.PreferenceSettingsAccountBinding PreferenceAccount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreferenceLogout(com.landario.iphomeiot.databinding.PreferenceSettingsLogoutBinding PreferenceLogout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreferenceVersion(com.landario.iphomeiot.databinding.PreferenceSettingsAppVersionBinding PreferenceVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreferenceRestart(com.landario.iphomeiot.databinding.PreferenceSettingsAccountBinding PreferenceRestart, int fieldId) {
        // Same rule as the other handlers, on bit 4 (0x10). The parameter has the account type
        // because preferenceRestart does.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreferencePush(com.landario.iphomeiot.databinding.PreferenceSettingsPushBinding PreferencePush, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreferenceLock(com.landario.iphomeiot.databinding.PreferenceSettingsLockBinding PreferenceLock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are zeroed before the children run, so a notice arriving during the child
            // passes leaves a new bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Children run in the order they are invalidated. No row view is set here, so all visible
        // work happens inside the nested bindings.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(preferenceAccount);
        executeBindingsOn(preferencePush);
        executeBindingsOn(preferenceLock);
        executeBindingsOn(preferenceVersion);
        executeBindingsOn(preferenceLicense);
        executeBindingsOn(preferenceRestart);
        executeBindingsOn(preferenceLogout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any variable id.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): preferenceLicense
        flag 1 (0x2L): preferenceAccount
        flag 2 (0x4L): preferenceLogout
        flag 3 (0x8L): preferenceVersion
        flag 4 (0x10L): preferenceRestart
        flag 5 (0x20L): preferencePush
        flag 6 (0x40L): preferenceLock
        flag 7 (0x80L): null
    flag mapping end*/
}
