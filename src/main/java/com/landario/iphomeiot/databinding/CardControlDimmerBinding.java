/*
 * Holds typed references to the card_control_dimmer layout: a card view, a favorite include, a
 * next-button include and one text view. The static inflate and bind overloads create or wrap a
 * binding for that layout, and the short forms fill in the current default component from
 * DataBindingUtil. A subclass supplies the views through the protected constructor.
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

public abstract class CardControlDimmerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  /**
   * Both include fields are nested bindings, so their views are reached through them rather than
   * directly.
   */
  @NonNull
  public final CardControlButtonNextBinding includeButtonNext;

  @NonNull
  public final CardControlFavoriteBinding includeFavorite;

  @NonNull
  public final CmxTextView tvText;

  /**
   * Views are stored as passed; the local field count sizes the base class's set of observed
   * fields.
   */
  protected CardControlDimmerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, CardControlButtonNextBinding includeButtonNext,
      CardControlFavoriteBinding includeFavorite, CmxTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.includeButtonNext = includeButtonNext;
    this.includeFavorite = includeFavorite;
    this.tvText = tvText;
  }

  @NonNull
  public static CardControlDimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the current default component; the root is inflated with no parent and returned
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CardControlDimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardControlDimmerBinding>inflateInternal(inflater, R.layout.card_control_dimmer, null, false, component);
  }

  @NonNull
  public static CardControlDimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the current default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CardControlDimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends in inflateInternal with this layout id.
    return ViewDataBinding.<CardControlDimmerBinding>inflateInternal(inflater, R.layout.card_control_dimmer, root, attachToRoot, component);
  }

  public static CardControlDimmerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CardControlDimmerBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, and its result is cast to this type.
    return (CardControlDimmerBinding)bind(component, view, R.layout.card_control_dimmer);
  }
}
