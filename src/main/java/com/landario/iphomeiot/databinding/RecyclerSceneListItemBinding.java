/*
 * Abstract binding for the scene list row, holding final references to its frame, two image views
 * and name text view. All inflate overloads end in ViewDataBinding.inflateInternal with the
 * recycler_scene_list_item layout, and bind wraps a view that is already inflated. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). The Impl subclass supplies
 * the views through the protected constructor, so the fields are set once and never change.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

/**
 * Row of the scene list.
 */
public abstract class RecyclerSceneListItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIconBg;

  @NonNull
  public final CmxTextView tvName;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the Impl passes 0.
   */
  protected RecyclerSceneListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMain, AppCompatImageView ivIcon, AppCompatImageView ivIconBg,
      CmxTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMain = flMain;
    this.ivIcon = ivIcon;
    this.ivIconBg = ivIconBg;
    this.tvName = tvName;
  }

  @NonNull
  public static RecyclerSceneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerSceneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it;
    // either way the binding for the new row is returned.
    return ViewDataBinding.<RecyclerSceneListItemBinding>inflateInternal(inflater, R.layout.recycler_scene_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerSceneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerSceneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the layout attributes on the row's root have no parent to resolve
    // against.
    return ViewDataBinding.<RecyclerSceneListItemBinding>inflateInternal(inflater, R.layout.recycler_scene_list_item, null, false, component);
  }

  @NonNull
  public static RecyclerSceneListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerSceneListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a recycler_scene_list_item row.
    return (RecyclerSceneListItemBinding)bind(component, view, R.layout.recycler_scene_list_item);
  }
}
