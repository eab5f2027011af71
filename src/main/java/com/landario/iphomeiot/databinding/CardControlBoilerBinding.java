/*
 * Holds typed references to the boiler card layout: two card views, each with its own nested
 * favorite binding, plus a power binding, a next-button binding, two labelled rows and two value
 * text views. Static factories inflate the boiler layout or attach to a view already inflated from
 * it. The non-deprecated overloads add the default binding component and call the deprecated ones,
 * which hand the layout id to ViewDataBinding. The concrete subclass fills every field once
 * through the constructor.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

public abstract class CardControlBoilerBinding extends ViewDataBinding {

  /**
   * Paired with cardMainZigbee; both are kept so the caller can pick which card to work with.
   */
  @NonNull
    public final androidx.cardview.widget.CardView cardMainDs485;

  @NonNull
    public final androidx.cardview.widget.CardView cardMainZigbee;

  @NonNull
    public final CardControlButtonNextBinding includeButtonNext;

  /**
   * The same favorite layout is included twice, so each copy has its own binding and its own set
   * of views.
   */
  @NonNull
    public final CardControlFavoriteBinding includeFavoriteDs485;

  @NonNull
    public final CardControlFavoriteBinding includeFavoriteZigbee;

  @NonNull
    public final CardControlPowerBinding includePower;

  @NonNull
    public final LinearLayout llMode;

  @NonNull
    public final LinearLayout llTemp;

  @NonNull
    public final CmxTextView tvMode;

  @NonNull
    public final CmxTextView tvTemp;

  @NonNull
    public final CmxTextView tvValueDs485;

  @NonNull
    public final CmxTextView tvValueZigbee;

  /**
   * Parameters follow field order; a subclass must pass the right slot to each one, because both
   * card views, both favorite bindings, both rows and all four text views share types, and a
   * mix-up would still compile.
   */
  protected CardControlBoilerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.cardview.widget.CardView cardMainDs485,
      androidx.cardview.widget.CardView cardMainZigbee,
      CardControlButtonNextBinding includeButtonNext,
      CardControlFavoriteBinding includeFavoriteDs485,
      CardControlFavoriteBinding includeFavoriteZigbee, CardControlPowerBinding includePower,
      LinearLayout llMode, LinearLayout llTemp, CmxTextView tvMode, CmxTextView tvTemp,
      CmxTextView tvValueDs485, CmxTextView tvValueZigbee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMainDs485 = cardMainDs485;
    this.cardMainZigbee = cardMainZigbee;
    this.includeButtonNext = includeButtonNext;
    this.includeFavoriteDs485 = includeFavoriteDs485;
    this.includeFavoriteZigbee = includeFavoriteZigbee;
    this.includePower = includePower;
    this.llMode = llMode;
    this.llTemp = llTemp;
    this.tvMode = tvMode;
    this.tvTemp = tvTemp;
    this.tvValueDs485 = tvValueDs485;
    this.tvValueZigbee = tvValueZigbee;
  }

  @NonNull
  public static CardControlBoilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Nullable
  @Deprecated
  public static CardControlBoilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the view is returned detached, and root only supplies layout
    // parameters.
    return ViewDataBinding.<CardControlBoilerBinding>inflateInternal(inflater, R.layout.card_control_boiler, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CardControlBoilerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Nullable
  @Deprecated
  public static CardControlBoilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root means the root element's layout parameters are not applied.
    return ViewDataBinding.<CardControlBoilerBinding>inflateInternal(inflater, R.layout.card_control_boiler, null, false, bindingComponent);
  }

  @NonNull
  public static CardControlBoilerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Nullable
  @Deprecated
  public static CardControlBoilerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns the binding for a view inflated from the boiler layout, cast to this type.
    return (CardControlBoilerBinding)bind(bindingComponent, view, R.layout.card_control_boiler);
  }
}
