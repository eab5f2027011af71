/*
 * Holds the single image view of the next-button layout and provides static factories to inflate
 * that layout or attach to a view already inflated from it. The non-deprecated overloads add the
 * default binding component and call the deprecated ones, which pass the layout id to
 * ViewDataBinding. Other card bindings embed this type as a nested binding.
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

import com.landario.iphomeiot.R;

public abstract class CardControlButtonNextBinding extends ViewDataBinding {

  /**
   * This image view is the layout's root, so it is also the view returned by getRoot.
   */
  @NonNull
    public final AppCompatImageView btnNext;

  /**
   * A subclass passes the mapped image view here once; the field cannot change afterwards.
   */
  protected CardControlButtonNextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
  }

  @NonNull
  public static CardControlButtonNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Nullable
  @Deprecated
  public static CardControlButtonNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the view is returned detached, and root only supplies layout
    // parameters.
    return ViewDataBinding.<CardControlButtonNextBinding>inflateInternal(inflater, R.layout.card_control_button_next, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CardControlButtonNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @Nullable
  @Deprecated
  public static CardControlButtonNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root means the root element's layout parameters are not applied.
    return ViewDataBinding.<CardControlButtonNextBinding>inflateInternal(inflater, R.layout.card_control_button_next, null, false, bindingComponent);
  }

  @NonNull
  public static CardControlButtonNextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Nullable
  @Deprecated
  public static CardControlButtonNextBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Returns the binding for a view inflated from the next-button layout, cast to this type.
    return (CardControlButtonNextBinding)bind(bindingComponent, view, R.layout.card_control_button_next);
  }
}
