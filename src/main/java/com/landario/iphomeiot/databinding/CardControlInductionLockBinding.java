/*
 * Typed handle for the card_control_induction_lock layout, holding a card view, a text view and
 * two nested bindings for the included favorite and induction layouts. Nested bindings are
 * ViewDataBinding objects themselves, so a caller reaches the inner checkbox as
 * includeInduction.checkGas. The inflate overloads create the layout, while bind wraps an existing
 * view. Overloads without a component fall through to the deprecated ones with DataBindingUtil's
 * default component.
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

public abstract class CardControlInductionLockBinding extends ViewDataBinding {
  /**
   * The card is the view at slot 1, which per the implementation's include table contains both
   * included layouts.
   */
  public final CardView card;

  public final CardControlFavoriteBinding includeFavorite;

  public final CardControlInductionBinding includeInduction;

  public final CmxTextView tvValue;

  /**
   * _localFieldCount tells ViewDataBinding how many observed slots to reserve; the implementation
   * passes 2, one per included binding.
   */
  protected CardControlInductionLockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, CardControlFavoriteBinding includeFavorite,
      CardControlInductionBinding includeInduction, CmxTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.includeFavorite = includeFavorite;
    this.includeInduction = includeInduction;
    this.tvValue = tvValue;
  }

  public static CardControlInductionLockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlInductionLockBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CardControlInductionLockBinding>inflateInternal(inflater, R.layout.card_control_induction_lock, root, attachToRoot, component);
  }

  public static CardControlInductionLockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlInductionLockBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns an unattached view.
    return ViewDataBinding.<CardControlInductionLockBinding>inflateInternal(inflater, R.layout.card_control_induction_lock, null, false, component);
  }

  public static CardControlInductionLockBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlInductionLockBinding bind(View view, Object component) {
    return (CardControlInductionLockBinding)bind(component, view, R.layout.card_control_induction_lock);
  }
}
