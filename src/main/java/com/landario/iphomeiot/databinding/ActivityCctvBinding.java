/*
 * Declares the CCTV screen's binding, with nine public final fields from the activity_cctv layout:
 * eight views plus the included toolbar's own binding. The constructor sets each field once. The
 * static inflate methods create the layout and return the binding, while bind attaches to an
 * existing view. Overloads without a component pass DataBindingUtil's default component.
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

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.iphomeiot.R;

@SuppressWarnings("unchecked")
public abstract class ActivityCctvBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cctvFailView;

  @NonNull
  public final FrameLayout cctvInitView;

  @NonNull
  public final FrameLayout cctvRemoteView;

  /**
   * Holds the included toolbar layout's binding rather than a view, so the toolbar's views are
   * reached through this field.
   */
  @NonNull
  public final CmxToolbarBinding includeToolbar;

  @NonNull
  public final AppCompatImageView ivCctvFail;

  @NonNull
  public final AppCompatImageView ivDoorFail;

  @NonNull
  public final LinearLayout recyclerEmpty;

  @NonNull
  public final CmxRecyclerView recyclerView;

  @NonNull
  public final CmxTextView tvSelectDesc;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The remaining
   * arguments must keep this order, which the implementation's casts follow.
   */
  protected ActivityCctvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cctvFailView, FrameLayout cctvInitView, FrameLayout cctvRemoteView,
      CmxToolbarBinding includeToolbar, AppCompatImageView ivCctvFail,
      AppCompatImageView ivDoorFail, LinearLayout recyclerEmpty, CmxRecyclerView recyclerView,
      CmxTextView tvSelectDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cctvFailView = cctvFailView;
    this.cctvInitView = cctvInitView;
    this.cctvRemoteView = cctvRemoteView;
    this.includeToolbar = includeToolbar;
    this.ivCctvFail = ivCctvFail;
    this.ivDoorFail = ivDoorFail;
    this.recyclerEmpty = recyclerEmpty;
    this.recyclerView = recyclerView;
    this.tvSelectDesc = tvSelectDesc;
  }

  /**
   * Uses root for layout parameters and attaches only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static ActivityCctvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component supplies any custom binding adapters and may be null.
   */
  @Deprecated
  @NonNull
  public static ActivityCctvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCctvBinding>inflateInternal(inflater, R.layout.activity_cctv, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must place the returned root view.
   */
  @NonNull
  public static ActivityCctvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCctvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCctvBinding>inflateInternal(inflater, R.layout.activity_cctv, null, false, component);
  }

  @NonNull
  public static ActivityCctvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of an activity_cctv layout.
   */
  @Deprecated
  @NonNull
  public static ActivityCctvBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCctvBinding)bind(component, view, R.layout.activity_cctv);
  }
}
