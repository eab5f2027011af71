/*
 * Inflates or attaches the three-line text row laid out in R.layout.recycler_text_line3_item and
 * keeps its LinearLayout and three CmxTextView children as final fields. The inflate overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and pass to the deprecated
 * overloads that take one, and these call ViewDataBinding.inflateInternal with this row's layout
 * id; bind does the same for a view that already exists.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

/**
 * Row with three lines of text, used by the licence list.
 */
public abstract class RecyclerTextLine3ItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTextLine3;

  @NonNull
  public final CmxTextView tvText1;

  @NonNull
  public final CmxTextView tvText2;

  @NonNull
  public final CmxTextView tvText3;

  /**
   * The class is abstract, so a concrete subclass hands in the views from the layout; each field
   * is set once here and never changes.
   */
  protected RecyclerTextLine3ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTextLine3, CmxTextView tvText1, CmxTextView tvText2, CmxTextView tvText3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTextLine3 = llTextLine3;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
  }

  @NonNull
  public static RecyclerTextLine3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and calls the four-argument overload, which does the
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerTextLine3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a parent is given, its layout params are used for the row; attachToRoot stays false for
    // RecyclerView rows, because the RecyclerView adds the row itself.
    return ViewDataBinding.<RecyclerTextLine3ItemBinding>inflateInternal(inflater, R.layout.recycler_text_line3_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerTextLine3ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerTextLine3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the row has no parent layout params
    // until it is added somewhere.
    return ViewDataBinding.<RecyclerTextLine3ItemBinding>inflateInternal(inflater, R.layout.recycler_text_line3_item, null, false, component);
  }

  @NonNull
  public static RecyclerTextLine3ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerTextLine3ItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a recycler_text_line3_item layout, because the result is cast
    // to this row's binding type.
    return (RecyclerTextLine3ItemBinding)bind(component, view, R.layout.recycler_text_line3_item);
  }
}
