/*
 * Defines the abstract binding for the fan layout. It exposes fifteen views from
 * R.layout.activity_fan as final public fields: three buttons, a power checkbox, three divider
 * views, three linear and three relative containers, and two text views. The included toolbar does
 * not appear here; ActivityFanBindingImpl keeps it privately. The static inflate methods build a
 * new tree from the layout, and bind wraps an existing root. The overloads without a component
 * supply DataBindingUtil's default component to the deprecated overloads.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxButton;
import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

public abstract class ActivityFanBinding extends ViewDataBinding {
  @NonNull
  public final CmxButton btnFanSpeed;

  @NonNull
  public final CmxButton btnReservation;

  @NonNull
  public final CmxButton btnRunMode;

  @NonNull
  public final AppCompatCheckBox checkPower;

  /**
   * line1 to line3 are typed as plain View, so only the base View API is available on them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout llLine1;

  @NonNull
  public final LinearLayout llLine2;

  @NonNull
  public final LinearLayout llLine3;

  @NonNull
  public final RelativeLayout rlFanSpeed;

  @NonNull
  public final RelativeLayout rlReservation;

  @NonNull
  public final RelativeLayout rlRunMode;

  @NonNull
  public final CmxTextView tvPower;

  @NonNull
  public final CmxTextView tvReservationRemain;

  /**
   * The parameters come in alphabetical field order, not layout order. A caller must match each
   * view to its name; for example, btnFanSpeed comes before btnRunMode even though run mode
   * appears earlier in the layout.
   */
  protected ActivityFanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxButton btnFanSpeed, CmxButton btnReservation, CmxButton btnRunMode,
      AppCompatCheckBox checkPower, View line1, View line2, View line3, LinearLayout llLine1,
      LinearLayout llLine2, LinearLayout llLine3, RelativeLayout rlFanSpeed,
      RelativeLayout rlReservation, RelativeLayout rlRunMode, CmxTextView tvPower,
      CmxTextView tvReservationRemain) {
    // The field count goes to the base class. ActivityFanBindingImpl passes 0, so this layout
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFanSpeed = btnFanSpeed;
    this.btnReservation = btnReservation;
    this.btnRunMode = btnRunMode;
    this.checkPower = checkPower;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.llLine1 = llLine1;
    this.llLine2 = llLine2;
    this.llLine3 = llLine3;
    this.rlFanSpeed = rlFanSpeed;
    this.rlReservation = rlReservation;
    this.rlRunMode = rlRunMode;
    this.tvPower = tvPower;
    this.tvReservationRemain = tvReservationRemain;
  }

  @NonNull
  public static ActivityFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is false, parent only supplies layout parameters for the inflated root.
    return ViewDataBinding.<ActivityFanBinding>inflateInternal(inflater, R.layout.activity_fan, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityFanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ActivityFanBinding>inflateInternal(inflater, R.layout.activity_fan, null, false, component);
  }

  public static ActivityFanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_fan layout. The result is cast to this type.
    return (ActivityFanBinding)bind(component, view, R.layout.activity_fan);
  }
}
