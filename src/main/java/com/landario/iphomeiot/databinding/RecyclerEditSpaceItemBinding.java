/*
 * Gives the four image views of the recycler_edit_space_item layout as final fields and the static
 * inflate and bind entry points for it. All entry points route through the base class with this
 * layout's id and return the concrete subclass. The root FrameLayout is not exposed as a field, so
 * callers reach it as the binding's root.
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

import com.landario.iphomeiot.R;

/**
 * Background thumbnail of the edit-space screen.
 */
public abstract class RecyclerEditSpaceItemBinding extends ViewDataBinding {
  /**
   * All view fields are image views, set once in the constructor.
   */
  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  @NonNull
  public final AppCompatImageView ivThumbnailBg;

  @NonNull
  public final AppCompatImageView ivTrash;

  /**
   * Alphabetical order: ivSelect first, then ivThumbnail, ivThumbnailBg and ivTrash. This order is
   * not the order of the layout's id table.
   */
  protected RecyclerEditSpaceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivSelect, AppCompatImageView ivThumbnail, AppCompatImageView ivThumbnailBg,
      AppCompatImageView ivTrash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSelect = ivSelect;
    this.ivThumbnail = ivThumbnail;
    this.ivThumbnailBg = ivThumbnailBg;
    this.ivTrash = ivTrash;
  }

  /**
   * attachToRoot false keeps the root detached while still taking layout params from the parent.
   */
  @NonNull
  public static RecyclerEditSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes a specific component instead of the default one and inflates recycler_edit_space_item.
   */
  @Deprecated
  @NonNull
  public static RecyclerEditSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerEditSpaceItemBinding>inflateInternal(inflater, R.layout.recycler_edit_space_item, root, attachToRoot, component);
  }

  /**
   * No parent is involved, so the caller must attach the view itself.
   */
  @NonNull
  public static RecyclerEditSpaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Null parent and false attach are fixed here.
   */
  @Deprecated
  @NonNull
  public static RecyclerEditSpaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerEditSpaceItemBinding>inflateInternal(inflater, R.layout.recycler_edit_space_item, null, false, component);
  }

  /**
   * Creates a binding over a view that already exists.
   */
  @NonNull
  public static RecyclerEditSpaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever the base returns for this layout id.
   */
  @Deprecated
  @NonNull
  public static RecyclerEditSpaceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerEditSpaceItemBinding)bind(component, view, R.layout.recycler_edit_space_item);
  }
}
