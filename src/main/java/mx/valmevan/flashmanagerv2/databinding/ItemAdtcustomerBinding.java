/*
 * Turns the item_adtcustomer layout into a binding holding its CardView root. Both inflate
 * overloads inflate the layout and call bind. bind then does a null check and a cast, and finds no
 * child views by id.
 */
package mx.valmevan.flashmanagerv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv2.R;

/**
 * Binding for an item layout whose child views it does not bind, so only the CardView root is kept.
 */
public final class ItemAdtcustomerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemAdtcustomerBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdtcustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdtcustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the CardView itself; when attachToParent is true, addView needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_adtcustomer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdtcustomerBinding bind(@NonNull View rootView) {
    // This null test is bind's only check, because no child views are looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    return new ItemAdtcustomerBinding((CardView) rootView);
  }
}
