/*
 * Typed handle to the activity_curtain_ds485 layout. It exposes all-open, stop and all-close image
 * buttons, a value image and label, and a divider line. An instance comes either from an inflate
 * overload, which inflates the layout, or from bind, which wraps an existing view. Either way the
 * data binding library builds the concrete subclass and passes in the views, which the constructor
 * stores once in final fields.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

public abstract class ActivityCurtainDs485Binding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageButton btnAllClose;

  @NonNull
  public final AppCompatImageButton btnAllOpen;

  @NonNull
  public final AppCompatImageButton btnStop;

  @NonNull
  public final AppCompatImageView ivValue;

  @NonNull
  public final View line;

  @NonNull
  public final CmxTextView tvValue;

  protected ActivityCurtainDs485Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnAllClose, AppCompatImageButton btnAllOpen,
      AppCompatImageButton btnStop, AppCompatImageView ivValue, View line, CmxTextView tvValue) {
    // Views arrive in the order the subclass unpacks them. The field count sizes the base class's
    // observer table.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllClose = btnAllClose;
    this.btnAllOpen = btnAllOpen;
    this.btnStop = btnStop;
    this.ivValue = ivValue;
    this.line = line;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ActivityCurtainDs485Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCurtainDs485Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form taking an explicit component; the layout id selects activity_curtain_ds485.
    return ViewDataBinding.<ActivityCurtainDs485Binding>inflateInternal(inflater, R.layout.activity_curtain_ds485, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCurtainDs485Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCurtainDs485Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back detached.
    return ViewDataBinding.<ActivityCurtainDs485Binding>inflateInternal(inflater, R.layout.activity_curtain_ds485, null, false, component);
  }

  public static ActivityCurtainDs485Binding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCurtainDs485Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_curtain_ds485.
    return (ActivityCurtainDs485Binding)bind(component, view, R.layout.activity_curtain_ds485);
  }
}
