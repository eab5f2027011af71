/*
 * Holds the icon and three text views of the recycler_device_sensor_item layout, together with
 * static factories to inflate or bind it. Each factory calls the base class with this layout's id
 * and returns the concrete subclass. The root view has no public field here; callers reach it
 * through the binding's root.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

/**
 * Cell of a sensor or meter reading grid.
 */
public abstract class RecyclerDeviceSensorItemBinding extends ViewDataBinding {
  /**
   * One of the four view fields, all final and set only by the constructor.
   */
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final CmxTextView tvTitle;

  @NonNull
  public final CmxTextView tvUnit;

  @NonNull
  public final CmxTextView tvValue;

  /**
   * Takes views in alphabetical order, so tvUnit comes before tvValue even though the layout lists
   * the value first.
   */
  protected RecyclerDeviceSensorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, CmxTextView tvTitle, CmxTextView tvUnit, CmxTextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvValue = tvValue;
  }

  /**
   * Usual form when a parent is known. Pass attachToRoot false when something else adds the view
   * later.
   */
  @NonNull
  public static RecyclerDeviceSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant, resolved by inflateInternal with recycler_device_sensor_item.
   */
  @Deprecated
  @NonNull
  public static RecyclerDeviceSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerDeviceSensorItemBinding>inflateInternal(inflater, R.layout.recycler_device_sensor_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so parent-dependent layout params are dropped.
   */
  @NonNull
  public static RecyclerDeviceSensorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerDeviceSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerDeviceSensorItemBinding>inflateInternal(inflater, R.layout.recycler_device_sensor_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  @NonNull
  public static RecyclerDeviceSensorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The returned binding is cast to this type after the base picks it by layout id.
   */
  @Deprecated
  @NonNull
  public static RecyclerDeviceSensorItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerDeviceSensorItemBinding)bind(component, view, R.layout.recycler_device_sensor_item);
  }
}
