/*
 * Gives access to the views of the activity_add_scene_detail layout, including a recycler view and
 * the nested binding of an included toolbar layout. Static factories either inflate that layout or
 * attach to an inflated root. All of them resolve to inflateInternal or bind with
 * R.layout.activity_add_scene_detail. The forms without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.iphomeiot.R;

public abstract class ActivityAddSceneDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flButton;

  /**
   * A nested binding for the included toolbar layout rather than a view. Its own fields reach the
   * toolbar's views, and the subclass refreshes it together with this binding.
   */
  @NonNull
  public final CmxToolbarAddSceneBinding includeToolbar;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivBg1;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final CmxRecyclerView recyclerView;

  /**
   * Every field is set once from objects the subclass has already cast. The count of observed
   * local fields passes straight to ViewDataBinding.
   */
  protected ActivityAddSceneDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flButton, CmxToolbarAddSceneBinding includeToolbar, AppCompatImageView ivBg,
      AppCompatImageView ivBg1, AppCompatImageView ivIcon, LinearLayout llAdd,
      CmxRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flButton = flButton;
    this.includeToolbar = includeToolbar;
    this.ivBg = ivBg;
    this.ivBg1 = ivBg1;
    this.ivIcon = ivIcon;
    this.llAdd = llAdd;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityAddSceneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root. When it is false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSceneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddSceneDetailBinding>inflateInternal(inflater, R.layout.activity_add_scene_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddSceneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSceneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so layout parameters from the XML root are not applied until the
    // view joins a container.
    return ViewDataBinding.<ActivityAddSceneDetailBinding>inflateInternal(inflater, R.layout.activity_add_scene_detail, null, false, component);
  }

  public static ActivityAddSceneDetailBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_add_scene_detail layout. The two-argument
    // form casts the library's result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddSceneDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddSceneDetailBinding)bind(component, view, R.layout.activity_add_scene_detail);
  }
}
