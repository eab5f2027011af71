/*
 * Exposes the checkbox, root LinearLayout and three text views of the recycler_reporter_list_item
 * layout, and offers static inflate and bind factories for it. Each factory passes this layout's
 * id to the base class's inflateInternal or bind. The base then builds the concrete subclass,
 * which fills the fields through the protected constructor, and overloads without a component use
 * DataBindingUtil's default.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

/**
 * Reporter list row with its checkbox.
 */
public abstract class RecyclerReporterListItemBinding extends ViewDataBinding {
  /**
   * Checkbox on the row, set once like every other view field.
   */
  @NonNull
  public final AppCompatCheckBox checkReporter;

  @NonNull
  public final LinearLayout llReporterItem;

  @NonNull
  public final CmxTextView tvMain;

  @NonNull
  public final CmxTextView tvSubBottom;

  /**
   * Upper sub text; tvSubBottom holds the lower one.
   */
  @NonNull
  public final CmxTextView tvSubTop;

  /**
   * Views arrive in alphabetical order, starting with checkReporter and ending with tvSubTop, so a
   * subclass must keep that order.
   */
  protected RecyclerReporterListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkReporter, LinearLayout llReporterItem, CmxTextView tvMain,
      CmxTextView tvSubBottom, CmxTextView tvSubTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkReporter = checkReporter;
    this.llReporterItem = llReporterItem;
    this.tvMain = tvMain;
    this.tvSubBottom = tvSubBottom;
    this.tvSubTop = tvSubTop;
  }

  /**
   * Pass the parent with attachToRoot false so the row takes its layout params without being added
   * yet.
   */
  @NonNull
  public static RecyclerReporterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Like the three-argument form, but with an explicit component for inflateInternal.
   */
  @Deprecated
  @NonNull
  public static RecyclerReporterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerReporterListItemBinding>inflateInternal(inflater, R.layout.recycler_reporter_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller attaches the row itself.
   */
  @NonNull
  public static RecyclerReporterListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent and a false attach are fixed here.
   */
  @Deprecated
  @NonNull
  public static RecyclerReporterListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerReporterListItemBinding>inflateInternal(inflater, R.layout.recycler_reporter_list_item, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of creating a new one.
   */
  @NonNull
  public static RecyclerReporterListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding by layout id and casts it to this type.
   */
  @Deprecated
  @NonNull
  public static RecyclerReporterListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerReporterListItemBinding)bind(component, view, R.layout.recycler_reporter_list_item);
  }
}
