/*
 * Typed view holder for the cmx_line2_text layout, exposing its root LinearLayout llMain and two
 * CmxTextView fields, tvTop and tvBottom. The static inflate overloads inflate
 * R.layout.cmx_line2_text through ViewDataBinding, and bind wraps a view that already holds that
 * layout. DataBindingUtil's default component is used when none is given.
 */
package com.landario.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.commonlibrary.R;
import com.landario.custom.appcompat.widget.CmxTextView;

public abstract class CmxLine2TextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final CmxTextView tvBottom;

  @NonNull
  public final CmxTextView tvTop;

  /**
   * tvBottom comes before tvTop in the parameter list, which is alphabetical rather than slot
   * order, so subclasses must keep this sequence.
   */
  protected CmxLine2TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMain, CmxTextView tvBottom, CmxTextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMain = llMain;
    this.tvBottom = tvBottom;
    this.tvTop = tvTop;
  }

  @NonNull
  public static CmxLine2TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CmxLine2TextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmxLine2TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate routes end in this method or the next one; only the handling of root differs.
    return ViewDataBinding.<CmxLine2TextBinding>inflateInternal(inflater, R.layout.cmx_line2_text, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CmxLine2TextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmxLine2TextBinding>inflateInternal(inflater, R.layout.cmx_line2_text, null, false, component);
  }

  public static CmxLine2TextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmxLine2TextBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a cmx_line2_text layout, because the binding is resolved by that
    // layout id.
    return (CmxLine2TextBinding)bind(component, view, R.layout.cmx_line2_text);
  }
}
