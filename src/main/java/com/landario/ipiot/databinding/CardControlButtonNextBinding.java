/*
 * Gives typed access to the image button of the card_control_button_next layout, with static ways
 * to inflate that layout or bind to a view already inflated from it. The boiler and curtain card
 * bindings hold instances of this type as nested bindings.
 */
package com.landario.ipiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.ipiot.R;

/**
 * btnNext is the layout's root view itself, since the subclass fills it from slot 0.
 */
public abstract class CardControlButtonNextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnNext;

  protected CardControlButtonNextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
  }

  @NonNull
  public static CardControlButtonNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingComponent was set as the default through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlButtonNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the button is not added to root, but root still supplies its
    // layout parameters.
    return ViewDataBinding.<CardControlButtonNextBinding>inflateInternal(inflater, R.layout.card_control_button_next, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlButtonNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlButtonNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned view is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<CardControlButtonNextBinding>inflateInternal(inflater, R.layout.card_control_button_next, null, false, component);
  }

  public static CardControlButtonNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlButtonNextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library check that the view was inflated from
    // card_control_button_next.
    return (CardControlButtonNextBinding)bind(component, view, R.layout.card_control_button_next);
  }
}
