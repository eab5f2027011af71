/*
 * Gives typed access to one selectable row of a scene card: a checkbox, two text views and the
 * row's RelativeLayout container. Every static factory is keyed to the card_scene_line layout. The
 * scene card holds six such rows, all built from this one layout.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

public abstract class CardSceneLineBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * The row's root view itself, exposed under this name as well as through getRoot.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final CmxTextView tvSubDevice;

  @NonNull
  public final CmxTextView tvSubValue;

  /**
   * Receives views already located by a subclass. The argument order differs from slot order; for
   * example, main comes from slot 0 but is passed second.
   */
  protected CardSceneLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, RelativeLayout main, CmxTextView tvSubDevice,
      CmxTextView tvSubValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.main = main;
    this.tvSubDevice = tvSubDevice;
    this.tvSubValue = tvSubValue;
  }

  /**
   * With attachToRoot true the row is added to root at once. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static CardSceneLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSceneLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardSceneLineBinding>inflateInternal(inflater, R.layout.card_scene_line, root, attachToRoot, component);
  }

  @NonNull
  public static CardSceneLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSceneLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardSceneLineBinding>inflateInternal(inflater, R.layout.card_scene_line, null, false, component);
  }

  /**
   * Takes a view that is already the root of an inflated card_scene_line layout.
   */
  @NonNull
  public static CardSceneLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSceneLineBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardSceneLineBinding)bind(component, view, R.layout.card_scene_line);
  }
}
