/*
 * Exposes typed references to the views of the card_scene_line4 layout: a card, four numbered sets
 * of a row container, a checkbox, a device label and a value label, and a nested binding for the
 * card_scene_close layout. The static inflate and bind methods pass the layout id to the data
 * binding runtime. The runtime builds the concrete binding and calls the protected constructor
 * with the views it located. The constructor only stores those views and links the nested binding
 * to this one; dirty tracking and rebinding live in ViewDataBinding and the concrete subclass.
 */
package com.landario.ipiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.ipiot.R;

public abstract class CardSceneLine4Binding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatCheckBox checkbox1;

  @NonNull
  public final AppCompatCheckBox checkbox2;

  @NonNull
  public final AppCompatCheckBox checkbox3;

  @NonNull
  public final AppCompatCheckBox checkbox4;

  /**
   * Binding of the included card_scene_close layout rather than a plain view, so the views inside
   * it are reached through this object.
   */
  @NonNull
  public final CardSceneCloseBinding includeClose;

  @NonNull
  public final RelativeLayout rlLine1;

  @NonNull
  public final RelativeLayout rlLine2;

  @NonNull
  public final RelativeLayout rlLine3;

  @NonNull
  public final RelativeLayout rlLine4;

  @NonNull
  public final CmxTextView tvSubDevice1;

  @NonNull
  public final CmxTextView tvSubDevice2;

  @NonNull
  public final CmxTextView tvSubDevice3;

  @NonNull
  public final CmxTextView tvSubDevice4;

  @NonNull
  public final CmxTextView tvSubValue1;

  @NonNull
  public final CmxTextView tvSubValue2;

  @NonNull
  public final CmxTextView tvSubValue3;

  @NonNull
  public final CmxTextView tvSubValue4;

  /**
   * Receives views the runtime has already found. _localFieldCount is the number of observed
   * fields the subclass tracks and is passed unchanged to ViewDataBinding.
   */
  protected CardSceneLine4Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatCheckBox checkbox1, AppCompatCheckBox checkbox2,
      AppCompatCheckBox checkbox3, AppCompatCheckBox checkbox4, CardSceneCloseBinding includeClose,
      RelativeLayout rlLine1, RelativeLayout rlLine2, RelativeLayout rlLine3, RelativeLayout rlLine4,
      CmxTextView tvSubDevice1, CmxTextView tvSubDevice2, CmxTextView tvSubDevice3,
      CmxTextView tvSubDevice4, CmxTextView tvSubValue1, CmxTextView tvSubValue2,
      CmxTextView tvSubValue3, CmxTextView tvSubValue4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.checkbox4 = checkbox4;
    this.includeClose = includeClose;
    // Makes this binding the container of the included one, so rebind requests raised by
    // includeClose are routed through this binding instead of being scheduled on their own.
    setContainedBinding(this.includeClose);
    this.rlLine1 = rlLine1;
    this.rlLine2 = rlLine2;
    this.rlLine3 = rlLine3;
    this.rlLine4 = rlLine4;
    this.tvSubDevice1 = tvSubDevice1;
    this.tvSubDevice2 = tvSubDevice2;
    this.tvSubDevice3 = tvSubDevice3;
    this.tvSubDevice4 = tvSubDevice4;
    this.tvSubValue1 = tvSubValue1;
    this.tvSubValue2 = tvSubValue2;
    this.tvSubValue3 = tvSubValue3;
    this.tvSubValue4 = tvSubValue4;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static CardSceneLine4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CardSceneLine4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.card_scene_line4 and returns the binding tied to its root view. The
    // component is typed as Object and may be null.
    return ViewDataBinding.<CardSceneLine4Binding>inflateInternal(inflater, R.layout.card_scene_line4, root, attachToRoot, component);
  }

  @NonNull
  public static CardSceneLine4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CardSceneLine4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // parameters and the caller must add it to a hierarchy.
    return ViewDataBinding.<CardSceneLine4Binding>inflateInternal(inflater, R.layout.card_scene_line4, null, false, component);
  }

  /**
   * For a view already inflated from card_scene_line4, using the default component.
   */
  public static CardSceneLine4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CardSceneLine4Binding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding.bind so the runtime builds the binding class for that
    // layout. The cast relies on that id mapping to this type.
    return (CardSceneLine4Binding)bind(component, view, R.layout.card_scene_line4);
  }
}
