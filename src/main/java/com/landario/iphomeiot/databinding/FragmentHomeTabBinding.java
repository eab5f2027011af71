/*
 * Typed holder for the fragment_home_tab layout. It exposes the layout's main image switcher,
 * pager indicator, view pager, edit and trash areas, add-device controls, reporter list, dim
 * overlay, and device recycler as final fields. It also exposes the nested binding of an included
 * toolbar. A subclass constructor supplies every field in one fixed parameter order. Callers
 * obtain an instance through the inflate overloads, which end in ViewDataBinding.inflateInternal
 * with this layout id, or through bind on an already inflated view. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxButton;
import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.custom.appcompat.widget.CmxVerticalTextView;
import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.custom.viewpager.CmxViewPager;
import com.landario.iphomeiot.R;
import com.daasuu.bl.BubbleLayout;

public abstract class FragmentHomeTabBinding extends ViewDataBinding {
  @NonNull
  public final BubbleLayout blAddDevice;

  @NonNull
  public final CmxButton btnEditDone;

  @NonNull
  public final FrameLayout flAddDevice;

  @NonNull
  public final FrameLayout flAddDeviceText;

  @NonNull
  public final FrameLayout flEditDone;

  @NonNull
  public final FrameLayout flIconContainer;

  @NonNull
  public final FrameLayout flMainDim;

  @NonNull
  public final FrameLayout flReporter;

  @NonNull
  public final FrameLayout flTrash;

  @NonNull
  public final FrameLayout flVerticalAddDevice;

  /**
   * Binding of the included toolbar layout rather than a plain view. It is the only field marked
   * nullable.
   */
  @Nullable
  public final CmxToolbarHomeTabBinding includeToolbar;

  @NonNull
  public final AppCompatImageView ivAddDevice;

  /**
   * An ImageSwitcher, so the main image swaps between two child views instead of being set on a
   * single ImageView.
   */
  @NonNull
  public final ImageSwitcher ivMainView;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayout llPagerDot;

  @NonNull
  public final LinearLayout llReporterEmpty;

  /**
   * Device list recycler, separate from recyclerReporter.
   */
  @NonNull
  public final CmxRecyclerView recyclerDevice;

  @NonNull
  public final CmxRecyclerView recyclerReporter;

  @NonNull
  public final RelativeLayout rlPagerIndicator;

  @NonNull
  public final CmxVerticalTextView tvDevice;

  @NonNull
  public final CmxTextView tvPagerTitle;

  @NonNull
  public final CmxViewPager viewPager;

  /**
   * The parameters follow the field declaration order. A subclass must pass the 22 views and the
   * toolbar binding in exactly this sequence, because same-typed neighbours such as the
   * FrameLayouts cannot be caught if swapped.
   */
  protected FragmentHomeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BubbleLayout blAddDevice, CmxButton btnEditDone, FrameLayout flAddDevice,
      FrameLayout flAddDeviceText, FrameLayout flEditDone, FrameLayout flIconContainer,
      FrameLayout flMainDim, FrameLayout flReporter, FrameLayout flTrash,
      FrameLayout flVerticalAddDevice, CmxToolbarHomeTabBinding includeToolbar,
      AppCompatImageView ivAddDevice, ImageSwitcher ivMainView, AppCompatImageView ivSetting,
      LinearLayout llPagerDot, LinearLayout llReporterEmpty, CmxRecyclerView recyclerDevice,
      CmxRecyclerView recyclerReporter, RelativeLayout rlPagerIndicator,
      CmxVerticalTextView tvDevice, CmxTextView tvPagerTitle, CmxViewPager viewPager) {
    // _localFieldCount tells the base class how many observable slots to track. The subclass
    // passes 1, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.blAddDevice = blAddDevice;
    this.btnEditDone = btnEditDone;
    this.flAddDevice = flAddDevice;
    this.flAddDeviceText = flAddDeviceText;
    this.flEditDone = flEditDone;
    this.flIconContainer = flIconContainer;
    this.flMainDim = flMainDim;
    this.flReporter = flReporter;
    this.flTrash = flTrash;
    this.flVerticalAddDevice = flVerticalAddDevice;
    this.includeToolbar = includeToolbar;
    this.ivAddDevice = ivAddDevice;
    this.ivMainView = ivMainView;
    this.ivSetting = ivSetting;
    this.llPagerDot = llPagerDot;
    this.llReporterEmpty = llReporterEmpty;
    this.recyclerDevice = recyclerDevice;
    this.recyclerReporter = recyclerReporter;
    this.rlPagerIndicator = rlPagerIndicator;
    this.tvDevice = tvDevice;
    this.tvPagerTitle = tvPagerTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, so all attach-style inflation goes through
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is false, root only provides layout parameters and the returned tree is not
    // added to it.
    return ViewDataBinding.<FragmentHomeTabBinding>inflateInternal(inflater, R.layout.fragment_home_tab, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the root gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentHomeTabBinding>inflateInternal(inflater, R.layout.fragment_home_tab, null, false, bindingComponent);
  }

  public static FragmentHomeTabBinding bind(@NonNull View view) {
    // Uses the default component, like the other non-deprecated entry points.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeTabBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects the view mapping for fragment_home_tab, and the result is cast to this
    // type.
    return (FragmentHomeTabBinding)bind(bindingComponent, view, R.layout.fragment_home_tab);
  }
}
