/*
 * Provides typed access to the card_control_gas_sensor layout: a card view, a value text view and
 * an included favorite sub-binding. The static inflate and bind overloads resolve the layout id
 * and a binding component, then hand off to ViewDataBinding, which builds the concrete subclass
 * and passes the located views to the protected constructor. Overloads without a component
 * argument use DataBindingUtil's default component.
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

public abstract class CardControlGasSensorBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final CardControlFavoriteBinding includeFavorite;

  @NonNull
  public final CmxTextView tvValue;

  protected CardControlGasSensorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CardControlFavoriteBinding includeFavorite, CmxTextView tvValue) {
    // The local field count passed up sizes the base class's table of observed fields; the
    // concrete subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.includeFavorite = includeFavorite;
    // Registers the included favorite binding as a child of this one, so that its rebind requests
    // and pending state are handled through this binding.
    setContainedBinding(this.includeFavorite);
    this.tvValue = tvValue;
  }

  @NonNull
  public static CardControlGasSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlGasSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.card_control_gas_sensor and binds it; attachToRoot decides whether the
    // inflated tree is added to root or only uses root for layout parameters.
    return ViewDataBinding.<CardControlGasSensorBinding>inflateInternal(inflater, R.layout.card_control_gas_sensor, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlGasSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlGasSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view tree is returned detached and
    // without parent layout parameters.
    return ViewDataBinding.<CardControlGasSensorBinding>inflateInternal(inflater, R.layout.card_control_gas_sensor, null, false, component);
  }

  public static CardControlGasSensorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlGasSensorBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view of this layout; the cast assumes the view
    // really came from card_control_gas_sensor.
    return (CardControlGasSensorBinding)bind(component, view, R.layout.card_control_gas_sensor);
  }
}
