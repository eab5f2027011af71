/*
 * Gives access to the views of the activity_add_space layout, namely an image, a frame container
 * and a recycler view. Static factories either inflate that layout or bind a root that is already
 * inflated. Every factory resolves to inflateInternal or bind with R.layout.activity_add_space,
 * and the forms without a component argument supply DataBindingUtil.getDefaultComponent().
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

import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.iphomeiot.R;

public abstract class ActivityAddSpaceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMain;

  /**
   * Declared as a FrameLayout, so code using it gets frame layout behavior.
   */
  @NonNull
  public final FrameLayout llMain;

  @NonNull
  public final CmxRecyclerView recyclerSpace;

  /**
   * Views arrive already cast from the subclass and are stored once. The root and the count of
   * observed local fields go to ViewDataBinding unchanged.
   */
  protected ActivityAddSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMain, FrameLayout llMain, CmxRecyclerView recyclerSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMain = ivMain;
    this.llMain = llMain;
    this.recyclerSpace = recyclerSpace;
  }

  @NonNull
  public static ActivityAddSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only contributes layout parameters; with true, the inflated
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddSpaceBinding>inflateInternal(inflater, R.layout.activity_add_space, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the XML root's layout parameters are ignored until the view is
    // added to a container.
    return ViewDataBinding.<ActivityAddSpaceBinding>inflateInternal(inflater, R.layout.activity_add_space, null, false, component);
  }

  public static ActivityAddSpaceBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_add_space layout; the two-argument form
    // casts the library's result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddSpaceBinding)bind(component, view, R.layout.activity_add_space);
  }
}
