/*
 * Exposes an icon, an add-item container and a name text from the card_home layout as public final
 * fields. Static inflate and bind overloads produce a binding for that one layout id, and the
 * overloads without a component fill in the default component. The fields are assigned only in the
 * protected constructor.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

public abstract class CardHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llAddItem;

  @NonNull
  public final CmxTextView tvName;

  /**
   * The views are stored as given; the local field count tells the base class how many observable
   * slots to track.
   */
  protected CardHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, LinearLayout llAddItem, CmxTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llAddItem = llAddItem;
    this.tvName = tvName;
  }

  @NonNull
  public static CardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters and the view stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path reaches this call with R.layout.card_home, which keeps the cast valid.
    return ViewDataBinding.<CardHomeBinding>inflateInternal(inflater, R.layout.card_home, root, attachToRoot, component);
  }

  @NonNull
  public static CardHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout parameters are not applied against a
    // container.
    return ViewDataBinding.<CardHomeBinding>inflateInternal(inflater, R.layout.card_home, null, false, component);
  }

  @NonNull
  public static CardHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against card_home and casts the result.
    return (CardHomeBinding)bind(component, view, R.layout.card_home);
  }
}
