/*
 * Exposes the two views of recycler_popup_item, a LinearLayout holding a CmxTextView name label.
 * Its static bind and inflate entry points all end in ViewDataBinding.bind or inflateInternal with
 * that layout id. The overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.landario.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.commonlibrary.R;
import com.landario.custom.appcompat.widget.CmxTextView;

public abstract class RecyclerPopupItemBinding extends ViewDataBinding {
  public final LinearLayout llMain;

  public final CmxTextView tvName;

  /**
   * Keeps the views the subclass looked up; _localFieldCount goes on to ViewDataBinding unchanged.
   */
  protected RecyclerPopupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMain, CmxTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMain = llMain;
    this.tvName = tvName;
  }

  public static RecyclerPopupItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RecyclerPopupItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerPopupItemBinding bind(View view, Object component) {
    // Binds an existing view; the cast holds only if the view was inflated from
    // recycler_popup_item.
    return (RecyclerPopupItemBinding)bind(component, view, R.layout.recycler_popup_item);
  }

  @Deprecated
  public static RecyclerPopupItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (RecyclerPopupItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_popup_item, root, attachToRoot, component);
  }

  public static RecyclerPopupItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerPopupItemBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates detached with no parent, so the caller has to attach the returned root.
    return (RecyclerPopupItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_popup_item, null, false, component);
  }
}
