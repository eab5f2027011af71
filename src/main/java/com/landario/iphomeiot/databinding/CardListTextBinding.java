/*
 * Exposes a card and its text view from the card_list_text layout as public final fields. Static
 * inflate and bind overloads build a binding for that layout id, and overloads without a component
 * fill in the default component.
 */
package com.landario.iphomeiot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landario.custom.appcompat.widget.CmxTextView;
import com.landario.iphomeiot.R;

public abstract class CardListTextBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final CmxTextView text;

  /**
   * The card and text arguments are stored unchanged; the local field count goes to the base
   * class.
   */
  protected CardListTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, CmxTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.text = text;
  }

  @NonNull
  public static CardListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters and the card is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflation path reaches this call with R.layout.card_list_text, so the cast to this
    // type holds.
    return ViewDataBinding.<CardListTextBinding>inflateInternal(inflater, R.layout.card_list_text, root, attachToRoot, component);
  }

  @NonNull
  public static CardListTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardListTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<CardListTextBinding>inflateInternal(inflater, R.layout.card_list_text, null, false, component);
  }

  @NonNull
  public static CardListTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardListTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view against card_list_text and casts the result.
    return (CardListTextBinding)bind(component, view, R.layout.card_list_text);
  }
}
