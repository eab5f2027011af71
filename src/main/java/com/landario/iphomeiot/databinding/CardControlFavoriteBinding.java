/*
 * Declares the typed view handles for the card_control_favorite layout and the static entry points
 * that create or attach them. Each inflate overload that omits a component passes
 * DataBindingUtil's default one to its deprecated partner, which inflates
 * R.layout.card_control_favorite through ViewDataBinding.inflateInternal. bind does the same for a
 * view that is already inflated. The concrete subclass passes the three views in constructor
 * order, so the fields are set once and never change.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

/**
 * Typed holder for card_control_favorite: the device name, the low battery mark and the favorite
 * check box on top of each device card.
 */
public abstract class CardControlFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkFavorite;

  @NonNull
  public final AppCompatImageView ivLowBattery;

  @NonNull
  public final CmxTextView tvDeviceName;

  protected CardControlFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkFavorite, AppCompatImageView ivLowBattery, CmxTextView tvDeviceName) {
    // _localFieldCount is passed on unchanged. The subclass gives 0 because nothing in this layout
    // is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkFavorite = checkFavorite;
    this.ivLowBattery = ivLowBattery;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static CardControlFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // is not added to it.
    return ViewDataBinding.<CardControlFavoriteBinding>inflateInternal(inflater, R.layout.card_control_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardControlFavoriteBinding>inflateInternal(inflater, R.layout.card_control_favorite, null, false, component);
  }

  public static CardControlFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a card_control_favorite layout.
    return (CardControlFavoriteBinding)bind(component, view, R.layout.card_control_favorite);
  }
}
