/*
 * Exposes the three views of the cmx_round_icon layout as final fields: a FrameLayout, an
 * AppCompatImageView and a CmxTextView. Static factories either inflate that layout or bind a view
 * already inflated from it. Overloads without a component argument add DataBindingUtil's default
 * component and delegate to the deprecated overloads, which go through ViewDataBinding. A concrete
 * subclass sets the fields through the protected constructor.
 */
package com.landario.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.commonlibrary.R;
import com.landario.custom.appcompat.widget.CmxTextView;

public abstract class CmxRoundIconBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final CmxTextView tvText;

  /**
   * Views arrive positionally from the subclass and are stored once, since the fields are final.
   */
  protected CmxRoundIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flIcon, AppCompatImageView ivIcon, CmxTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flIcon = flIcon;
    this.ivIcon = ivIcon;
    this.tvText = tvText;
  }

  @NonNull
  public static CmxRoundIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmxRoundIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.cmx_round_icon. root is used as the parent only when attachToRoot is true;
    // otherwise it only supplies layout parameters.
    return ViewDataBinding.<CmxRoundIconBinding>inflateInternal(inflater, R.layout.cmx_round_icon, root, attachToRoot, component);
  }

  @NonNull
  public static CmxRoundIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmxRoundIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root must be attached by the caller.
    return ViewDataBinding.<CmxRoundIconBinding>inflateInternal(inflater, R.layout.cmx_round_icon, null, false, component);
  }

  public static CmxRoundIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmxRoundIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of a cmx_round_icon inflation.
    return (CmxRoundIconBinding)bind(component, view, R.layout.cmx_round_icon);
  }
}
