/*
 * Typed handle on the card_control_standby_power layout, holding the card view, two text views, a
 * separator view and two nested include bindings for the next button and favorite controls. Every
 * inflate and bind overload resolves to ViewDataBinding with this layout id and casts the result
 * to this type. The constructor registers both includes as contained bindings so their rebinds run
 * through this parent.
 */
package com.landario.ipiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.ipiot.R;

public abstract class CardControlStandbyPowerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardControlButtonNextBinding includeButtonNext;

  @NonNull
  public final CardControlFavoriteBinding includeFavorite;

  @NonNull
  public final CmxTextView tvRunMode;

  @NonNull
  public final CmxTextView tvValue;

  @NonNull
  public final View viewSeparate1;

  /**
   * Parameters arrive in field order, not slot order; the concrete subclass passes slot 3 as
   * includeButtonNext and slot 2 as includeFavorite.
   */
  protected CardControlStandbyPowerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, CardControlButtonNextBinding includeButtonNext,
      CardControlFavoriteBinding includeFavorite, CmxTextView tvRunMode, CmxTextView tvValue,
      View viewSeparate1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.includeButtonNext = includeButtonNext;
    // As a contained binding, includeButtonNext routes its rebind requests through this card
    // instead of updating on its own.
    setContainedBinding(this.includeButtonNext);
    this.includeFavorite = includeFavorite;
    setContainedBinding(this.includeFavorite);
    this.tvRunMode = tvRunMode;
    this.tvValue = tvValue;
    this.viewSeparate1 = viewSeparate1;
  }

  @NonNull
  public static CardControlStandbyPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; attachToRoot chooses between adding the tree to root and using root only
    // for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlStandbyPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardControlStandbyPowerBinding>inflateInternal(inflater, R.layout.card_control_standby_power, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlStandbyPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlStandbyPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent, so no parent layout params.
    return ViewDataBinding.<CardControlStandbyPowerBinding>inflateInternal(inflater, R.layout.card_control_standby_power, null, false, component);
  }

  public static CardControlStandbyPowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlStandbyPowerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated card_control_standby_power tree; the cast assumes
    // this layout's binding comes back.
    return (CardControlStandbyPowerBinding)bind(component, view, R.layout.card_control_standby_power);
  }
}
