/*
 * Holds the curtain card's views in two parallel variants, Ds485 and Zigbee. Each variant has a
 * card, a favorite check box, a device name text, a value text and its own nested next-button
 * binding. Static inflate overloads create it from R.layout.card_control_curtain, and the bind
 * overloads wrap a view already inflated from that layout. A concrete subclass locates the views
 * and passes them to the constructor.
 */
package com.landario.ipiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.ipiot.R;

public abstract class CardControlCurtainBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardMainDs485;

  @NonNull
  public final CardView cardMainZigbee;

  @NonNull
  public final AppCompatCheckBox checkFavoriteDs485;

  @NonNull
  public final AppCompatCheckBox checkFavoriteZigbee;

  /**
   * Two separate instances of the same button binding type, one for each variant, so each card's
   * button is reached independently.
   */
  @NonNull
  public final CardControlButtonNextBinding includeButtonNextDs485;

  @NonNull
  public final CardControlButtonNextBinding includeButtonNextZigbee;

  @NonNull
  public final CmxTextView tvDeviceNameDs485;

  @NonNull
  public final CmxTextView tvDeviceNameZigbee;

  @NonNull
  public final CmxTextView tvValueDs485;

  @NonNull
  public final CmxTextView tvValueZigbee;

  /**
   * The subclass casts each argument from the slot array that mapBindings fills, and
   * _localFieldCount reserves that many observable slots in the base class.
   */
  protected CardControlCurtainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardMainDs485, CardView cardMainZigbee, AppCompatCheckBox checkFavoriteDs485,
      AppCompatCheckBox checkFavoriteZigbee, CardControlButtonNextBinding includeButtonNextDs485,
      CardControlButtonNextBinding includeButtonNextZigbee, CmxTextView tvDeviceNameDs485,
      CmxTextView tvDeviceNameZigbee, CmxTextView tvValueDs485, CmxTextView tvValueZigbee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMainDs485 = cardMainDs485;
    this.cardMainZigbee = cardMainZigbee;
    this.checkFavoriteDs485 = checkFavoriteDs485;
    this.checkFavoriteZigbee = checkFavoriteZigbee;
    this.includeButtonNextDs485 = includeButtonNextDs485;
    // Both nested bindings become contained ones, so their rebind requests are routed through this
    // binding's pass.
    setContainedBinding(this.includeButtonNextDs485);
    this.includeButtonNextZigbee = includeButtonNextZigbee;
    setContainedBinding(this.includeButtonNextZigbee);
    this.tvDeviceNameDs485 = tvDeviceNameDs485;
    this.tvDeviceNameZigbee = tvDeviceNameZigbee;
    this.tvValueDs485 = tvValueDs485;
    this.tvValueZigbee = tvValueZigbee;
  }

  @NonNull
  public static CardControlCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingComponent was set as the default through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the card is not added to root, but root still supplies its layout
    // parameters.
    return ViewDataBinding.<CardControlCurtainBinding>inflateInternal(inflater, R.layout.card_control_curtain, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlCurtainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlCurtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root view is detached and the caller must add it
    // to a container.
    return ViewDataBinding.<CardControlCurtainBinding>inflateInternal(inflater, R.layout.card_control_curtain, null, false, component);
  }

  public static CardControlCurtainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlCurtainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library check that the view was inflated from card_control_curtain.
    return (CardControlCurtainBinding)bind(component, view, R.layout.card_control_curtain);
  }
}
