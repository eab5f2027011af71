/*
 * Gives access to the views of the activity_add_scene layout, plus the nested binding of an
 * included toolbar layout. Static factories either inflate that layout or bind a root that already
 * exists. Each factory resolves to inflateInternal or bind with R.layout.activity_add_scene. The
 * forms without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * forms.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityAddSceneBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final FrameLayout flButton;

  /**
   * Unlike the other fields, this holds a nested binding for the included toolbar rather than a
   * view. Its own fields reach the toolbar's views, and the subclass drives its invalidation and
   * rebinds along with this binding's.
   */
  @NonNull
  public final CmxToolbarNoBgRightButtonBinding includeToolbar;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivBg1;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextInputLayout tilName;

  /**
   * Every field is assigned once from a view or binding that the subclass has already resolved.
   * The count of observed local fields is passed to ViewDataBinding unchanged.
   */
  protected ActivityAddSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etName, FrameLayout flButton,
      CmxToolbarNoBgRightButtonBinding includeToolbar, AppCompatImageView ivBg,
      AppCompatImageView ivBg1, AppCompatImageView ivIcon, TextInputLayout tilName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.flButton = flButton;
    this.includeToolbar = includeToolbar;
    this.ivBg = ivBg;
    this.ivBg1 = ivBg1;
    this.ivIcon = ivIcon;
    this.tilName = tilName;
  }

  @NonNull
  public static ActivityAddSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the caller adds the view
    // later. When it is true, the tree is attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddSceneBinding>inflateInternal(inflater, R.layout.activity_add_scene, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters declared on the XML root are ignored until the view is
    // placed in a container.
    return ViewDataBinding.<ActivityAddSceneBinding>inflateInternal(inflater, R.layout.activity_add_scene, null, false, component);
  }

  public static ActivityAddSceneBinding bind(@NonNull View view) {
    // Expects the root view of an inflated activity_add_scene layout. The two-argument form casts
    // the library's result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddSceneBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddSceneBinding)bind(component, view, R.layout.activity_add_scene);
  }
}
