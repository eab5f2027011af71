/*
 * Typed handle on the card_control_smart_plug_ir layout, holding the card, a value text view and
 * two nested include bindings for the favorite and power controls. Every static inflate and bind
 * overload ends in ViewDataBinding with this layout id and casts the result to this type. The
 * constructor registers both includes as contained bindings, so their rebind requests go up
 * through this parent.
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
   * _localFieldCount is how many observed slots the base class reserves; the concrete subclass
   * passes 2, one per include.
   */
  protected CardControlSmartPlugIrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CardControlFavoriteBinding includeFavorite,
      CardControlPowerBinding includePower, CmxTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.includeFavorite = includeFavorite;
    // A contained include asks this binding to rebind instead of scheduling its own pass, so
    // parent and child refresh together.
    setContainedBinding(this.includeFavorite);
    this.includePower = includePower;
    setContainedBinding(this.includePower);
    this.tvValue = tvValue;
  }

  @NonNull
  public static CardControlSmartPlugIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component; attachToRoot true adds the inflated tree to root, false
    // only lets root supply layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlSmartPlugIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardControlSmartPlugIrBinding>inflateInternal(inflater, R.layout.card_control_smart_plug_ir, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlSmartPlugIrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlSmartPlugIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the tree is inflated detached, with no layout params
    // taken from a parent.
    return ViewDataBinding.<CardControlSmartPlugIrBinding>inflateInternal(inflater, R.layout.card_control_smart_plug_ir, null, false, component);
  }

  public static CardControlSmartPlugIrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlSmartPlugIrBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated card_control_smart_plug_ir tree; the cast assumes
    // the library returns this layout's binding.
    return (CardControlSmartPlugIrBinding)bind(component, view, R.layout.card_control_smart_plug_ir);
  }
}
