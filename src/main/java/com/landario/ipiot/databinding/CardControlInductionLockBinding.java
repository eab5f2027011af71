/*
 * Provides typed access to the card_control_induction_lock layout: a card, a value text and two
 * included sub-bindings, one for the favorite control and one for the induction checkbox. Static
 * inflate and bind overloads resolve the layout id and a binding component and delegate to
 * ViewDataBinding, which builds the concrete subclass. The constructor links both included
 * bindings as children so their rebinds run through this binding.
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

public abstract class CardControlInductionLockBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final CardControlFavoriteBinding includeFavorite;

  @NonNull
  public final CardControlInductionBinding includeInduction;

  @NonNull
  public final CmxTextView tvValue;

  protected CardControlInductionLockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, CardControlFavoriteBinding includeFavorite,
      CardControlInductionBinding includeInduction, CmxTextView tvValue) {
    // The concrete subclass passes a local field count of 2, one slot for each included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.includeFavorite = includeFavorite;
    // Each included binding must be registered as a child, otherwise its updates would run apart
    // from this binding's pass.
    setContainedBinding(this.includeFavorite);
    this.includeInduction = includeInduction;
    // The induction include gets the same registration as the favorite include.
    setContainedBinding(this.includeInduction);
    this.tvValue = tvValue;
  }

  @NonNull
  public static CardControlInductionLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlInductionLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.card_control_induction_lock, attaching the tree to root only when
    // attachToRoot is true.
    return ViewDataBinding.<CardControlInductionLockBinding>inflateInternal(inflater, R.layout.card_control_induction_lock, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlInductionLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlInductionLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree without parent layout
    // parameters.
    return ViewDataBinding.<CardControlInductionLockBinding>inflateInternal(inflater, R.layout.card_control_induction_lock, null, false, component);
  }

  public static CardControlInductionLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlInductionLockBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires a view inflated from card_control_induction_lock, otherwise the cast fails.
    return (CardControlInductionLockBinding)bind(component, view, R.layout.card_control_induction_lock);
  }
}
