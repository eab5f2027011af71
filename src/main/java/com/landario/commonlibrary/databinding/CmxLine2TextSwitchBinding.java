/*
 * Exposes the four views of the cmx_line2_text_switch layout (a Switch, a RelativeLayout and two
 * CmxTextViews) as final fields. Static factories either inflate that layout or attach to a view
 * already inflated from it. Each overload without a component argument supplies DataBindingUtil's
 * default component and forwards to its deprecated counterpart, which does the work through
 * ViewDataBinding. A concrete subclass fills the fields by calling the protected constructor.
 */
package com.landario.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.commonlibrary.R;
import com.landario.custom.appcompat.widget.CmxTextView;

public abstract class CmxLine2TextSwitchBinding extends ViewDataBinding {
  @NonNull
  public final Switch btnSwitch;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final CmxTextView tvBottom;

  @NonNull
  public final CmxTextView tvTop;

  /**
   * Only subclasses call this. They must pass views found in the inflated layout, because the
   * fields are final and marked non-null.
   */
  protected CmxLine2TextSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch btnSwitch, RelativeLayout rlMain, CmxTextView tvBottom, CmxTextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
    this.rlMain = rlMain;
    this.tvBottom = tvBottom;
    this.tvTop = tvTop;
  }

  @NonNull
  public static CmxLine2TextSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmxLine2TextSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.cmx_line2_text_switch and returns its binding. When
    // attachToRoot is false, root only supplies layout parameters and the tree is not added to it.
    return ViewDataBinding.<CmxLine2TextSwitchBinding>inflateInternal(inflater, R.layout.cmx_line2_text_switch, root, attachToRoot, component);
  }

  @NonNull
  public static CmxLine2TextSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CmxLine2TextSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root argument is null and attach is false, so the caller must add getRoot() to a parent
    // itself.
    return ViewDataBinding.<CmxLine2TextSwitchBinding>inflateInternal(inflater, R.layout.cmx_line2_text_switch, null, false, component);
  }

  public static CmxLine2TextSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmxLine2TextSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of a cmx_line2_text_switch inflation.
    return (CmxLine2TextSwitchBinding)bind(component, view, R.layout.cmx_line2_text_switch);
  }
}
