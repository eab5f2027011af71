/*
 * Declares the typed handles for the card_control_air_sensor layout: a CardView, an included
 * favorite binding and a CmxRecyclerView. It also provides static factories that inflate that
 * layout or attach to a view already inflated from it. A concrete subclass finds the views and
 * passes them to the protected constructor. Each overload without a component argument forwards to
 * the overload that takes one, passing DataBindingUtil's default component.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.iphomeiot.R;

public abstract class CardControlAirSensorBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  /**
   * This field is a child binding of type CardControlFavoriteBinding, not a View, so the favorite
   * views are reached through it.
   */
  @NonNull
  public final CardControlFavoriteBinding includeFavorite;

  @NonNull
  public final CmxRecyclerView recyclerView;

  /**
   * The three handles are assigned in this order. Each type is different, so passing them in the
   * wrong place does not compile.
   */
  protected CardControlAirSensorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CardControlFavoriteBinding includeFavorite, CmxRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.includeFavorite = includeFavorite;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CardControlAirSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Usual entry point; it uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} for the typical usages.
   */
  @Deprecated
  @NonNull
  public static CardControlAirSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.card_control_air_sensor, adding it to root only when attachToRoot is true;
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<CardControlAirSensorBinding>inflateInternal(inflater, R.layout.card_control_air_sensor, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlAirSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use {@link #inflate(LayoutInflater)} for the typical usages.
   */
  @Deprecated
  @NonNull
  public static CardControlAirSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<CardControlAirSensorBinding>inflateInternal(inflater, R.layout.card_control_air_sensor, null, false, component);
  }

  public static CardControlAirSensorBinding bind(@NonNull View view) {
    // The view must already come from card_control_air_sensor; nothing is inflated here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   * Use {@link #bind(View)} for the typical usages.
   */
  @Deprecated
  public static CardControlAirSensorBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches through this layout's resource id and casts the result to this type.
    return (CardControlAirSensorBinding)bind(component, view, R.layout.card_control_air_sensor);
  }
}
