/*
 * Provides typed access to the card_control_main_switch layout: a card, a text view and two
 * included sub-bindings, favorite and power. The static inflate and bind overloads resolve the
 * layout id and a binding component and pass the work to ViewDataBinding, which creates the
 * concrete subclass. The constructor stores the views and registers both includes as children, so
 * their rebinds run through this binding's pass.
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

public abstract class CardControlMainSwitchBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final CardControlFavoriteBinding includeFavorite;

  @NonNull
  public final CardControlPowerBinding includePower;

  @NonNull
  public final CmxTextView tvText;

  protected CardControlMainSwitchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, CardControlFavoriteBinding includeFavorite,
      CardControlPowerBinding includePower, CmxTextView tvText) {
    // The local field count comes from the concrete subclass and sizes the table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.includeFavorite = includeFavorite;
    // Registering the favorite include as a child ties its rebinds to this binding.
    setContainedBinding(this.includeFavorite);
    this.includePower = includePower;
    // The power include gets the same child registration; tvText and card are plain views.
    setContainedBinding(this.includePower);
    this.tvText = tvText;
  }

  @NonNull
  public static CardControlMainSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlMainSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.card_control_main_switch; attachToRoot decides whether the tree is added
    // to root.
    return ViewDataBinding.<CardControlMainSwitchBinding>inflateInternal(inflater, R.layout.card_control_main_switch, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlMainSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlMainSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a tree with no parent and no parent layout parameters.
    return ViewDataBinding.<CardControlMainSwitchBinding>inflateInternal(inflater, R.layout.card_control_main_switch, null, false, component);
  }

  public static CardControlMainSwitchBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlMainSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from card_control_main_switch.
    return (CardControlMainSwitchBinding)bind(component, view, R.layout.card_control_main_switch);
  }
}
