/*
 * Holds typed references to the curtain card layout: two card views, two nested next-button
 * bindings, two nested favorite bindings and two value text views, one of each per card. Static
 * factories inflate the curtain layout or attach to a view already inflated from it. The
 * non-deprecated overloads add the default binding component and delegate to deprecated ones that
 * pass the layout id to ViewDataBinding. A concrete subclass fills each field once through the
 * constructor.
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

public abstract class CardControlCurtainBinding extends ViewDataBinding {

  @NonNull
    public final androidx.cardview.widget.CardView cardMainDs485;

  @NonNull
    public final androidx.cardview.widget.CardView cardMainZigbee;

  /**
   * Each card includes its own copy of the next-button layout, so the two bindings and their image
   * views are separate objects.
   */
  @NonNull
    public final CardControlButtonNextBinding includeButtonNextDs485;

  @NonNull
    public final CardControlButtonNextBinding includeButtonNextZigbee;

  /**
   * Two separate favorite bindings, one per card.
   */
  @NonNull
    public final CardControlFavoriteBinding includeFavoriteDs485;

  @NonNull
    public final CardControlFavoriteBinding includeFavoriteZigbee;

  @NonNull
    public final CmxTextView tvValueDs485;

  @NonNull
    public final CmxTextView tvValueZigbee;

  /**
   * Parameters follow field order, and each pair shares a type, so passing the Ds485 and Zigbee
   * views in swapped order would still compile but wire the wrong card.
   */
  protected CardControlCurtainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardMainDs485,
      androidx.cardview.widget.CardView cardMainZigbee,
      CardControlButtonNextBinding includeButtonNextDs485,
      CardControlButtonNextBinding includeButtonNextZigbee,
      CardControlFavoriteBinding includeFavoriteDs485,
      CardControlFavoriteBinding includeFavoriteZigbee, CmxTextView tvValueDs485,
      CmxTextView tvValueZigbee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMainDs485 = cardMainDs485;
    this.cardMainZigbee = cardMainZigbee;
    this.includeButtonNextDs485 = includeButtonNextDs485;
    this.includeButtonNextZigbee = includeButtonNextZigbee;
    this.includeFavoriteDs485 = includeFavoriteDs485;
    this.includeFavoriteZigbee = includeFavoriteZigbee;
    this.tvValueDs485 = tvValueDs485;
    this.tvValueZigbee = tvValueZigbee;
  }

  @NonNull
  public static CardControlCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Nullable
  @Deprecated
  public static CardControlCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the view is returned detached, and root only supplies layout
    // parameters.
    return ViewDataBinding.<CardControlCurtainBinding>inflateInternal(inflater, R.layout.card_control_curtain, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CardControlCurtainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Nullable
  @Deprecated
  public static CardControlCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root means the root element's layout parameters are not applied.
    return ViewDataBinding.<CardControlCurtainBinding>inflateInternal(inflater, R.layout.card_control_curtain, null, false, bindingComponent);
  }

  @NonNull
  public static CardControlCurtainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Nullable
  @Deprecated
  public static CardControlCurtainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns the binding for a view inflated from the curtain layout, cast to this type.
    return (CardControlCurtainBinding)bind(bindingComponent, view, R.layout.card_control_curtain);
  }
}
