/*
 * Holds typed references to the views of the activity_uc_call layout, so code can reach those
 * views without searching by id. The static inflate and bind methods hand the layout id and a
 * component to the data binding library, which returns a concrete subclass. Examples are the two
 * Impl classes that follow, which resolve each view and pass it to the protected constructor. The
 * two-argument forms fall back to DataBindingUtil's default component.
 */
package com.landario.sample.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.sample.R;
import com.landario.uc.ui.CallingAnimateView;

/**
 * Abstract, so instances only come from the inflate and bind factories or a subclass constructor.
 */
public abstract class ActivityUcCallBinding extends ViewDataBinding {
  /**
   * Each view field is final and is set exactly once in the constructor, from the view a subclass
   * resolved for it.
   */
  @NonNull
  public final AppCompatImageView btnCallAccept;

  @NonNull
  public final AppCompatImageView btnCallCancel;

  @NonNull
  public final AppCompatImageView btnCallEnd;

  @NonNull
  public final AppCompatImageView btnDoorOpen;

  @NonNull
  public final AppCompatImageView btnDoorOpen1;

  @NonNull
  public final AppCompatImageView btnDoorOpen2;

  @NonNull
  public final CallingAnimateView flCallingAnimateView;

  @NonNull
  public final FrameLayout flLogoView;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final FrameLayout flRemoteView;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final AppCompatTextView tvCallState;

  @NonNull
  public final AppCompatTextView tvCallerName;

  /**
   * The subclasses in this document pass 0 for _localFieldCount because the layout has no
   * observable fields to track; views arrive in the declared field order.
   */
  protected ActivityUcCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnCallAccept, AppCompatImageView btnCallCancel,
      AppCompatImageView btnCallEnd, AppCompatImageView btnDoorOpen,
      AppCompatImageView btnDoorOpen1, AppCompatImageView btnDoorOpen2,
      CallingAnimateView flCallingAnimateView, FrameLayout flLogoView, FrameLayout flProgress,
      FrameLayout flRemoteView, LinearLayout llBtn, AppCompatTextView tvCallState,
      AppCompatTextView tvCallerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallAccept = btnCallAccept;
    this.btnCallCancel = btnCallCancel;
    this.btnCallEnd = btnCallEnd;
    this.btnDoorOpen = btnDoorOpen;
    this.btnDoorOpen1 = btnDoorOpen1;
    this.btnDoorOpen2 = btnDoorOpen2;
    this.flCallingAnimateView = flCallingAnimateView;
    this.flLogoView = flLogoView;
    this.flProgress = flProgress;
    this.flRemoteView = flRemoteView;
    this.llBtn = llBtn;
    this.tvCallState = tvCallState;
    this.tvCallerName = tvCallerName;
  }

  /**
   * Same as the four-argument form, but using DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityUcCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUcCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_uc_call; root and attachToRoot behave as they do for LayoutInflater, so
    // with attachToRoot false the root only supplies layout parameters.
    return ViewDataBinding.<ActivityUcCallBinding>inflateInternal(inflater, R.layout.activity_uc_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUcCallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned binding's root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUcCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached anywhere.
    return ViewDataBinding.<ActivityUcCallBinding>inflateInternal(inflater, R.layout.activity_uc_call, null, false, component);
  }

  /**
   * For a view already inflated from activity_uc_call; uses the default component.
   */
  public static ActivityUcCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUcCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind works against R.layout.activity_uc_call, and its result is cast to this
    // type.
    return (ActivityUcCallBinding)bind(component, view, R.layout.activity_uc_call);
  }
}
