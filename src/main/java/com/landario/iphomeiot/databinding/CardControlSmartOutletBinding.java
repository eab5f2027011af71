/*
 * Typed access to the card_control_smart_outlet layout: a card, the text views tvPowerAlways and
 * tvPowerCutoff, and the bindings of the nested card_control_favorite and card_control_power
 * layouts. The inflate overloads build a new tree from that layout id, and the bind overloads wrap
 * an existing one. The overloads without a component pass DataBindingUtil's default into the
 * deprecated forms, which call ViewDataBinding.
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

public abstract class CardControlSmartOutletBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final CardControlFavoriteBinding includeFavorite;

  /**
   * Binding of the included power layout; its checkbox is reached as includePower.checkPower.
   */
  @NonNull
  public final CardControlPowerBinding includePower;

  @NonNull
  public final CmxTextView tvPowerAlways;

  @NonNull
  public final CmxTextView tvPowerCutoff;

  /**
   * Only subclasses call this, passing views cast from the mapped view array; every field stays
   * final after it.
   */
  protected CardControlSmartOutletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, CardControlFavoriteBinding includeFavorite,
      CardControlPowerBinding includePower, CmxTextView tvPowerAlways, CmxTextView tvPowerCutoff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.includeFavorite = includeFavorite;
    this.includePower = includePower;
    this.tvPowerAlways = tvPowerAlways;
    this.tvPowerCutoff = tvPowerCutoff;
  }

  @NonNull
  public static CardControlSmartOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlSmartOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardControlSmartOutletBinding>inflateInternal(inflater, R.layout.card_control_smart_outlet, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlSmartOutletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlSmartOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so attachToRoot is forced to false and the caller attaches the returned
    // root.
    return ViewDataBinding.<CardControlSmartOutletBinding>inflateInternal(inflater, R.layout.card_control_smart_outlet, null, false, component);
  }

  public static CardControlSmartOutletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlSmartOutletBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from card_control_smart_outlet, using the given
    // component.
    return (CardControlSmartOutletBinding)bind(component, view, R.layout.card_control_smart_outlet);
  }
}
