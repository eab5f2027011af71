/*
 * Typed handle on the card_scene_close layout, exposing a close image view and a device name text
 * view. With no nested includes, the constructor only stores the two views; every inflate and bind
 * overload resolves to ViewDataBinding with this layout id and casts the result to this type.
 */
package com.landario.ipiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.ipiot.R;

public abstract class CardSceneCloseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CmxTextView tvDeviceName;

  /**
   * Both views are non-null fields set once here and never reassigned.
   */
  protected CardSceneCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, CmxTextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static CardSceneCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component; attachToRoot decides whether the tree is added to root or root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardSceneCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardSceneCloseBinding>inflateInternal(inflater, R.layout.card_scene_close, root, attachToRoot, component);
  }

  @NonNull
  public static CardSceneCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardSceneCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the tree comes back detached.
    return ViewDataBinding.<CardSceneCloseBinding>inflateInternal(inflater, R.layout.card_scene_close, null, false, component);
  }

  public static CardSceneCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardSceneCloseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated card_scene_close tree; the cast assumes this
    // layout's binding is returned.
    return (CardSceneCloseBinding)bind(component, view, R.layout.card_scene_close);
  }
}
