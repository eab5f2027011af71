/*
 * Typed view holder for the cmx_dialog_radio_group layout: four AppCompatRadioButton fields, a
 * RadioGroup rgContent, cancel and ok CmxButtons, a title text view and two plain View fields,
 * with no included binding. Callers inflate the layout or wrap an existing root through the static
 * methods. These pass R.layout.cmx_dialog_radio_group to ViewDataBinding and fill in
 * DataBindingUtil's default component when none is given. The protected constructor takes the
 * views from a subclass and fixes them in final fields.
 */
package com.landario.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.commonlibrary.R;
import com.landario.custom.appcompat.widget.CmxButton;
import com.landario.custom.appcompat.widget.CmxTextView;

public abstract class CmxDialogRadioGroupBinding extends ViewDataBinding {
  /**
   * The four radio buttons are separate fields, not a list, so code that picks one by index has to
   * map the index to a field itself.
   */
  @NonNull
  public final AppCompatRadioButton btn1;

  @NonNull
  public final AppCompatRadioButton btn2;

  @NonNull
  public final AppCompatRadioButton btn3;

  @NonNull
  public final AppCompatRadioButton btn4;

  @NonNull
  public final CmxButton btnCancel;

  @NonNull
  public final CmxButton btnOk;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RadioGroup rgContent;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final CmxTextView tvTitle;

  /**
   * Eleven views are passed by position, and the four radio buttons share a type, so swapping two
   * of those arguments would still compile.
   */
  protected CmxDialogRadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatRadioButton btn1, AppCompatRadioButton btn2, AppCompatRadioButton btn3,
      AppCompatRadioButton btn4, CmxButton btnCancel, CmxButton btnOk, View line1, View line2,
      RadioGroup rgContent, RelativeLayout rlMain, CmxTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.line1 = line1;
    this.line2 = line2;
    this.rgContent = rgContent;
    this.rlMain = rlMain;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CmxDialogRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CmxDialogRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxDialogRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation by layout id; with attachToRoot false and a non-null root, root only supplies
    // layout params.
    return ViewDataBinding.<CmxDialogRadioGroupBinding>inflateInternal(inflater, R.layout.cmx_dialog_radio_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CmxDialogRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmxDialogRadioGroupBinding>inflateInternal(inflater, R.layout.cmx_dialog_radio_group, null, false, component);
  }

  public static CmxDialogRadioGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmxDialogRadioGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the radio group layout id, so view must be that layout's root.
    return (CmxDialogRadioGroupBinding)bind(component, view, R.layout.cmx_dialog_radio_group);
  }
}
