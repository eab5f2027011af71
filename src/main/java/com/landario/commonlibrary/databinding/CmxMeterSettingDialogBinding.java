/*
 * Exposes the views of the cmx_meter_setting_dialog layout as final fields: cancel, minus, OK and
 * plus buttons, an AppCompatEditText for the value, a line view and a title. Static factories
 * inflate the layout or bind a view already inflated from it. Overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which call ViewDataBinding. The
 * protected constructor sets the fields once; the concrete subclass calls it with views in
 * parameter order.
 */
package com.landario.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.commonlibrary.R;
import com.landario.custom.appcompat.widget.CmxButton;
import com.landario.custom.appcompat.widget.CmxTextView;

public abstract class CmxMeterSettingDialogBinding extends ViewDataBinding {
  @NonNull
  public final CmxButton btnCancel;

  @NonNull
  public final CmxButton btnMinus;

  @NonNull
  public final CmxButton btnOk;

  @NonNull
  public final CmxButton btnPlus;

  @NonNull
  public final AppCompatEditText etValue;

  @NonNull
  public final View line;

  @NonNull
  public final CmxTextView title;

  /**
   * The views are passed by position. Swapping two CmxButton arguments would still compile but
   * would wire, for example, btnOk to the cancel button.
   */
  protected CmxMeterSettingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxButton btnCancel, CmxButton btnMinus, CmxButton btnOk, CmxButton btnPlus,
      AppCompatEditText etValue, View line, CmxTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnMinus = btnMinus;
    this.btnOk = btnOk;
    this.btnPlus = btnPlus;
    this.etValue = etValue;
    this.line = line;
    this.title = title;
  }

  @NonNull
  public static CmxMeterSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmxMeterSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<CmxMeterSettingDialogBinding>inflateInternal(inflater, R.layout.cmx_meter_setting_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static CmxMeterSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmxMeterSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must place getRoot() into the dialog or container
    // that shows it.
    return ViewDataBinding.<CmxMeterSettingDialogBinding>inflateInternal(inflater, R.layout.cmx_meter_setting_dialog, null, false, component);
  }

  public static CmxMeterSettingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmxMeterSettingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of a cmx_meter_setting_dialog inflation.
    return (CmxMeterSettingDialogBinding)bind(component, view, R.layout.cmx_meter_setting_dialog);
  }
}
