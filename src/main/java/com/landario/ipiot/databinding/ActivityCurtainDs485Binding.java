/*
 * Declares final typed fields for the six views of the activity_curtain_ds485 layout, plus static
 * factories that inflate that layout or attach to a view already inflated from it. Each overload
 * without a component fills in DataBindingUtil's default component. It then forwards to the
 * deprecated overload that takes the component as an Object, and that overload hands the layout id
 * to the ViewDataBinding helper. The constructor only stores the views a subclass resolves, so
 * these fields stay fixed for the binding's life.
 */
package com.landario.ipiot.databinding;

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
import com.landario.ipiot.R;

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
      AppCompatImageButton btnAllClose, AppCompatImageButton btnAllOpen, AppCompatImageButton btnStop,
      AppCompatImageView ivValue, View line, CmxTextView tvValue) {
    // _localFieldCount goes to the base class unchanged. The view references are stored as given.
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
    // Supplies the default component so the caller can omit one. attachToRoot decides whether the
    // new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.landario.ipiot.R.layout.activity_curtain_ds485, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCurtainDs485Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the XML to inflate, and the generic type casts the result. The id must
    // belong to this binding, or the cast fails.
    return ViewDataBinding.<ActivityCurtainDs485Binding>inflateInternal(inflater, R.layout.activity_curtain_ds485, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCurtainDs485Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, com.landario.ipiot.R.layout.activity_curtain_ds485, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCurtainDs485Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The root's layout params are not resolved
    // against a parent, and the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityCurtainDs485Binding>inflateInternal(inflater, R.layout.activity_curtain_ds485, null, false, component);
  }

  public static ActivityCurtainDs485Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCurtainDs485Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for an already inflated view. The cast assumes view came from
    // activity_curtain_ds485.
    return (ActivityCurtainDs485Binding)bind(component, view, R.layout.activity_curtain_ds485);
  }
}
