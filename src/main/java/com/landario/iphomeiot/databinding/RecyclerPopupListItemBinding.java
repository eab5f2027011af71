/*
 * Exposes the root LinearLayout and the name text view of the recycler_popup_list_item layout,
 * with static factories to inflate or bind it. Every factory passes this layout's id to the base
 * class, which creates the concrete subclass and hands the views to the protected constructor.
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
 * Row of a popup list.
 */
public abstract class RecyclerPopupListItemBinding extends ViewDataBinding {
  /**
   * The row's root, also returned as the binding's root.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final CmxTextView tvName;

  /**
   * Takes the root first and then the name view, which matches both alphabetical order and slot
   * order here.
   */
  protected RecyclerPopupListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMain, CmxTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMain = llMain;
    this.tvName = tvName;
  }

  /**
   * Give a parent for layout params, and set attachToRoot false when the row is added elsewhere.
   */
  @NonNull
  public static RecyclerPopupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerPopupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerPopupListItemBinding>inflateInternal(inflater, R.layout.recycler_popup_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all.
   */
  @NonNull
  public static RecyclerPopupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Sends a null parent and a false attach to inflateInternal together with the given component.
   */
  @Deprecated
  @NonNull
  public static RecyclerPopupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerPopupListItemBinding>inflateInternal(inflater, R.layout.recycler_popup_list_item, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout.
   */
  @NonNull
  public static RecyclerPopupListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding by layout id and casts it.
   */
  @Deprecated
  @NonNull
  public static RecyclerPopupListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerPopupListItemBinding)bind(component, view, R.layout.recycler_popup_list_item);
  }
}
