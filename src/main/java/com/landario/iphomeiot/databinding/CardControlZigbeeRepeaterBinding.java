/*
 * Exposes the card, the included favorite binding and a single value text of the
 * card_control_zigbee_repeater layout as public final fields. Static inflate and bind overloads
 * create or attach a binding for that one layout id. Overloads without a component use the default
 * component. The protected constructor is the only place the fields are assigned.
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

public abstract class CardControlZigbeeRepeaterBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  /**
   * Holds the included favorite layout's binding rather than a view; the subclass registers it as
   * contained.
   */
  @NonNull
  public final CardControlFavoriteBinding includeFavorite;

  @NonNull
  public final CmxTextView tvValue;

  protected CardControlZigbeeRepeaterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, CardControlFavoriteBinding includeFavorite,
      CmxTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.includeFavorite = includeFavorite;
    this.tvValue = tvValue;
  }

  @NonNull
  public static CardControlZigbeeRepeaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters and the card is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardControlZigbeeRepeaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation ends here with the fixed layout id, so the cast to this type holds.
    return ViewDataBinding.<CardControlZigbeeRepeaterBinding>inflateInternal(inflater, R.layout.card_control_zigbee_repeater, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlZigbeeRepeaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardControlZigbeeRepeaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<CardControlZigbeeRepeaterBinding>inflateInternal(inflater, R.layout.card_control_zigbee_repeater, null, false, component);
  }

  @NonNull
  public static CardControlZigbeeRepeaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardControlZigbeeRepeaterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view against this layout's id and casts the result to this type.
    return (CardControlZigbeeRepeaterBinding)bind(component, view, R.layout.card_control_zigbee_repeater);
  }
}
