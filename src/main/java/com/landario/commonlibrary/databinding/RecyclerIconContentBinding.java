/*
 * Exposes the three views of the recycler_icon_content layout, a frame holding a background image
 * and an icon image, as public fields. Its static bind and inflate entry points all end in
 * ViewDataBinding.bind or inflateInternal with that layout id. The overloads without a component
 * argument fill in DataBindingUtil's default component.
 */
package com.landario.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.commonlibrary.R;

public abstract class RecyclerIconContentBinding extends ViewDataBinding {
  public final AppCompatImageView ivBg;

  public final AppCompatImageView ivIcon;

  public final FrameLayout rlMain;

  /**
   * Stores the views the subclass has already looked up; _localFieldCount is the number of
   * observed fields and is passed on to ViewDataBinding unchanged.
   */
  protected RecyclerIconContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBg, AppCompatImageView ivIcon, FrameLayout rlMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.rlMain = rlMain;
  }

  public static RecyclerIconContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RecyclerIconContentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerIconContentBinding bind(View view, Object component) {
    // Binds a view that is already inflated; the cast holds only if that view came from
    // recycler_icon_content.
    return (RecyclerIconContentBinding)bind(component, view, R.layout.recycler_icon_content);
  }

  @Deprecated
  public static RecyclerIconContentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (RecyclerIconContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_icon_content, root, attachToRoot, component);
  }

  public static RecyclerIconContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerIconContentBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (RecyclerIconContentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recycler_icon_content, null, false, component);
  }
}
