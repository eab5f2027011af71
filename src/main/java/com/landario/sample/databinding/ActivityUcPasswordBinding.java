/*
 * Holds typed references to the views of the activity_uc_password layout: a toolbar, its title,
 * four edit fields and two text views. The static inflate and bind methods pass the layout id and
 * a component to the data binding library and return its concrete subclass, such as
 * ActivityUcPasswordBindingImpl. That subclass resolves each view and passes it to the protected
 * constructor.
 */
package com.landario.sample.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.sample.R;

/**
 * Abstract, so instances come from the factories or from a concrete subclass.
 */
public abstract class ActivityUcPasswordBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor.
   */
  @NonNull
  public final Toolbar cmxToolbar;

  @NonNull
  public final AppCompatEditText etPass1;

  @NonNull
  public final AppCompatEditText etPass2;

  @NonNull
  public final AppCompatEditText etPass3;

  @NonNull
  public final AppCompatEditText etPass4;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvLockDesp;

  @NonNull
  public final AppCompatTextView tvPwIncorrect;

  /**
   * _localFieldCount is 0 from the subclass shown, since nothing in this layout is observed.
   */
  protected ActivityUcPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar cmxToolbar, AppCompatEditText etPass1, AppCompatEditText etPass2,
      AppCompatEditText etPass3, AppCompatEditText etPass4, AppCompatTextView toolbarTitle,
      AppCompatTextView tvLockDesp, AppCompatTextView tvPwIncorrect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmxToolbar = cmxToolbar;
    this.etPass1 = etPass1;
    this.etPass2 = etPass2;
    this.etPass3 = etPass3;
    this.etPass4 = etPass4;
    this.toolbarTitle = toolbarTitle;
    this.tvLockDesp = tvLockDesp;
    this.tvPwIncorrect = tvPwIncorrect;
  }

  @NonNull
  public static ActivityUcPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUcPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_uc_password; when attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityUcPasswordBinding>inflateInternal(inflater, R.layout.activity_uc_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUcPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller attaches the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUcPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view comes back detached.
    return ViewDataBinding.<ActivityUcPasswordBinding>inflateInternal(inflater, R.layout.activity_uc_password, null, false, component);
  }

  public static ActivityUcPasswordBinding bind(@NonNull View view) {
    // For a view already inflated from activity_uc_password; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUcPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for activity_uc_password to this type.
    return (ActivityUcPasswordBinding)bind(component, view, R.layout.activity_uc_password);
  }
}
