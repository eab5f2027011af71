/*
 * A concrete binding for the temperature and humidity card. It locates its views through static
 * index tables and keeps a contained favorite binding in step with itself. Construction maps the
 * view tree into a 13-slot array, passes the slots to the parent constructor, clears mapping tags
 * and calls invalidateAll. The shared state is mDirtyFlags. invalidateAll and onFavoriteChanged
 * set its bits under the object's lock, hasPendingBindings reads them, and executeBindings clears
 * them before running the included binding's work. No view content of its own is updated; a rebind
 * only forwards to includeFavorite.
 */
package com.landario.iphomeiot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public class CardControlTemperatureHumiditySensorBindingImpl extends CardControlTemperatureHumiditySensorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the view that contains the card_control_favorite include, and that layout's
        // binding is placed in slot 2; 13 is the total slot count and must match the count passed
        // to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"card_control_favorite"},
            new int[] {2},
            new int[] {com.landario.iphomeiot.R.layout.card_control_favorite});
        // Maps each view id to its slot in the bindings array; for example R.id.tv_temp goes to
        // slot 6, which the constructor passes on as tvTemp.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_temp, 3);
        sViewsWithIds.put(R.id.iv_temp, 4);
        sViewsWithIds.put(R.id.tv_temp_title, 5);
        sViewsWithIds.put(R.id.tv_temp, 6);
        sViewsWithIds.put(R.id.tv_temp_unit, 7);
        sViewsWithIds.put(R.id.rl_humidity, 8);
        sViewsWithIds.put(R.id.iv_humidity, 9);
        sViewsWithIds.put(R.id.tv_humidity_title, 10);
        sViewsWithIds.put(R.id.tv_humidity, 11);
        sViewsWithIds.put(R.id.tv_humidity_unit, 12);
    }
    /**
     * Slot 0, the root LinearLayout; its only use here is having its tag cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public CardControlTemperatureHumiditySensorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 13-entry array with the views and the included
        // binding; the private constructor then reads it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private CardControlTemperatureHumiditySensorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching localFieldId 0 in onFieldChange; arguments
        // follow the parent's parameter order, so slots are not ascending, for example ivHumidity
        // comes from slot 9 and ivTemp from slot 4.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.landario.iphomeiot.databinding.CardControlFavoriteBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[11]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[10]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[12]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[6]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[5]
            , (com.landario.custom.appcompat.widget.CmxTextView) bindings[7]
            );
        this.card.setTag(null);
        // Makes this the favorite binding's containing binding, so rebind requests from it are
        // passed up to this one.
        setContainedBinding(this.includeFavorite);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag so it can be looked up from the view later.
        setRootTag(root);
        // Runs last because it needs includeFavorite set; it marks everything dirty and schedules
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so an earlier 0x1 bit is dropped; 0x2 is the bit the
                // flag mapping lists as null.
                mDirtyFlags = 0x2L;
        }
        // Also invalidates the included binding, so a full refresh reaches the favorite views.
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
        // Pending work in the favorite binding counts as pending here, because executeBindings
        // runs it.
        if (includeFavorite.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both observe under one lifecycle.
        includeFavorite.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the favorite binding; any other id returns false and marks
                // nothing dirty.
                return onFavoriteChanged((com.landario.iphomeiot.databinding.CardControlFavoriteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFavoriteChanged(com.landario.iphomeiot.databinding.CardControlFavoriteBinding Favorite, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only field id 0 sets bit 0x1; returning true reports that this binding
                        // became dirty, while other field ids return false.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included work runs, so changes that arrive during it
            // set fresh bits.
            mDirtyFlags = 0;
        }
        // Runs the favorite binding's pending bindings within this same pass.
        executeBindingsOn(includeFavorite);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Favorite
        flag 1 (0x2L): null
    flag mapping end*/
}
