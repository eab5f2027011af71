/*
 * Typed holder for the fragment_scene_detail layout. It exposes two CmxButtons, a delete and an
 * icon image, two plain divider Views, a CmxRecyclerView and a scene name text view. A subclass
 * constructor assigns them once in a fixed parameter order. Callers get an instance from the
 * inflate overloads, which reach ViewDataBinding.inflateInternal with this layout id, or from bind
 * on an already inflated view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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

import com.landario.custom.appcompat.widget.CmxButton;
import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.iphomeiot.R;

public abstract class FragmentSceneDetailBinding extends ViewDataBinding {
  @NonNull
  public final CmxButton btnEdit;

  @NonNull
  public final CmxButton btnRun;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Typed only as View, so no widget-specific API is available on line1 or line2.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final CmxRecyclerView recyclerView;

  @NonNull
  public final CmxTextView tvSceneName;

  /**
   * The order is btnEdit, btnRun, ivDelete, ivIcon, line1, line2, recyclerView, tvSceneName. The
   * two buttons, the two images and the two lines share types, so swapping a pair would still
   * compile.
   */
  protected FragmentSceneDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxButton btnEdit, CmxButton btnRun, AppCompatImageView ivDelete,
      AppCompatImageView ivIcon, View line1, View line2, CmxRecyclerView recyclerView,
      CmxTextView tvSceneName) {
    // The base constructor stores the component, root and observable count before the views are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnRun = btnRun;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.line1 = line1;
    this.line2 = line2;
    this.recyclerView = recyclerView;
    this.tvSceneName = tvSceneName;
  }

  @NonNull
  public static FragmentSceneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, so every attach-style inflation ends in
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSceneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is false, root only supplies layout parameters and the returned tree stays
    // detached.
    return ViewDataBinding.<FragmentSceneDetailBinding>inflateInternal(inflater, R.layout.fragment_scene_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSceneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSceneDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent, so the root gets no parent-derived layout parameters.
    return ViewDataBinding.<FragmentSceneDetailBinding>inflateInternal(inflater, R.layout.fragment_scene_detail, null, false, bindingComponent);
  }

  public static FragmentSceneDetailBinding bind(@NonNull View view) {
    // Uses the default component, like the other non-deprecated entry points.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSceneDetailBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the view mapping for fragment_scene_detail, and the result is cast to
    // this type.
    return (FragmentSceneDetailBinding)bind(bindingComponent, view, R.layout.fragment_scene_detail);
  }
}
