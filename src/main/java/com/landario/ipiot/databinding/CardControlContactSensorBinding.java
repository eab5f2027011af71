/*
 * Holds the views of the contact sensor card: the card, its value text and a nested favorite
 * binding. Static inflate overloads create it from R.layout.card_control_contact_sensor, and the
 * bind overloads wrap a view already inflated from that layout. A concrete subclass locates the
 * views and passes them to the constructor.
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

public abstract class CardControlContactSensorBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * A nested binding rather than a view; the favorite views are reached through its own fields.
   */
  @NonNull
  public final CardControlFavoriteBinding includeFavorite;

  @NonNull
  public final CmxTextView tvValue;

  protected CardControlContactSensorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, CardControlFavoriteBinding includeFavorite,
      CmxTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.includeFavorite = includeFavorite;
    // Makes this binding the container of the favorite binding, so the favorite's rebind requests
    // go through this binding's pass.
    setContainedBinding(this.includeFavorite);
    this.tvValue = tvValue;
  }

  @NonNull
  public static CardControlContactSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingComponent was set as the default through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlContactSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the card is not added to root, but root still supplies its layout
    // parameters.
    return ViewDataBinding.<CardControlContactSensorBinding>inflateInternal(inflater, R.layout.card_control_contact_sensor, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlContactSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlContactSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root view is detached and the caller must add it
    // to a container.
    return ViewDataBinding.<CardControlContactSensorBinding>inflateInternal(inflater, R.layout.card_control_contact_sensor, null, false, component);
  }

  public static CardControlContactSensorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlContactSensorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library check that the view was inflated from
    // card_control_contact_sensor.
    return (CardControlContactSensorBinding)bind(component, view, R.layout.card_control_contact_sensor);
  }
}
