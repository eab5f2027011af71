/*
 * Gives typed access to a scene card layout. The layout holds a CardView, one nested header
 * binding and six nested row bindings, and each nested binding owns its own views. Every static
 * inflate or bind factory passes the card_scene layout id to ViewDataBinding. A concrete subclass
 * hands the resolved views to the protected constructor. Callers reach a row through includeLine1
 * to includeLine6 rather than by looking up views.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.iphomeiot.R;

public abstract class CardSceneBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  /**
   * The header row binding. Its close image and device name view are reached through this field,
   * not directly on this class.
   */
  @NonNull
  public final CardSceneCloseBinding includeClose;

  /**
   * The first of six row bindings built from the same line layout. Rows 2 to 6 below follow the
   * same pattern.
   */
  @NonNull
  public final CardSceneLineBinding includeLine1;

  @NonNull
  public final CardSceneLineBinding includeLine2;

  @NonNull
  public final CardSceneLineBinding includeLine3;

  @NonNull
  public final CardSceneLineBinding includeLine4;

  @NonNull
  public final CardSceneLineBinding includeLine5;

  @NonNull
  public final CardSceneLineBinding includeLine6;

  /**
   * Only subclasses call this, passing views already resolved from the inflated tree.
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  protected CardSceneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CardSceneCloseBinding includeClose, CardSceneLineBinding includeLine1,
      CardSceneLineBinding includeLine2, CardSceneLineBinding includeLine3,
      CardSceneLineBinding includeLine4, CardSceneLineBinding includeLine5,
      CardSceneLineBinding includeLine6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.includeClose = includeClose;
    this.includeLine1 = includeLine1;
    this.includeLine2 = includeLine2;
    this.includeLine3 = includeLine3;
    this.includeLine4 = includeLine4;
    this.includeLine5 = includeLine5;
    this.includeLine6 = includeLine6;
  }

  /**
   * With attachToRoot true the card is added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static CardSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardSceneBinding>inflateInternal(inflater, R.layout.card_scene, root, attachToRoot, component);
  }

  @NonNull
  public static CardSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardSceneBinding>inflateInternal(inflater, R.layout.card_scene, null, false, component);
  }

  /**
   * The view must already be the root of an inflated card_scene layout.
   */
  @NonNull
  public static CardSceneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSceneBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardSceneBinding)bind(component, view, R.layout.card_scene);
  }
}
