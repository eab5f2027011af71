/*
 * Exposes the icon, root and two text views of the recycler_coach_item layout and supplies the
 * static ways to get a binding for it. The inflate overloads load the layout by id through
 * inflateInternal, and the bind overloads wrap a view already inflated from it. Both return the
 * concrete subclass, which fills the fields through the protected constructor.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

/**
 * Row of the coach category list.
 */
public abstract class RecyclerCoachItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Root of the row, so it is the same view the binding returns as its root.
   */
  @NonNull
  public final RelativeLayout rlCoachItem;

  @NonNull
  public final CmxTextView tvSubTitle;

  @NonNull
  public final CmxTextView tvTitle;

  /**
   * Parameters are alphabetical, so ivIcon comes first although in the layout's view table it sits
   * after the root.
   */
  protected RecyclerCoachItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, RelativeLayout rlCoachItem, CmxTextView tvSubTitle,
      CmxTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.rlCoachItem = rlCoachItem;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The parent supplies layout params, and attachToRoot decides whether the root is also added to
   * it.
   */
  @NonNull
  public static RecyclerCoachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerCoachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerCoachItemBinding>inflateInternal(inflater, R.layout.recycler_coach_item, root, attachToRoot, component);
  }

  /**
   * Uses no parent, which suits a view that the caller attaches itself.
   */
  @NonNull
  public static RecyclerCoachItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerCoachItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerCoachItemBinding>inflateInternal(inflater, R.layout.recycler_coach_item, null, false, component);
  }

  /**
   * Builds a binding over an existing view of this layout instead of inflating a new one.
   */
  @NonNull
  public static RecyclerCoachItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the base chooses the right binding class, then casts the result.
   */
  @Deprecated
  @NonNull
  public static RecyclerCoachItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerCoachItemBinding)bind(component, view, R.layout.recycler_coach_item);
  }
}
