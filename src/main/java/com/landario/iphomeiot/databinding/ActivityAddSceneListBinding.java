/*
 * Gives access to the activity_add_scene_list layout's recycler view and the nested binding of its
 * included toolbar. Static factories either inflate that layout or bind an existing root. Each one
 * resolves to inflateInternal or bind with R.layout.activity_add_scene_list. The short forms
 * supply DataBindingUtil.getDefaultComponent().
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

public abstract class ActivityAddSceneListBinding extends ViewDataBinding {
  /**
   * A nested binding for the included toolbar layout, not a view; the subclass refreshes it
   * together with this binding.
   */
  @NonNull
  public final CmxToolbarNoBgRightButtonBinding includeToolbar;

  @NonNull
  public final CmxRecyclerView recyclerView;

  /**
   * Both fields come already cast from the subclass and are assigned once.
   */
  protected ActivityAddSceneListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxToolbarNoBgRightButtonBinding includeToolbar, CmxRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityAddSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters; when it is true, the tree
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddSceneListBinding>inflateInternal(inflater, R.layout.activity_add_scene_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddSceneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters on the XML root stay unapplied until the view is
    // placed in a container.
    return ViewDataBinding.<ActivityAddSceneListBinding>inflateInternal(inflater, R.layout.activity_add_scene_list, null, false, component);
  }

  public static ActivityAddSceneListBinding bind(@NonNull View view) {
    // Expects the root of an inflated activity_add_scene_list layout; the two-argument form casts
    // the result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddSceneListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddSceneListBinding)bind(component, view, R.layout.activity_add_scene_list);
  }
}
