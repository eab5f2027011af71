/*
 * Holds typed references to the views of the card_control_detect_sensor layout: a card with a
 * favorite include and three readouts for motion, temperature and humidity, each an icon with a
 * title and a value text, with the motion and temperature readouts wrapped in their own
 * RelativeLayout. The static inflate and bind methods create a binding for that layout or attach
 * one to an existing view, filling in the current default component when none is given. A concrete
 * subclass supplies the view instances through the protected constructor.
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

public abstract class CardControlDetectSensorBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  /**
   * This is a nested binding for the favorite layout rather than a plain view, so that layout's
   * views are reached through it.
   */
  @NonNull
  public final CardControlFavoriteBinding includeFavorite;

  @NonNull
  public final AppCompatImageView ivHumidity;

  @NonNull
  public final AppCompatImageView ivMotion;

  @NonNull
  public final AppCompatImageView ivTemp;

  @NonNull
  public final RelativeLayout rlMotion;

  @NonNull
  public final RelativeLayout rlTemp;

  @NonNull
  public final CmxTextView tvHumidity;

  @NonNull
  public final CmxTextView tvHumidityTitle;

  @NonNull
  public final CmxTextView tvMotion;

  @NonNull
  public final CmxTextView tvMotionTitle;

  @NonNull
  public final CmxTextView tvTemp;

  @NonNull
  public final CmxTextView tvTempTitle;

  /**
   * Each view is stored as passed; _localFieldCount tells the base class how many observed fields
   * the subclass tracks.
   */
  protected CardControlDetectSensorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CardControlFavoriteBinding includeFavorite, AppCompatImageView ivHumidity,
      AppCompatImageView ivMotion, AppCompatImageView ivTemp, RelativeLayout rlMotion,
      RelativeLayout rlTemp, CmxTextView tvHumidity, CmxTextView tvHumidityTitle,
      CmxTextView tvMotion, CmxTextView tvMotionTitle, CmxTextView tvTemp, CmxTextView tvTempTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.includeFavorite = includeFavorite;
    this.ivHumidity = ivHumidity;
    this.ivMotion = ivMotion;
    this.ivTemp = ivTemp;
    this.rlMotion = rlMotion;
    this.rlTemp = rlTemp;
    this.tvHumidity = tvHumidity;
    this.tvHumidityTitle = tvHumidityTitle;
    this.tvMotion = tvMotion;
    this.tvMotionTitle = tvMotionTitle;
    this.tvTemp = tvTemp;
    this.tvTempTitle = tvTempTitle;
  }

  @NonNull
  public static CardControlDetectSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil currently holds.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CardControlDetectSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is returned detached.
    return ViewDataBinding.<CardControlDetectSensorBinding>inflateInternal(inflater, R.layout.card_control_detect_sensor, null, false, component);
  }

  @NonNull
  public static CardControlDetectSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the current default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CardControlDetectSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form, both going through
    // inflateInternal with this layout id.
    return ViewDataBinding.<CardControlDetectSensorBinding>inflateInternal(inflater, R.layout.card_control_detect_sensor, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view, using the current default component.
   */
  public static CardControlDetectSensorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CardControlDetectSensorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed by this layout id, and its result is cast to this type.
    return (CardControlDetectSensorBinding)bind(component, view, R.layout.card_control_detect_sensor);
  }
}
