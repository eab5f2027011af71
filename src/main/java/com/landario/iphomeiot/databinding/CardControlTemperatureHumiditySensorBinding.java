/*
 * Exposes the views of the card_control_temperature_humidity_sensor layout as public final fields
 * and offers static factories that inflate or bind that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind, all with
 * the same layout id, so the id must stay identical across them. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(). The fields are set once, in the protected
 * constructor that a subclass calls after it has located the views.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

public abstract class CardControlTemperatureHumiditySensorBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  /**
   * Holds the binding object of the included favorite layout, not a plain view; the subclass
   * passes it in and registers it as a contained binding.
   */
  @NonNull
  public final CardControlFavoriteBinding includeFavorite;

  @NonNull
  public final AppCompatImageView ivHumidity;

  @NonNull
  public final AppCompatImageView ivTemp;

  @NonNull
  public final RelativeLayout rlHumidity;

  @NonNull
  public final RelativeLayout rlTemp;

  @NonNull
  public final CmxTextView tvHumidity;

  @NonNull
  public final CmxTextView tvHumidityTitle;

  @NonNull
  public final CmxTextView tvHumidityUnit;

  @NonNull
  public final CmxTextView tvTemp;

  @NonNull
  public final CmxTextView tvTempTitle;

  @NonNull
  public final CmxTextView tvTempUnit;

  /**
   * _localFieldCount tells the base class how many observable slots to track; each view argument
   * is stored as given, so callers must pass views already cast to the declared types.
   */
  protected CardControlTemperatureHumiditySensorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, CardControlFavoriteBinding includeFavorite,
      AppCompatImageView ivHumidity, AppCompatImageView ivTemp, RelativeLayout rlHumidity,
      RelativeLayout rlTemp, CmxTextView tvHumidity, CmxTextView tvHumidityTitle,
      CmxTextView tvHumidityUnit, CmxTextView tvTemp, CmxTextView tvTempTitle,
      CmxTextView tvTempUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.includeFavorite = includeFavorite;
    this.ivHumidity = ivHumidity;
    this.ivTemp = ivTemp;
    this.rlHumidity = rlHumidity;
    this.rlTemp = rlTemp;
    this.tvHumidity = tvHumidity;
    this.tvHumidityTitle = tvHumidityTitle;
    this.tvHumidityUnit = tvHumidityUnit;
    this.tvTemp = tvTemp;
    this.tvTempTitle = tvTempTitle;
    this.tvTempUnit = tvTempUnit;
  }

  @NonNull
  public static CardControlTemperatureHumiditySensorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; with attachToRoot false, root only supplies layout
    // parameters and the inflated card is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardControlTemperatureHumiditySensorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout and returns its binding; the cast in the type argument holds because the
    // id is always this class's layout.
    return ViewDataBinding.<CardControlTemperatureHumiditySensorBinding>inflateInternal(inflater, R.layout.card_control_temperature_humidity_sensor, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlTemperatureHumiditySensorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardControlTemperatureHumiditySensorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attachment, so the root element's layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<CardControlTemperatureHumiditySensorBinding>inflateInternal(inflater, R.layout.card_control_temperature_humidity_sensor, null, false, component);
  }

  @NonNull
  public static CardControlTemperatureHumiditySensorBinding bind(@NonNull View view) {
    // Uses the default component for binding a view hierarchy that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardControlTemperatureHumiditySensorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds the given view against this layout's id and casts the result to this type.
    return (CardControlTemperatureHumiditySensorBinding)bind(component, view, R.layout.card_control_temperature_humidity_sensor);
  }
}
