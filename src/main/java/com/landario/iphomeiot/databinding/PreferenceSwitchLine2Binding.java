/*
 * Gives typed access to the views of the preference_switch_line2 row, which are a Switch, its
 * container and two text views. Overloads without a component forward DataBindingUtil's default
 * component. inflate hands the layout id to ViewDataBinding.inflateInternal, and bind hands it to
 * the base class's bind. The concrete subclass sets all four final fields in its constructor, in
 * the parameter order switch, container, main text, sub text.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

/**
 * Row with two lines of text and a switch.
 */
public abstract class PreferenceSwitchLine2Binding extends ViewDataBinding {
  /**
   * The switch's state and listener are left to the caller.
   */
  @NonNull
  public final Switch btnSwitch;

  @NonNull
  public final RelativeLayout rlSwitchMain;

  /**
   * First text line, whose text the caller supplies.
   */
  @NonNull
  public final CmxTextView tvSwitchMain;

  /**
   * Second text line, also filled by the caller.
   */
  @NonNull
  public final CmxTextView tvSwitchSub;

  protected PreferenceSwitchLine2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch btnSwitch, RelativeLayout rlSwitchMain, CmxTextView tvSwitchMain,
      CmxTextView tvSwitchSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
    this.rlSwitchMain = rlSwitchMain;
    this.tvSwitchMain = tvSwitchMain;
    this.tvSwitchSub = tvSwitchSub;
  }

  @NonNull
  public static PreferenceSwitchLine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSwitchLine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreferenceSwitchLine2Binding>inflateInternal(inflater, R.layout.preference_switch_line2, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceSwitchLine2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSwitchLine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreferenceSwitchLine2Binding>inflateInternal(inflater, R.layout.preference_switch_line2, null, false, component);
  }

  @NonNull
  public static PreferenceSwitchLine2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceSwitchLine2Binding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from preference_switch_line2.
    return (PreferenceSwitchLine2Binding)bind(component, view, R.layout.preference_switch_line2);
  }
}
