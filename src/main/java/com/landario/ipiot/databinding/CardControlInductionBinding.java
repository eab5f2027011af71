/*
 * Provides typed access to the card_control_induction layout, whose root view is a single checkbox
 * exposed as checkGas. The inflate and bind overloads resolve the layout id and a binding
 * component and pass the work to ViewDataBinding, which creates the concrete subclass with the
 * checkbox.
 */
package com.landario.ipiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.ipiot.R;

public abstract class CardControlInductionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkGas;

  protected CardControlInductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkGas) {
    super(_bindingComponent, _root, _localFieldCount);
    // This layout has no includes, so no child binding is registered here, unlike the card
    // bindings that include it.
    this.checkGas = checkGas;
  }

  @NonNull
  public static CardControlInductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlInductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.card_control_induction; with attachToRoot true the checkbox is added to
    // root, otherwise root only supplies layout parameters.
    return ViewDataBinding.<CardControlInductionBinding>inflateInternal(inflater, R.layout.card_control_induction, root, attachToRoot, component);
  }

  @NonNull
  public static CardControlInductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardControlInductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and no parent layout parameters.
    return ViewDataBinding.<CardControlInductionBinding>inflateInternal(inflater, R.layout.card_control_induction, null, false, component);
  }

  public static CardControlInductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardControlInductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from card_control_induction.
    return (CardControlInductionBinding)bind(component, view, R.layout.card_control_induction);
  }
}
