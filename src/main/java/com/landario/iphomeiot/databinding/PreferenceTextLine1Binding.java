/*
 * Gives typed access to the views of the preference_text_line1 row, which are a LinearLayout
 * container and one text view. The inflate overloads without a component pass DataBindingUtil's
 * default component to those with one, which call ViewDataBinding.inflateInternal with the layout
 * id. bind uses the base class's bind with the same id. The concrete subclass fills both final
 * fields in its constructor.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

/**
 * Row with one line of text.
 */
public abstract class PreferenceTextLine1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLine1Main;

  /**
   * The caller writes this text, since this binding never does.
   */
  @NonNull
  public final CmxTextView tvLine1;

  protected PreferenceTextLine1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLine1Main, CmxTextView tvLine1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLine1Main = llLine1Main;
    this.tvLine1 = tvLine1;
  }

  @NonNull
  public static PreferenceTextLine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets root supply layout parameters without adding the row to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceTextLine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreferenceTextLine1Binding>inflateInternal(inflater, R.layout.preference_text_line1, root, attachToRoot, component);
  }

  @NonNull
  public static PreferenceTextLine1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceTextLine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PreferenceTextLine1Binding>inflateInternal(inflater, R.layout.preference_text_line1, null, false, component);
  }

  @NonNull
  public static PreferenceTextLine1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreferenceTextLine1Binding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from preference_text_line1.
    return (PreferenceTextLine1Binding)bind(component, view, R.layout.preference_text_line1);
  }
}
