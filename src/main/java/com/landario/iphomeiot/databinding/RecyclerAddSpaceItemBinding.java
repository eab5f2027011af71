/*
 * Exposes the five views of the recycler_add_space_item layout as public final fields and offers
 * static inflate and bind factories for it. Every factory ends in the base class's inflateInternal
 * or bind with this layout's id. That call builds the concrete subclass, which finds the views and
 * hands them to the protected constructor. Overloads without a component fall back to
 * DataBindingUtil's default one.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

/**
 * Space tile of the add-space grid.
 */
public abstract class RecyclerAddSpaceItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final CmxTextView tvName;

  /**
   * Sets each view field once. A subclass must pass the views in this alphabetical parameter
   * order, which is not the order they are found in the layout.
   */
  protected RecyclerAddSpaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAdd, AppCompatImageView ivBg, AppCompatImageView ivDelete,
      LinearLayout llItem, CmxTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAdd = ivAdd;
    this.ivBg = ivBg;
    this.ivDelete = ivDelete;
    this.llItem = llItem;
    this.tvName = tvName;
  }

  /**
   * Pass the parent with attachToRoot false to give the root its layout params from that parent
   * without adding it.
   */
  @NonNull
  public static RecyclerAddSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerAddSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerAddSpaceItemBinding>inflateInternal(inflater, R.layout.recycler_add_space_item, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and no attach, so layout params that depend on a parent are not applied to
   * the root.
   */
  @NonNull
  public static RecyclerAddSpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerAddSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerAddSpaceItemBinding>inflateInternal(inflater, R.layout.recycler_add_space_item, null, false, component);
  }

  @NonNull
  public static RecyclerAddSpaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets the base pick the binding class for the view, and the result is cast to
   * this type.
   */
  @Deprecated
  @NonNull
  public static RecyclerAddSpaceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerAddSpaceItemBinding)bind(component, view, R.layout.recycler_add_space_item);
  }
}
