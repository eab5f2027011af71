/*
 * Defines the abstract binding for the edit-space layout. It exposes the crop view, the name
 * field, the camera image, the recycler and the included toolbar binding as final public fields,
 * each set once by the constructor. The static inflate methods build a new view tree from
 * R.layout.activity_edit_space, and bind wraps a view already inflated from it. The overloads
 * without a component fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one.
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

import com.landario.custom.appcompat.widget.CmxEditText;
import com.landario.custom.recyclerview.CmxRecyclerView;
import com.landario.iphomeiot.R;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class ActivityEditSpaceBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final CmxEditText etSpaceName;

  /**
   * The toolbar is held as its own binding object, not as a view, because it comes from an
   * included layout.
   */
  @NonNull
  public final CmxToolbarNoBgRightButtonBinding includeToolbar;

  @NonNull
  public final AppCompatImageView ivCamera;

  @NonNull
  public final CmxRecyclerView recyclerEditSpace;

  /**
   * _localFieldCount tells the base class how many observable fields a subclass watches.
   * ActivityEditSpaceBindingImpl passes 1 here, for the toolbar.
   */
  protected ActivityEditSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropView, CmxEditText etSpaceName,
      CmxToolbarNoBgRightButtonBinding includeToolbar, AppCompatImageView ivCamera,
      CmxRecyclerView recyclerEditSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cropView = cropView;
    this.etSpaceName = etSpaceName;
    this.includeToolbar = includeToolbar;
    this.ivCamera = ivCamera;
    this.recyclerEditSpace = recyclerEditSpace;
  }

  @NonNull
  public static ActivityEditSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, which may be null if none was ever set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent only supplies layout parameters and the root is not
    // added to it.
    return ViewDataBinding.<ActivityEditSpaceBinding>inflateInternal(inflater, R.layout.activity_edit_space, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityEditSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated without a container's layout parameters and is
    // left detached.
    return ViewDataBinding.<ActivityEditSpaceBinding>inflateInternal(inflater, R.layout.activity_edit_space, null, false, component);
  }

  public static ActivityEditSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_edit_space layout. The general result is
    // cast to this type.
    return (ActivityEditSpaceBinding)bind(component, view, R.layout.activity_edit_space);
  }
}
