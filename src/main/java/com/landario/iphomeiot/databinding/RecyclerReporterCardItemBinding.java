/*
 * Holds the root LinearLayout and the two text views of the recycler_reporter_card_item layout,
 * plus static inflate and bind factories. The factories all call the base class with this layout's
 * id and return the concrete subclass, which assigns the three fields through the protected
 * constructor.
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
 * Reporter card on the home tab.
 */
public abstract class RecyclerReporterCardItemBinding extends ViewDataBinding {
  /**
   * Root of the card, stored as a public field.
   */
  @NonNull
  public final LinearLayout llReporterItem;

  @NonNull
  public final CmxTextView tvMain;

  @NonNull
  public final CmxTextView tvSub;

  /**
   * Parameter order is alphabetical: root, tvMain, tvSub.
   */
  protected RecyclerReporterCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llReporterItem, CmxTextView tvMain, CmxTextView tvSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llReporterItem = llReporterItem;
    this.tvMain = tvMain;
    this.tvSub = tvSub;
  }

  /**
   * attachToRoot false lets the parent supply layout params without adding the card.
   */
  @NonNull
  public static RecyclerReporterCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form but with a chosen component.
   */
  @Deprecated
  @NonNull
  public static RecyclerReporterCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerReporterCardItemBinding>inflateInternal(inflater, R.layout.recycler_reporter_card_item, root, attachToRoot, component);
  }

  /**
   * No parent, so parent-dependent params are not applied.
   */
  @NonNull
  public static RecyclerReporterCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerReporterCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerReporterCardItemBinding>inflateInternal(inflater, R.layout.recycler_reporter_card_item, null, false, component);
  }

  /**
   * For a view already inflated from this layout.
   */
  @NonNull
  public static RecyclerReporterCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base chooses the class by layout id, and the result is cast.
   */
  @Deprecated
  @NonNull
  public static RecyclerReporterCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerReporterCardItemBinding)bind(component, view, R.layout.recycler_reporter_card_item);
  }
}
