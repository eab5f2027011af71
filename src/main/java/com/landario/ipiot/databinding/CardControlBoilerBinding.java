/*
 * Holds typed references to the views of the boiler control card layout and gives static ways to
 * create them. The inflate overloads build R.layout.card_control_boiler through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from that
 * layout. A concrete subclass locates the views and passes them to the protected constructor,
 * which stores them here. The card has two parallel variants, Ds485 and Zigbee, each with its own
 * card, favorite check box, name text and value text. It also carries two nested bindings, power
 * and next button, whose passes run inside this binding's pass.
 */
package com.landario.ipiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.ipiot.R;

/**
 * Every field is final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life.
 */
public abstract class CardControlBoilerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardMainDs485;

  @NonNull
  public final CardView cardMainZigbee;

  @NonNull
  public final AppCompatCheckBox checkFavoriteDs485;

  @NonNull
  public final AppCompatCheckBox checkFavoriteZigbee;

  /**
   * This field is a nested binding, not a view; the image view it wraps is reached through its own
   * btnNext field.
   */
  @NonNull
  public final CardControlButtonNextBinding includeButtonNext;

  @NonNull
  public final CardControlPowerBinding includePower;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final CmxTextView tvDeviceNameDs485;

  @NonNull
  public final CmxTextView tvDeviceNameZigbee;

  @NonNull
  public final CmxTextView tvMode;

  @NonNull
  public final CmxTextView tvTemp;

  @NonNull
  public final CmxTextView tvValueDs485;

  @NonNull
  public final CmxTextView tvValueZigbee;

  /**
   * The subclass casts each argument from the slot array that mapBindings fills, and
   * _localFieldCount reserves that many observable slots in the base class.
   */
  protected CardControlBoilerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardMainDs485, CardView cardMainZigbee, AppCompatCheckBox checkFavoriteDs485,
      AppCompatCheckBox checkFavoriteZigbee, CardControlButtonNextBinding includeButtonNext,
      CardControlPowerBinding includePower, LinearLayout llMode, LinearLayout llTemp,
      CmxTextView tvDeviceNameDs485, CmxTextView tvDeviceNameZigbee, CmxTextView tvMode,
      CmxTextView tvTemp, CmxTextView tvValueDs485, CmxTextView tvValueZigbee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMainDs485 = cardMainDs485;
    this.cardMainZigbee = cardMainZigbee;
    this.checkFavoriteDs485 = checkFavoriteDs485;
    this.checkFavoriteZigbee = checkFavoriteZigbee;
    this.includeButtonNext = includeButtonNext;
    // Makes this binding the container of the nested one, so a rebind request from the nested
    // binding is routed through this binding rather than scheduled alone.
    setContainedBinding(this.includeButtonNext);
    this.includePower = includePower;
    setContainedBinding(this.includePower);
    this.llMode = llMode;
    this.llTemp = llTemp;
    this.tvDeviceNameDs485 = tvDeviceNameDs485;
    this.tvDeviceNameZigbee = tvDeviceNameZigbee;
    this.tvMode = tvMode;
    this.tvTemp = tvTemp;
    this.tvValueDs485 = tvValueDs485;
    this.tvValueZigbee = tvValueZigbee;
  }

  @NonNull
  public static CardControlBoilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingComponent was set as the default through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlBoilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the card is not added to root, but root still supplies its layout
    // parameters.
    return ViewDataBinding.<CardControlBoilerBinding>inflateInternal(inflater, R.layout.card_control_boiler, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlBoilerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlBoilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root view is detached and has no parent layout
    // parameters, so the caller must add it to a container.
    return ViewDataBinding.<CardControlBoilerBinding>inflateInternal(inflater, R.layout.card_control_boiler, null, false, component);
  }

  public static CardControlBoilerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlBoilerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library check that the view really was inflated from
    // card_control_boiler before it returns a binding.
    return (CardControlBoilerBinding)bind(component, view, R.layout.card_control_boiler);
  }
}
