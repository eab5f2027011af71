/*
 * Declares final typed fields for the six views of the activity_emergency layout: an OK button, an
 * icon, a LinearLayout and three text views. It also provides the static inflate and bind
 * factories. Overloads without a component use DataBindingUtil's default component and forward to
 * the deprecated Object-component overloads. Those call ViewDataBinding's helpers with the
 * activity_emergency id and cast the result. The protected constructor stores the views a subclass
 * supplies and does nothing else.
 */
package com.landario.ipiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxButton;
import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.ipiot.R;

public abstract class ActivityEmergencyBinding extends ViewDataBinding {
  @NonNull
  public final CmxButton btnOk;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final CmxTextView tvMessage;

  @NonNull
  public final CmxTextView tvTime;

  @NonNull
  public final CmxTextView tvTitle;

  /**
   * A subclass must pass views in this exact order. The three CmxTextView parameters mean a swap
   * compiles and casts without complaint.
   */
  protected ActivityEmergencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxButton btnOk, AppCompatImageView ivIcon, LinearLayout llMain, CmxTextView tvMessage,
      CmxTextView tvTime, CmxTextView tvTitle) {
    // _localFieldCount goes to the base class as is, and the final fields are assigned once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.ivIcon = ivIcon;
    this.llMain = llMain;
    this.tvMessage = tvMessage;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether root receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.landario.ipiot.R.layout.activity_emergency, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The activity_emergency id fixes both the XML inflated and the type the result is cast to.
    return ViewDataBinding.<ActivityEmergencyBinding>inflateInternal(inflater, R.layout.activity_emergency, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the Object-component overload instead of calling the helper directly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.landario.ipiot.R.layout.activity_emergency, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must add the root view to a hierarchy.
    return ViewDataBinding.<ActivityEmergencyBinding>inflateInternal(inflater, R.layout.activity_emergency, null, false, component);
  }

  public static ActivityEmergencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityEmergencyBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_emergency, because the result is cast to this
    // type.
    return (ActivityEmergencyBinding)bind(component, view, R.layout.activity_emergency);
  }
}
