/*
 * Holds typed references to the card_control_fan layout: a card, a favorite include, a next-button
 * include, three LinearLayout rows for fan speed, mode and reservation, and text views for mode,
 * power, reservation and speed. The static inflate and bind overloads create or wrap a binding for
 * that layout, and the short forms fill in the current default component from DataBindingUtil. A
 * subclass provides the view instances through the protected constructor.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

public abstract class CardControlFanBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * Both includes are nested bindings, so their views are reached through them rather than
   * directly.
   */
  @NonNull
  public final CardControlButtonNextBinding includeButtonNext;

  @NonNull
  public final CardControlFavoriteBinding includeFavorite;

  @NonNull
  public final LinearLayout llFanSpeed;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llReservation;

  @NonNull
  public final CmxTextView tvMode;

  @NonNull
  public final CmxTextView tvPower;

  @NonNull
  public final CmxTextView tvReservation;

  @NonNull
  public final CmxTextView tvSpeed;

  /**
   * Each argument is stored as passed; _localFieldCount goes to the base class to size its set of
   * observed fields.
   */
  protected CardControlFanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CardControlButtonNextBinding includeButtonNext,
      CardControlFavoriteBinding includeFavorite, LinearLayout llFanSpeed, LinearLayout llMode,
      LinearLayout llReservation, CmxTextView tvMode, CmxTextView tvPower,
      CmxTextView tvReservation, CmxTextView tvSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.includeButtonNext = includeButtonNext;
    this.includeFavorite = includeFavorite;
    this.llFanSpeed = llFanSpeed;
    this.llMode = llMode;
    this.llReservation = llReservation;
    this.tvMode = tvMode;
    this.tvPower = tvPower;
    this.tvReservation = tvReservation;
    this.tvSpeed = tvSpeed;
  }

  @NonNull
  public static CardControlFanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CardControlFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardControlFanBinding>inflateInternal(inflater, R.layout.card_control_fan, null, false, component);
  }

  @NonNull
  public static CardControlFanBinding inflate(@NonNull LayoutInflater inflater,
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
  public static CardControlFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this layout id.
    return ViewDataBinding.<CardControlFanBinding>inflateInternal(inflater, R.layout.card_control_fan, root, attachToRoot, component);
  }

  public static CardControlFanBinding bind(@NonNull View view) {
    // Wraps an existing view, using the current default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CardControlFanBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, and its result is cast to this type.
    return (CardControlFanBinding)bind(component, view, R.layout.card_control_fan);
  }
}
