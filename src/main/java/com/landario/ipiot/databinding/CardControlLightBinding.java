/*
 * Provides typed access to the card_control_light layout, which holds two cards: a switch card
 * with its own favorite checkbox, name and value text, and a dimmer card with the same plus a
 * level row. Two included sub-bindings, a power button and a next button, are registered as
 * children so they rebind with this binding. The static inflate and bind overloads resolve the
 * layout id and a binding component and pass the work to ViewDataBinding, which builds the
 * concrete subclass and supplies the twelve views and includes to the constructor.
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

public abstract class CardControlLightBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardMainDimmer;

  @NonNull
  public final CardView cardMainSwitch;

  @NonNull
  public final AppCompatCheckBox checkFavoriteDimmer;

  @NonNull
  public final AppCompatCheckBox checkFavoriteSwitch;

  @NonNull
  public final CardControlButtonNextBinding includeButtonNext;

  @NonNull
  public final CardControlPowerBinding includeButtonPower;

  @NonNull
  public final LinearLayout llLevel;

  @NonNull
  public final CmxTextView tvDeviceNameDimmer;

  @NonNull
  public final CmxTextView tvDeviceNameSwitch;

  @NonNull
  public final CmxTextView tvLevel;

  @NonNull
  public final CmxTextView tvValueDimmer;

  @NonNull
  public final CmxTextView tvValueSwitch;

  protected CardControlLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardMainDimmer, CardView cardMainSwitch, AppCompatCheckBox checkFavoriteDimmer,
      AppCompatCheckBox checkFavoriteSwitch, CardControlButtonNextBinding includeButtonNext,
      CardControlPowerBinding includeButtonPower, LinearLayout llLevel,
      CmxTextView tvDeviceNameDimmer, CmxTextView tvDeviceNameSwitch, CmxTextView tvLevel,
      CmxTextView tvValueDimmer, CmxTextView tvValueSwitch) {
    // The concrete subclass passes a local field count of 2, one slot for each included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMainDimmer = cardMainDimmer;
    this.cardMainSwitch = cardMainSwitch;
    this.checkFavoriteDimmer = checkFavoriteDimmer;
    this.checkFavoriteSwitch = checkFavoriteSwitch;
    this.includeButtonNext = includeButtonNext;
    // Registers the next-button include as a child so its updates run inside this binding's pass.
    setContainedBinding(this.includeButtonNext);
    this.includeButtonPower = includeButtonPower;
    // The power-button include is registered the same way; the plain views and checkboxes need no
    // registration.
    setContainedBinding(this.includeButtonPower);
    // llLevel holds the level row, and its text is exposed separately as tvLevel.
    this.llLevel = llLevel;
    this.tvDeviceNameDimmer = tvDeviceNameDimmer;
    this.tvDeviceNameSwitch = tvDeviceNameSwitch;
    this.tvLevel = tvLevel;
    this.tvValueDimmer = tvValueDimmer;
    this.tvValueSwitch = tvValueSwitch;
  }

  @NonNull
  public static CardControlLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.card_control_light; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<CardControlLightBinding>inflateInternal(inflater, R.layout.card_control_light, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree with no parent layout parameters.
    return ViewDataBinding.<CardControlLightBinding>inflateInternal(inflater, R.layout.card_control_light, null, false, component);
  }

  public static CardControlLightBinding bind(@NonNull View view) {
    // Uses the default component for a view that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlLightBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from card_control_light, or the cast fails.
    return (CardControlLightBinding)bind(component, view, R.layout.card_control_light);
  }
}
