/*
 * Holds typed references to the six id-bearing views of the activity_blind layout, plus the static
 * inflate and bind entry points that produce them. Both routes go through ViewDataBinding, which
 * creates the concrete subclass. That subclass passes each view to the protected constructor,
 * which stores it once in a final field. Overloads without a component fall back to
 * DataBindingUtil's default component.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

public abstract class ActivityBlindBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnAllClose;

  @NonNull
  public final AppCompatImageButton btnAllOpen;

  @NonNull
  public final AppCompatImageButton btnStop;

  @NonNull
  public final AppCompatImageView ivValue;

  @NonNull
  public final View line;

  @NonNull
  public final CmxTextView tvValue;

  /**
   * Parameter order is the contract with the subclass. The three buttons share a type, so swapping
   * two of them would compile and bind the wrong button.
   */
  protected ActivityBlindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnAllClose, AppCompatImageButton btnAllOpen,
      AppCompatImageButton btnStop, AppCompatImageView ivValue, View line, CmxTextView tvValue) {
    // The superclass is set up before any field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllClose = btnAllClose;
    this.btnAllOpen = btnAllOpen;
    this.btnStop = btnStop;
    this.ivValue = ivValue;
    this.line = line;
    this.tvValue = tvValue;
  }

  @NonNull
  public static ActivityBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both three- and four-argument calls inflate the
    // same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_blind into root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ActivityBlindBinding>inflateInternal(inflater, R.layout.activity_blind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBlindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBlindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is left unattached, and the caller adds it.
    return ViewDataBinding.<ActivityBlindBinding>inflateInternal(inflater, R.layout.activity_blind, null, false, component);
  }

  public static ActivityBlindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBlindBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds, and the cast narrows the result.
    return (ActivityBlindBinding)bind(component, view, R.layout.activity_blind);
  }
}
