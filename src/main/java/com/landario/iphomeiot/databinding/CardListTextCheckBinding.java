/*
 * Exposes a card, a check box and a text view from the card_list_text_check layout as public final
 * fields. Static inflate and bind overloads produce a binding for that layout id, and overloads
 * without a component supply the default component.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

public abstract class CardListTextCheckBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final CmxTextView text;

  /**
   * Views are stored exactly as passed; subclasses must cast each one to its declared type first.
   */
  protected CardListTextCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CheckBox check, CmxTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.check = check;
    this.text = text;
  }

  @NonNull
  public static CardListTextCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the card stays unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardListTextCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path reaches this call with R.layout.card_list_text_check, so the cast to
    // this type holds.
    return ViewDataBinding.<CardListTextCheckBinding>inflateInternal(inflater, R.layout.card_list_text_check, root, attachToRoot, component);
  }

  @NonNull
  public static CardListTextCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardListTextCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters are not resolved.
    return ViewDataBinding.<CardListTextCheckBinding>inflateInternal(inflater, R.layout.card_list_text_check, null, false, component);
  }

  @NonNull
  public static CardListTextCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardListTextCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against card_list_text_check and casts the result to this type.
    return (CardListTextCheckBinding)bind(component, view, R.layout.card_list_text_check);
  }
}
