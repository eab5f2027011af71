/*
 * Declares final typed fields for the fourteen views of the activity_fan layout: three CmxButtons,
 * a power checkbox, three divider Views, three LinearLayout rows, three RelativeLayout rows and a
 * text view. It also provides the static factories that inflate or bind that layout. Overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated
 * Object-component overloads. Those hand the activity_fan id to ViewDataBinding's helpers and cast
 * the result. The protected constructor only stores the views a subclass passes in.
 */
package com.landario.ipiot.databinding;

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
import com.landario.ipiot.R;

public abstract class ActivityFanBinding extends ViewDataBinding {
  @NonNull
  public final CmxButton btnFanSpeed;

  @NonNull
  public final CmxButton btnReservation;

  @NonNull
  public final CmxButton btnRunMode;

  /**
   * A checkbox, so it carries a checked state as well as click events.
   */
  @NonNull
  public final AppCompatCheckBox checkPower;

  /**
   * Declared as plain View, so only generic View methods are available without a cast.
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

  /**
   * The parameters run in alphabetical field order, and a subclass must supply views in this
   * order. Several runs share a type, such as line1 to line3 and llLine1 to llLine3, so a swap
   * would compile and cast without complaint.
   */
  protected ActivityFanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxButton btnFanSpeed, CmxButton btnReservation, CmxButton btnRunMode,
      AppCompatCheckBox checkPower, View line1, View line2, View line3, LinearLayout llLine1,
      LinearLayout llLine2, LinearLayout llLine3, RelativeLayout rlFanSpeed,
      RelativeLayout rlReservation, RelativeLayout rlRunMode, CmxTextView tvPower) {
    // _localFieldCount is forwarded unchanged. Each field is final and set exactly once below.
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
  }

  @NonNull
  public static ActivityFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. attachToRoot chooses whether the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.landario.ipiot.R.layout.activity_fan, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides the XML inflated and the type cast. A different id would break the
    // cast.
    return ViewDataBinding.<ActivityFanBinding>inflateInternal(inflater, R.layout.activity_fan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFanBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the Object-component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.landario.ipiot.R.layout.activity_fan, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root view comes back detached, and the caller must add it
    // itself.
    return ViewDataBinding.<ActivityFanBinding>inflateInternal(inflater, R.layout.activity_fan, null, false, component);
  }

  public static ActivityFanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFanBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_fan. The cast to this type assumes that layout.
    return (ActivityFanBinding)bind(component, view, R.layout.activity_fan);
  }
}
