/*
 * Declares the binding type for the card_control_gas layout, whose only handle is the check box.
 * Each inflate overload without a component adds DataBindingUtil's default one and calls its
 * deprecated form, which inflates R.layout.card_control_gas through
 * ViewDataBinding.inflateInternal. bind works the same way for an existing view. Unlike the
 * neighbouring bindings, its parameters and field carry no nullness annotations.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

/**
 * Binding for the card_control_gas layout, which has no variables and exposes only its check
 * box as checkGas.
 */
public abstract class CardControlGasBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the subclass's slot 0. In card_control_gas the check box is
   * also the root view.
   */
  public final AppCompatCheckBox checkGas;

  protected CardControlGasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkGas) {
    // The subclass passes 0 here because nothing in the layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkGas = checkGas;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated view is added to root.
   */
  public static CardControlGasBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlGasBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CardControlGasBinding>inflateInternal(inflater, R.layout.card_control_gas, root, attachToRoot, component);
  }

  public static CardControlGasBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlGasBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, so the returned root gets no layout params from a container.
    return ViewDataBinding.<CardControlGasBinding>inflateInternal(inflater, R.layout.card_control_gas, null, false, component);
  }

  public static CardControlGasBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlGasBinding bind(View view, Object component) {
    // view must be the root of a card_control_gas layout; this cast relies on that.
    return (CardControlGasBinding)bind(component, view, R.layout.card_control_gas);
  }
}
