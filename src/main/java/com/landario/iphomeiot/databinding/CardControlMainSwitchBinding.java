/*
 * Typed handle for the card_control_main_switch layout, holding a card, a text view and two nested
 * bindings for the included favorite and power layouts. The inner views of those includes are
 * reached through the nested binding fields. The inflate overloads create the layout and bind
 * wraps an existing view; overloads without a component pass DataBindingUtil's default component
 * to the deprecated versions.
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

public abstract class CardControlMainSwitchBinding extends ViewDataBinding {
  public final CardView card;

  /**
   * Nested binding for the favorite layout inflated inside the card. The same binding type also
   * appears in the light and induction-lock cards.
   */
  public final CardControlFavoriteBinding includeFavorite;

  public final CardControlPowerBinding includePower;

  public final CmxTextView tvText;

  /**
   * _localFieldCount is the number of observed slots; the implementation passes 2, one per
   * include.
   */
  protected CardControlMainSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CardControlFavoriteBinding includeFavorite,
      CardControlPowerBinding includePower, CmxTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.includeFavorite = includeFavorite;
    this.includePower = includePower;
    this.tvText = tvText;
  }

  public static CardControlMainSwitchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlMainSwitchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CardControlMainSwitchBinding>inflateInternal(inflater, R.layout.card_control_main_switch, root, attachToRoot, component);
  }

  public static CardControlMainSwitchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlMainSwitchBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false yields a detached view.
    return ViewDataBinding.<CardControlMainSwitchBinding>inflateInternal(inflater, R.layout.card_control_main_switch, null, false, component);
  }

  public static CardControlMainSwitchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlMainSwitchBinding bind(View view, Object component) {
    return (CardControlMainSwitchBinding)bind(component, view, R.layout.card_control_main_switch);
  }
}
