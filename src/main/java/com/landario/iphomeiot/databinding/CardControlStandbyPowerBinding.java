/*
 * Declares the typed binding for the standby power card layout. It exposes the card view, the
 * favorite and button-next includes, three text views for run mode, value and unit, and a
 * separator view. The constructor fills these public final fields once. The static inflate and
 * bind methods all resolve to the card_control_standby_power layout through ViewDataBinding, and
 * the overloads without a component use DataBindingUtil's default component.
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

/**
 * The subclass locates the views and passes them in. None of the fields is reassigned.
 */
public abstract class CardControlStandbyPowerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardControlButtonNextBinding includeButtonNext;

  @NonNull
  public final CardControlFavoriteBinding includeFavorite;

  @NonNull
  public final CmxTextView tvRunMode;

  @NonNull
  public final CmxTextView tvValue;

  @NonNull
  public final CmxTextView tvValueUnit;

  @NonNull
  public final View viewSeparate1;

  /**
   * The parameter order (button-next before favorite) differs from the layout's slot order, so
   * callers must pass the views by parameter position.
   */
  protected CardControlStandbyPowerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, CardControlButtonNextBinding includeButtonNext,
      CardControlFavoriteBinding includeFavorite, CmxTextView tvRunMode, CmxTextView tvValue,
      CmxTextView tvValueUnit, View viewSeparate1) {
    // _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.includeButtonNext = includeButtonNext;
    this.includeFavorite = includeFavorite;
    this.tvRunMode = tvRunMode;
    this.tvValue = tvValue;
    this.tvValueUnit = tvValueUnit;
    this.viewSeparate1 = viewSeparate1;
  }

  @NonNull
  public static CardControlStandbyPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlStandbyPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters.
    return ViewDataBinding.<CardControlStandbyPowerBinding>inflateInternal(inflater, R.layout.card_control_standby_power, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlStandbyPowerBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlStandbyPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<CardControlStandbyPowerBinding>inflateInternal(inflater, R.layout.card_control_standby_power, null, false, component);
  }

  @NonNull
  public static CardControlStandbyPowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlStandbyPowerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must come from the standby power layout.
    return (CardControlStandbyPowerBinding)bind(component, view, R.layout.card_control_standby_power);
  }
}
