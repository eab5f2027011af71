/*
 * Typed access to the card_control_smart_metering layout: a card, a recycler view and the binding
 * of the nested card_control_favorite layout. The inflate overloads build a new tree from that
 * layout id, and the bind overloads wrap one that already exists. The overloads without a
 * component supply DataBindingUtil's default and delegate to the deprecated forms, which call
 * ViewDataBinding.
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

import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.iphomeiot.R;

public abstract class CardControlSmartMeteringBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final CardControlFavoriteBinding includeFavorite;

  /**
   * The card's list view. This binding only exposes it; it sets no adapter or items.
   */
  @NonNull
  public final CmxRecyclerView recyclerView;

  /**
   * Subclasses supply the views in the order card, include, list, each cast from its slot in the
   * mapped array.
   */
  protected CardControlSmartMeteringBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView card, CardControlFavoriteBinding includeFavorite,
      CmxRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.includeFavorite = includeFavorite;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static CardControlSmartMeteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlSmartMeteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardControlSmartMeteringBinding>inflateInternal(inflater, R.layout.card_control_smart_metering, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlSmartMeteringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlSmartMeteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the caller to add the returned root to a
    // container.
    return ViewDataBinding.<CardControlSmartMeteringBinding>inflateInternal(inflater, R.layout.card_control_smart_metering, null, false, component);
  }

  public static CardControlSmartMeteringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlSmartMeteringBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from card_control_smart_metering, the layout id
    // passed here.
    return (CardControlSmartMeteringBinding)bind(component, view, R.layout.card_control_smart_metering);
  }
}
