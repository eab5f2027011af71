/*
 * Holds typed references to the views of the air conditioner card layout and provides static
 * factories that inflate that layout or attach to a view already inflated from it. The
 * non-deprecated inflate and bind methods fill in the default binding component and call their
 * deprecated overloads, which pass the layout id to ViewDataBinding. A concrete subclass sets the
 * fields once through the constructor after it maps the view tree.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

public abstract class CardControlAirconBinding extends ViewDataBinding {

  @NonNull
    public final androidx.cardview.widget.CardView cardView;

  /**
   * A nested binding for an included layout, not a plain view; its own views are reached through
   * it.
   */
  @NonNull
    public final CardControlButtonNextBinding includeButtonNext;

  @NonNull
    public final CardControlFavoriteBinding includeFavorite;

  @NonNull
    public final View separate1;

  @NonNull
    public final CmxTextView tvRunMode;

  @NonNull
    public final CmxTextView tvTemperature;

  /**
   * Arguments follow the field order, not the order of slots in the mapped view array, so a
   * subclass must match each view to its parameter by type and name.
   */
  protected CardControlAirconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.cardview.widget.CardView cardView,
      CardControlButtonNextBinding includeButtonNext, CardControlFavoriteBinding includeFavorite,
      View separate1, CmxTextView tvRunMode, CmxTextView tvTemperature) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.includeButtonNext = includeButtonNext;
    this.includeFavorite = includeFavorite;
    this.separate1 = separate1;
    this.tvRunMode = tvRunMode;
    this.tvTemperature = tvTemperature;
  }

  @NonNull
  public static CardControlAirconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Nullable
  @Deprecated
  public static CardControlAirconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the inflated view comes back detached, and root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<CardControlAirconBinding>inflateInternal(inflater, R.layout.card_control_aircon, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CardControlAirconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Nullable
  @Deprecated
  public static CardControlAirconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null root, the layout parameters declared on the layout's root element are not
    // applied.
    return ViewDataBinding.<CardControlAirconBinding>inflateInternal(inflater, R.layout.card_control_aircon, null, false, bindingComponent);
  }

  @NonNull
  public static CardControlAirconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Nullable
  @Deprecated
  public static CardControlAirconBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns the binding for a view inflated from the air conditioner layout, cast to this type.
    return (CardControlAirconBinding)bind(bindingComponent, view, R.layout.card_control_aircon);
  }
}
