/*
 * Declares the typed handles for the card_control_gas_lock layout: the card, two nested bindings
 * for the favorite and gas includes, and a value text. The inflate overloads without a component
 * fill in DataBindingUtil's default and pass on to the deprecated forms, which inflate
 * R.layout.card_control_gas_lock and cast the result to this type. bind attaches to an existing
 * root the same way. The concrete subclass supplies the views and manages the nested bindings.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

/**
 * Binding for card_control_gas_lock: a card holding a favorite include and a gas
 * include, plus the value text.
 */
public abstract class CardControlGasLockBinding extends ViewDataBinding {
  /**
   * The card view that holds both includes. The subclass clears its inflation tag.
   */
  public final CardView card;

  /**
   * Nested bindings for the included layouts; this binding invalidates, rebinds and gives them its
   * lifecycle owner.
   */
  public final CardControlFavoriteBinding includeFavorite;

  /**
   * Its own checkGas field reaches the check box of the included layout.
   */
  public final CardControlGasBinding includeGas;

  public final CmxTextView tvValue;

  protected CardControlGasLockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, CardControlFavoriteBinding includeFavorite,
      CardControlGasBinding includeGas, CmxTextView tvValue) {
    // _localFieldCount is the number of observed fields. In the subclass it is one per include.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.includeFavorite = includeFavorite;
    this.includeGas = includeGas;
    this.tvValue = tvValue;
  }

  /**
   * Uses the default component. Passing root with attachToRoot false gives the view layout params
   * without adding it to root.
   */
  public static CardControlGasLockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlGasLockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id fixes which XML is inflated; the cast to this type depends on it.
    return ViewDataBinding.<CardControlGasLockBinding>inflateInternal(inflater, R.layout.card_control_gas_lock, root, attachToRoot, component);
  }

  public static CardControlGasLockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlGasLockBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent, so the root carries no parent layout params.
    return ViewDataBinding.<CardControlGasLockBinding>inflateInternal(inflater, R.layout.card_control_gas_lock, null, false, component);
  }

  /**
   * Uses the default component and returns the binding for a root inflated from
   * card_control_gas_lock.
   */
  public static CardControlGasLockBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlGasLockBinding bind(View view, Object component) {
    // view must already be the root of a card_control_gas_lock layout.
    return (CardControlGasLockBinding)bind(component, view, R.layout.card_control_gas_lock);
  }
}
