/*
 * Holds the typed handles for the card_control_fcu layout: the card, three text views, a separator
 * and two nested bindings for included layouts. The static inflate and bind overloads all end in
 * the deprecated forms that take the component as Object. Those forms inflate or bind
 * R.layout.card_control_fcu and cast the result to this type. A concrete subclass finds the views,
 * passes them to the constructor and manages the nested bindings.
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

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

/**
 * Typed holder for the views of card_control_fcu. Every field is non-null and set once.
 */
public abstract class CardControlFcuBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * Nested binding for an included layout. The subclass registers it as a contained binding and
   * passes invalidation, rebinds and the lifecycle owner on to it.
   */
  @NonNull
  public final CardControlButtonNextBinding includeButtonNext;

  /**
   * Same role as includeButtonNext. Its card_control_favorite views are reached as
   * includeFavorite.tvDeviceName and so on.
   */
  @NonNull
  public final CardControlFavoriteBinding includeFavorite;

  @NonNull
  public final CmxTextView tvAwayMode;

  @NonNull
  public final CmxTextView tvRunMode;

  @NonNull
  public final CmxTextView tvTemperature;

  @NonNull
  public final View viewSeparate2;

  /**
   * The parameter order must match the order the subclass passes views in. _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected CardControlFcuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CardControlButtonNextBinding includeButtonNext,
      CardControlFavoriteBinding includeFavorite, CmxTextView tvAwayMode, CmxTextView tvRunMode,
      CmxTextView tvTemperature, View viewSeparate2) {
    // The views are stored in public final fields, so callers can read them but never reassign
    // them.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.includeButtonNext = includeButtonNext;
    this.includeFavorite = includeFavorite;
    this.tvAwayMode = tvAwayMode;
    this.tvRunMode = tvRunMode;
    this.tvTemperature = tvTemperature;
    this.viewSeparate2 = viewSeparate2;
  }

  @NonNull
  public static CardControlFcuBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CardControlFcuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, without parent layout params.
    return ViewDataBinding.<CardControlFcuBinding>inflateInternal(inflater, R.layout.card_control_fcu, null, false, component);
  }

  /**
   * Passing a null root with attachToRoot false gives the same result as inflate(inflater), since
   * both reach inflateInternal with null, false and the default component.
   */
  @NonNull
  public static CardControlFcuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CardControlFcuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<CardControlFcuBinding>inflateInternal(inflater, R.layout.card_control_fcu, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated card_control_fcu layout, or the cast fails.
   */
  public static CardControlFcuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CardControlFcuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here lets the library pick the matching concrete binding before the
    // cast.
    return (CardControlFcuBinding)bind(component, view, R.layout.card_control_fcu);
  }
}
