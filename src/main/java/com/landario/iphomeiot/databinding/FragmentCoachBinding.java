/*
 * Gives typed access to the icon and the two text views of the fragment_coach layout, and creates
 * instances either by inflating that layout or by wrapping a root that is already inflated. Each
 * public inflate and bind overload only adds DataBindingUtil's default component and delegates to
 * a deprecated overload, which passes R.layout.fragment_coach to ViewDataBinding. Finding the
 * views and running binding passes belong to the subclass that calls the protected constructor.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

/**
 * One coaching page: an icon with a title and a subtitle.
 */
public abstract class FragmentCoachBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final CmxTextView tvSubTitle;

  @NonNull
  public final CmxTextView tvTitle;

  /**
   * The views arrive in field-name order, icon, subtitle, title, so a caller passing mapped slots
   * must follow that sequence and not the layout's.
   */
  protected FragmentCoachBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, CmxTextView tvSubTitle, CmxTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the new root is added to root; with false, root only lends its layout
   * parameters.
   */
  @NonNull
  public static FragmentCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCoachBinding>inflateInternal(inflater, R.layout.fragment_coach, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCoachBinding>inflateInternal(inflater, R.layout.fragment_coach, null, false, component);
  }

  @NonNull
  public static FragmentCoachBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoachBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCoachBinding)bind(component, view, R.layout.fragment_coach);
  }
}
