/*
 * Typed handle for the card_control_light layout. It holds two cards, each with its own included
 * favorite sub-binding, plus a power include, a "next" button include, a level row and three text
 * views. The included layouts are exposed as nested bindings, so their inner views are reached
 * through those fields. Callers inflate the layout or bind an existing view, and the overloads
 * without a component use DataBindingUtil's default component and defer to the deprecated ones.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

public abstract class CardControlLightBinding extends ViewDataBinding {
  public final CardView cardMainDimmer;

  public final CardView cardMainSwitch;

  public final CardControlButtonNextBinding includeButtonNext;

  public final CardControlPowerBinding includeButtonPower;

  /**
   * Both favorite fields have the same type, so which card each belongs to is decided only by the
   * slot the implementation reads it from.
   */
  public final CardControlFavoriteBinding includeFavoriteDimmer;

  public final CardControlFavoriteBinding includeFavoriteSwitch;

  /**
   * llLevel and tvLevel are located by view id, not by a binding tag.
   */
  public final LinearLayout llLevel;

  public final CmxTextView tvLevel;

  public final CmxTextView tvValueDimmer;

  public final CmxTextView tvValueSwitch;

  /**
   * Parameter order must match the argument order in the implementation's super call. Neighbouring
   * parameters share types, so a mismatch would still compile.
   */
  protected CardControlLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardMainDimmer, CardView cardMainSwitch,
      CardControlButtonNextBinding includeButtonNext, CardControlPowerBinding includeButtonPower,
      CardControlFavoriteBinding includeFavoriteDimmer,
      CardControlFavoriteBinding includeFavoriteSwitch, LinearLayout llLevel, CmxTextView tvLevel,
      CmxTextView tvValueDimmer, CmxTextView tvValueSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMainDimmer = cardMainDimmer;
    this.cardMainSwitch = cardMainSwitch;
    this.includeButtonNext = includeButtonNext;
    this.includeButtonPower = includeButtonPower;
    this.includeFavoriteDimmer = includeFavoriteDimmer;
    this.includeFavoriteSwitch = includeFavoriteSwitch;
    this.llLevel = llLevel;
    this.tvLevel = tvLevel;
    this.tvValueDimmer = tvValueDimmer;
    this.tvValueSwitch = tvValueSwitch;
  }

  public static CardControlLightBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlLightBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CardControlLightBinding>inflateInternal(inflater, R.layout.card_control_light, root, attachToRoot, component);
  }

  public static CardControlLightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlLightBinding inflate(LayoutInflater inflater,
      Object component) {
    // Returns the inflated card detached from any parent.
    return ViewDataBinding.<CardControlLightBinding>inflateInternal(inflater, R.layout.card_control_light, null, false, component);
  }

  public static CardControlLightBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlLightBinding bind(View view, Object component) {
    return (CardControlLightBinding)bind(component, view, R.layout.card_control_light);
  }
}
