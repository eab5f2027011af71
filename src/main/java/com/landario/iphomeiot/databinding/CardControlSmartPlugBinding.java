/*
 * Declares the typed binding for the smart plug card layout. It exposes the card, the favorite and
 * power includes and one text view as public final fields that the constructor fills once. Its
 * static inflate and bind methods all resolve to ViewDataBinding.inflateInternal or bind with the
 * card_control_smart_plug layout. The overloads without a component pass the default component
 * from DataBindingUtil.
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
 * Subclasses supply the views. The fields are set once in the constructor and never reassigned.
 */
public abstract class CardControlSmartPlugBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final CardControlFavoriteBinding includeFavorite;

  @NonNull
  public final CardControlPowerBinding includePower;

  @NonNull
  public final CmxTextView tvValue;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and tells it how many observed fields
   * the subclass tracks.
   */
  protected CardControlSmartPlugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CardControlFavoriteBinding includeFavorite,
      CardControlPowerBinding includePower, CmxTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.includeFavorite = includeFavorite;
    this.includePower = includePower;
    this.tvValue = tvValue;
  }

  @NonNull
  public static CardControlSmartPlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlSmartPlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<CardControlSmartPlugBinding>inflateInternal(inflater, R.layout.card_control_smart_plug, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlSmartPlugBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlSmartPlugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the result stands alone.
    return ViewDataBinding.<CardControlSmartPlugBinding>inflateInternal(inflater, R.layout.card_control_smart_plug, null, false, component);
  }

  @NonNull
  public static CardControlSmartPlugBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlSmartPlugBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the smart plug layout, because the result is cast to this type.
    return (CardControlSmartPlugBinding)bind(component, view, R.layout.card_control_smart_plug);
  }
}
