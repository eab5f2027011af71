/*
 * Defines the abstract binding for the emergency layout. It holds the OK button, the icon, the
 * main container and the title, message and time texts as final public fields. The static inflate
 * methods create a new view tree from R.layout.activity_emergency, and bind attaches to a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads.
 */
package com.landario.iphomeiot.databinding;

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
import com.landario.iphomeiot.R;

public abstract class ActivityEmergencyBinding extends ViewDataBinding {
  @NonNull
  public final CmxButton btnOk;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * llMain is the layout's root view. ActivityEmergencyBindingImpl passes it from slot 0.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final CmxTextView tvMessage;

  @NonNull
  public final CmxTextView tvTime;

  @NonNull
  public final CmxTextView tvTitle;

  /**
   * Every view field is assigned here and never changes afterwards. Subclasses must pass the views
   * in this parameter order, which is alphabetical rather than the layout's order.
   */
  protected ActivityEmergencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxButton btnOk, AppCompatImageView ivIcon, LinearLayout llMain, CmxTextView tvMessage,
      CmxTextView tvTime, CmxTextView tvTitle) {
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
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component, so callers that never set a component still get a
    // binding.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent.
    return ViewDataBinding.<ActivityEmergencyBinding>inflateInternal(inflater, R.layout.activity_emergency, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned binding's root is detached and has no container layout
    // parameters.
    return ViewDataBinding.<ActivityEmergencyBinding>inflateInternal(inflater, R.layout.activity_emergency, null, false, component);
  }

  public static ActivityEmergencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmergencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_emergency layout. The looked-up binding is cast
    // to this type.
    return (ActivityEmergencyBinding)bind(component, view, R.layout.activity_emergency);
  }
}
