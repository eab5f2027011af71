/*
 * Gives typed access to the header row of a scene card: a close image and a device name text view.
 * Every static factory passes the card_scene_close layout id to ViewDataBinding. A concrete
 * subclass supplies the resolved views through the protected constructor.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

public abstract class CardSceneCloseBinding extends ViewDataBinding {
  /**
   * The close icon. No click handling is attached by this class.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CmxTextView tvDeviceName;

  /**
   * Called only by subclasses, with views already located in the inflated tree.
   */
  protected CardSceneCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, CmxTextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvDeviceName = tvDeviceName;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the header stays detached.
   */
  @NonNull
  public static CardSceneCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSceneCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardSceneCloseBinding>inflateInternal(inflater, R.layout.card_scene_close, root, attachToRoot, component);
  }

  @NonNull
  public static CardSceneCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSceneCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardSceneCloseBinding>inflateInternal(inflater, R.layout.card_scene_close, null, false, component);
  }

  /**
   * Expects the root of an already inflated card_scene_close layout.
   */
  @NonNull
  public static CardSceneCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSceneCloseBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardSceneCloseBinding)bind(component, view, R.layout.card_scene_close);
  }
}
