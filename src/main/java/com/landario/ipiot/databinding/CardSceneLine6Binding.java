/*
 * Gives typed access to the card_scene_line6 layout: a card, six numbered sets of a checkbox, a
 * device label and a value label, and the nested card_scene_close binding. The static inflate and
 * bind methods pass R.layout.card_scene_line6 to the data binding runtime. The runtime creates the
 * concrete binding and supplies the views it found to the protected constructor. The constructor
 * stores each view in a final field and links the nested binding as contained, so refresh requests
 * from it pass through this binding.
 */
package com.landario.ipiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.ipiot.R;

public abstract class CardSceneLine6Binding extends ViewDataBinding {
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

  @NonNull
  public final AppCompatCheckBox checkbox5;

  @NonNull
  public final AppCompatCheckBox checkbox6;

  /**
   * Binding object for the included card_scene_close layout. The views inside it are reached
   * through this field.
   */
  @NonNull
  public final CardSceneCloseBinding includeClose;

  @NonNull
  public final CmxTextView tvSubDevice1;

  @NonNull
  public final CmxTextView tvSubDevice2;

  @NonNull
  public final CmxTextView tvSubDevice3;

  @NonNull
  public final CmxTextView tvSubDevice4;

  @NonNull
  public final CmxTextView tvSubDevice5;

  @NonNull
  public final CmxTextView tvSubDevice6;

  @NonNull
  public final CmxTextView tvSubValue1;

  @NonNull
  public final CmxTextView tvSubValue2;

  @NonNull
  public final CmxTextView tvSubValue3;

  @NonNull
  public final CmxTextView tvSubValue4;

  @NonNull
  public final CmxTextView tvSubValue5;

  @NonNull
  public final CmxTextView tvSubValue6;

  /**
   * Stores the views the runtime found. _localFieldCount, the number of observed fields the
   * subclass tracks, goes straight to ViewDataBinding.
   */
  protected CardSceneLine6Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatCheckBox checkbox1, AppCompatCheckBox checkbox2,
      AppCompatCheckBox checkbox3, AppCompatCheckBox checkbox4, AppCompatCheckBox checkbox5,
      AppCompatCheckBox checkbox6, CardSceneCloseBinding includeClose, CmxTextView tvSubDevice1,
      CmxTextView tvSubDevice2, CmxTextView tvSubDevice3, CmxTextView tvSubDevice4,
      CmxTextView tvSubDevice5, CmxTextView tvSubDevice6, CmxTextView tvSubValue1,
      CmxTextView tvSubValue2, CmxTextView tvSubValue3, CmxTextView tvSubValue4,
      CmxTextView tvSubValue5, CmxTextView tvSubValue6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.checkbox4 = checkbox4;
    this.checkbox5 = checkbox5;
    this.checkbox6 = checkbox6;
    this.includeClose = includeClose;
    // Makes this binding the container of includeClose, so rebind requests from the included
    // binding are forwarded here instead of being scheduled separately.
    setContainedBinding(this.includeClose);
    this.tvSubDevice1 = tvSubDevice1;
    this.tvSubDevice2 = tvSubDevice2;
    this.tvSubDevice3 = tvSubDevice3;
    this.tvSubDevice4 = tvSubDevice4;
    this.tvSubDevice5 = tvSubDevice5;
    this.tvSubDevice6 = tvSubDevice6;
    this.tvSubValue1 = tvSubValue1;
    this.tvSubValue2 = tvSubValue2;
    this.tvSubValue3 = tvSubValue3;
    this.tvSubValue4 = tvSubValue4;
    this.tvSubValue5 = tvSubValue5;
    this.tvSubValue6 = tvSubValue6;
  }

  /**
   * Uses the default DataBindingComponent. If attachToRoot is false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static CardSceneLine6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CardSceneLine6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.card_scene_line6 and returns the binding tied to its root view. The
    // component is typed as Object and may be null.
    return ViewDataBinding.<CardSceneLine6Binding>inflateInternal(inflater, R.layout.card_scene_line6, root, attachToRoot, component);
  }

  /**
   * Default-component form of the two-argument inflate below.
   */
  @NonNull
  public static CardSceneLine6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static CardSceneLine6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attaching, so the root view gets no parent layout parameters and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<CardSceneLine6Binding>inflateInternal(inflater, R.layout.card_scene_line6, null, false, component);
  }

  /**
   * For a view that was already inflated from card_scene_line6, using the default component.
   */
  public static CardSceneLine6Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CardSceneLine6Binding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout id to ViewDataBinding.bind so the runtime creates the binding for that
    // layout. The cast depends on that id mapping to this type.
    return (CardSceneLine6Binding)bind(component, view, R.layout.card_scene_line6);
  }
}
