/*
 * Gives typed access to the views of the card_control_power layout, whose only bound view is the
 * power checkbox. The static inflate overloads build a new view tree from that layout, and the
 * bind overloads attach to a tree that already exists. The overloads without a component pass
 * DataBindingUtil's default component, so every route ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public abstract class CardControlPowerBinding extends ViewDataBinding {
  /**
   * The checkbox at the root of the layout; the constructor sets it once and it is never
   * reassigned.
   */
  @NonNull
  public final AppCompatCheckBox checkPower;

  /**
   * Only subclasses call this, passing the checkbox they took from the view array mapped from the
   * root.
   */
  protected CardControlPowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkPower) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkPower = checkPower;
  }

  @NonNull
  public static CardControlPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardControlPowerBinding>inflateInternal(inflater, R.layout.card_control_power, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent there is nothing to attach to, so attachToRoot is fixed to false and the
    // caller adds the returned root itself.
    return ViewDataBinding.<CardControlPowerBinding>inflateInternal(inflater, R.layout.card_control_power, null, false, component);
  }

  public static CardControlPowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlPowerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from card_control_power, the layout id
    // passed here.
    return (CardControlPowerBinding)bind(component, view, R.layout.card_control_power);
  }
}
