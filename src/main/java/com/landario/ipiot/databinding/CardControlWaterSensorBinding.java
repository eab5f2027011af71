/*
 * Typed handle on the card_control_water_sensor layout, holding the card, a value text view and
 * the nested favorite include binding. All static inflate and bind overloads go through
 * ViewDataBinding with this layout id and cast the result to this type. The constructor registers
 * the include as a contained binding so its rebinds are routed through this parent.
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

public abstract class CardControlWaterSensorBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final CardControlFavoriteBinding includeFavorite;

  @NonNull
  public final CmxTextView tvValue;

  /**
   * _localFieldCount is the number of observed slots; the concrete subclass passes 1, for the
   * favorite include.
   */
  protected CardControlWaterSensorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CardControlFavoriteBinding includeFavorite, CmxTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.includeFavorite = includeFavorite;
    setContainedBinding(this.includeFavorite);
    this.tvValue = tvValue;
  }

  @NonNull
  public static CardControlWaterSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; attachToRoot true adds the tree to root, false uses root only for layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlWaterSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardControlWaterSensorBinding>inflateInternal(inflater, R.layout.card_control_water_sensor, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlWaterSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlWaterSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: null parent, so no layout params come from one.
    return ViewDataBinding.<CardControlWaterSensorBinding>inflateInternal(inflater, R.layout.card_control_water_sensor, null, false, component);
  }

  public static CardControlWaterSensorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlWaterSensorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated card_control_water_sensor tree.
    return (CardControlWaterSensorBinding)bind(component, view, R.layout.card_control_water_sensor);
  }
}
