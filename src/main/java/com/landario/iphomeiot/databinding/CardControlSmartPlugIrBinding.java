/*
 * Declares the typed binding for the IR smart plug card layout. It exposes the card, the favorite
 * and power includes and a value text view as public final fields that the constructor sets once.
 * Its static inflate and bind helpers all call ViewDataBinding.inflateInternal or bind with the
 * card_control_smart_plug_ir layout. The overloads without a component use the default from
 * DataBindingUtil.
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
 * The concrete subclass finds the views. Here they are only stored.
 */
public abstract class CardControlSmartPlugIrBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final CardControlFavoriteBinding includeFavorite;

  @NonNull
  public final CardControlPowerBinding includePower;

  @NonNull
  public final CmxTextView tvValue;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields the
   * subclass tracks.
   */
  protected CardControlSmartPlugIrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CardControlFavoriteBinding includeFavorite,
      CardControlPowerBinding includePower, CmxTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.includeFavorite = includeFavorite;
    this.includePower = includePower;
    this.tvValue = tvValue;
  }

  @NonNull
  public static CardControlSmartPlugIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlSmartPlugIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters.
    return ViewDataBinding.<CardControlSmartPlugIrBinding>inflateInternal(inflater, R.layout.card_control_smart_plug_ir, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlSmartPlugIrBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlSmartPlugIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<CardControlSmartPlugIrBinding>inflateInternal(inflater, R.layout.card_control_smart_plug_ir, null, false, component);
  }

  @NonNull
  public static CardControlSmartPlugIrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlSmartPlugIrBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to the IR smart plug layout, because the result is cast to this type.
    return (CardControlSmartPlugIrBinding)bind(component, view, R.layout.card_control_smart_plug_ir);
  }
}
