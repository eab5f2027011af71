/*
 * Exposes as typed fields the card_control_sensor layout's card, its value text and the binding of
 * the nested card_control_favorite layout. The inflate overloads build a new tree from that layout
 * id, and the bind overloads wrap an existing one. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated forms, which call into ViewDataBinding.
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

public abstract class CardControlSensorBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  /**
   * This is the binding of the included favorite layout, not a plain view. The subclass registers
   * it as a contained binding so that its changes reach this one.
   */
  @NonNull
  public final CardControlFavoriteBinding includeFavorite;

  @NonNull
  public final CmxTextView tvValue;

  /**
   * Subclasses pass the local field count and the views they took from the mapped view array; the
   * fields stay final after this.
   */
  protected CardControlSensorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CardControlFavoriteBinding includeFavorite, CmxTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.includeFavorite = includeFavorite;
    this.tvValue = tvValue;
  }

  @NonNull
  public static CardControlSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardControlSensorBinding>inflateInternal(inflater, R.layout.card_control_sensor, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, attachToRoot is fixed to false and the caller must add the returned
    // root itself.
    return ViewDataBinding.<CardControlSensorBinding>inflateInternal(inflater, R.layout.card_control_sensor, null, false, component);
  }

  public static CardControlSensorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlSensorBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardControlSensorBinding)bind(component, view, R.layout.card_control_sensor);
  }
}
