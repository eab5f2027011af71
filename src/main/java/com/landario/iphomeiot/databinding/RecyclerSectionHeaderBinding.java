/*
 * Abstract binding for a section header row whose only exposed view is the tvHeader text view. The
 * static inflate methods create a new row from recycler_section_header through
 * ViewDataBinding.inflateInternal, while bind attaches to a view that was already inflated. Each
 * overload without a component argument forwards to its deprecated twin using
 * DataBindingUtil.getDefaultComponent().
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

/**
 * Section header of a sectioned list.
 */
public abstract class RecyclerSectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CmxTextView tvHeader;

  /**
   * Only the subclass calls this, passing the text view it found by id; the root layout is not
   * stored as a field here.
   */
  protected RecyclerSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CmxTextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static RecyclerSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerSectionHeaderBinding>inflateInternal(inflater, R.layout.recycler_section_header, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The new header is returned detached, so the caller adds binding.getRoot() to a parent
    // itself.
    return ViewDataBinding.<RecyclerSectionHeaderBinding>inflateInternal(inflater, R.layout.recycler_section_header, null, false, component);
  }

  @NonNull
  public static RecyclerSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerSectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of a recycler_section_header row, since that layout id drives the
    // binding.
    return (RecyclerSectionHeaderBinding)bind(component, view, R.layout.recycler_section_header);
  }
}
