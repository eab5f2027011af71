/*
 * Gives typed access to a toolbar layout holding a Toolbar, a title text, an image button for
 * editing the title and a done image. Every static factory passes the cmx_toolbar_add_scene layout
 * id to ViewDataBinding. A concrete subclass provides the resolved views through the protected
 * constructor.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

public abstract class CmxToolbarAddSceneBinding extends ViewDataBinding {
  /**
   * The title edit button. Its click behaviour is not wired by this class.
   */
  @NonNull
  public final AppCompatImageButton btnTitleEdit;

  @NonNull
  public final AppCompatImageView ivEditDone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CmxTextView tvTitle;

  /**
   * The views arrive in alphabetical order of field name, not slot order, so a subclass must cast
   * each slot into its matching position.
   */
  protected CmxToolbarAddSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnTitleEdit, AppCompatImageView ivEditDone, Toolbar toolbar,
      CmxTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTitleEdit = btnTitleEdit;
    this.ivEditDone = ivEditDone;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot false the toolbar stays detached, and root only supplies layout parameters.
   */
  @NonNull
  public static CmxToolbarAddSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxToolbarAddSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmxToolbarAddSceneBinding>inflateInternal(inflater, R.layout.cmx_toolbar_add_scene, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the toolbar has no layout parameters until it is added to one.
   */
  @NonNull
  public static CmxToolbarAddSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxToolbarAddSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmxToolbarAddSceneBinding>inflateInternal(inflater, R.layout.cmx_toolbar_add_scene, null, false, component);
  }

  /**
   * Expects the root of an already inflated cmx_toolbar_add_scene layout.
   */
  @NonNull
  public static CmxToolbarAddSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxToolbarAddSceneBinding bind(@NonNull View view, @Nullable Object component) {
    return (CmxToolbarAddSceneBinding)bind(component, view, R.layout.cmx_toolbar_add_scene);
  }
}
