/*
 * Typed references to the views of the activity_image_transfer layout, with factories for it. The
 * fields cover three buttons, a bottom FrameLayout, the included toolbar as its own
 * CmxToolbarBinding, a CropImageView from the image-cropper library, two image views and two
 * LinearLayouts. The inflate overloads inflate R.layout.activity_image_transfer through
 * inflateInternal, while bind wraps an existing view. A subclass sets every field once, in the
 * constructor.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class ActivityImageTransferBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnQrRetry;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final FrameLayout flBottom;

  /**
   * A nested binding, not a View; its views are reached through its own fields or getRoot().
   */
  @NonNull
  public final CmxToolbarBinding includeToolbar;

  /**
   * Typed as the cropper library's CropImageView, so its cropping methods can be called on this
   * field directly.
   */
  @NonNull
  public final CropImageView ivAreaSelect;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final LinearLayout llSelectLayout;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Views arrive in alphabetical order of field name after _localFieldCount, which sizes the
   * superclass observer table.
   */
  protected ActivityImageTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnQrRetry, Button btnSend, FrameLayout flBottom,
      CmxToolbarBinding includeToolbar, CropImageView ivAreaSelect, AppCompatImageView ivCamera,
      AppCompatImageView ivImage, LinearLayout llSelectLayout, LinearLayout llTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnQrRetry = btnQrRetry;
    this.btnSend = btnSend;
    this.flBottom = flBottom;
    this.includeToolbar = includeToolbar;
    this.ivAreaSelect = ivAreaSelect;
    this.ivCamera = ivCamera;
    this.ivImage = ivImage;
    this.llSelectLayout = llSelectLayout;
    this.llTop = llTop;
  }

  /**
   * attachToRoot decides whether the new tree is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityImageTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; takes an explicit binding component that can supply custom adapters.
   */
  @NonNull
  @Deprecated
  public static ActivityImageTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImageTransferBinding>inflateInternal(inflater, R.layout.activity_image_transfer, root, attachToRoot, component);
  }

  /**
   * Root-less inflate with the default component.
   */
  @NonNull
  public static ActivityImageTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityImageTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImageTransferBinding>inflateInternal(inflater, R.layout.activity_image_transfer, null, false, component);
  }

  public static ActivityImageTransferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImageTransferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from R.layout.activity_image_transfer.
    return (ActivityImageTransferBinding)bind(component, view, R.layout.activity_image_transfer);
  }
}
