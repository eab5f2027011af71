/*
 * Typed holder for the fragment_hidden layout, exposing its single CmxRecyclerView as a final
 * field that a subclass constructor assigns. Instances come from the static inflate overloads,
 * which reach ViewDataBinding.inflateInternal with this layout id. They can also come from bind,
 * which wraps an already inflated view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.iphomeiot.R;

public abstract class FragmentHiddenBinding extends ViewDataBinding {
  @NonNull
  public final CmxRecyclerView hiddenRecycler;

  /**
   * Only subclasses call this; the recycler is stored after the base constructor has recorded the
   * root.
   */
  protected FragmentHiddenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxRecyclerView hiddenRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hiddenRecycler = hiddenRecycler;
  }

  @NonNull
  public static FragmentHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is false, root only lends layout parameters and the returned tree stays
    // detached.
    return ViewDataBinding.<FragmentHiddenBinding>inflateInternal(inflater, R.layout.fragment_hidden, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHiddenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHiddenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent, so the root gets no parent-derived layout parameters.
    return ViewDataBinding.<FragmentHiddenBinding>inflateInternal(inflater, R.layout.fragment_hidden, null, false, bindingComponent);
  }

  public static FragmentHiddenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHiddenBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id tells the base bind which layout to map, and the result is cast to this type.
    return (FragmentHiddenBinding)bind(bindingComponent, view, R.layout.fragment_hidden);
  }
}
