/*
 * Typed view holder for card_control_smart_ir: a card, a value text with its unit text, and the
 * bindings of two nested layouts, card_control_favorite and card_control_button_next. The inflate
 * overloads build a new tree from that layout id, and the bind overloads wrap a tree already
 * inflated. The overloads without a component fill in DataBindingUtil's default and call the
 * deprecated forms, which reach ViewDataBinding.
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

public abstract class CardControlSmartIrBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * Binding of the included button-next layout; like includeFavorite, it is a nested binding, not
   * a view.
   */
  @NonNull
  public final CardControlButtonNextBinding includeButtonNext;

  @NonNull
  public final CardControlFavoriteBinding includeFavorite;

  @NonNull
  public final CmxTextView tvValue;

  /**
   * A separate view from tvValue, so the unit can be set without touching the number.
   */
  @NonNull
  public final CmxTextView tvValueUnit;

  /**
   * The parameter order differs from the view array order; each cast in the subclass picks its
   * argument by array index.
   */
  protected CardControlSmartIrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CardControlButtonNextBinding includeButtonNext,
      CardControlFavoriteBinding includeFavorite, CmxTextView tvValue, CmxTextView tvValueUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.includeButtonNext = includeButtonNext;
    this.includeFavorite = includeFavorite;
    this.tvValue = tvValue;
    this.tvValueUnit = tvValueUnit;
  }

  @NonNull
  public static CardControlSmartIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlSmartIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardControlSmartIrBinding>inflateInternal(inflater, R.layout.card_control_smart_ir, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlSmartIrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlSmartIrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so attachToRoot is forced to false.
    return ViewDataBinding.<CardControlSmartIrBinding>inflateInternal(inflater, R.layout.card_control_smart_ir, null, false, component);
  }

  public static CardControlSmartIrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlSmartIrBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardControlSmartIrBinding)bind(component, view, R.layout.card_control_smart_ir);
  }
}
