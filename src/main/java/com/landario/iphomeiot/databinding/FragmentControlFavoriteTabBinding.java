/*
 * Gives typed access to the two id-bearing views of fragment_control_favorite_tab, the
 * LinearLayout recyclerEmpty and the CmxRecyclerView recyclerView. Instances come from inflating
 * the layout, with or without a parent, or from binding a root that was already inflated. Each
 * public overload adds DataBindingUtil's default component and hands off to a deprecated overload
 * that names the layout to ViewDataBinding. The fields are set only in the protected constructor,
 * so the subclass that maps the layout decides which view lands in each.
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

import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.iphomeiot.R;

/**
 * Typed holder for the views in R.layout.fragment_control_favorite_tab. Each field points at the view
 * with the matching id, so renaming an id in the layout renames the field here.
 */
public abstract class FragmentControlFavoriteTabBinding extends ViewDataBinding {
  /**
   * Final and set once, so the same view objects serve for the life of the binding.
   */
  @NonNull
  public final LinearLayout recyclerEmpty;

  @NonNull
  public final CmxRecyclerView recyclerView;

  /**
   * The view arguments must arrive in field order, because the subclass passes them by array
   * position rather than by id.
   */
  protected FragmentControlFavoriteTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout recyclerEmpty, CmxRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerEmpty = recyclerEmpty;
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the view itself.
   */
  @NonNull
  public static FragmentControlFavoriteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentControlFavoriteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // ViewDataBinding builds the subclass for this layout id and the result is returned as this
    // type, so the id must stay fragment_control_favorite_tab.
    return ViewDataBinding.<FragmentControlFavoriteTabBinding>inflateInternal(inflater, R.layout.fragment_control_favorite_tab, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container until it is
   * added somewhere.
   */
  @NonNull
  public static FragmentControlFavoriteTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentControlFavoriteTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentControlFavoriteTabBinding>inflateInternal(inflater, R.layout.fragment_control_favorite_tab, null, false, bindingComponent);
  }

  /**
   * The view must be the root of fragment_control_favorite_tab.
   */
  public static FragmentControlFavoriteTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentControlFavoriteTabBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentControlFavoriteTabBinding)bind(bindingComponent, view, R.layout.fragment_control_favorite_tab);
  }
}
