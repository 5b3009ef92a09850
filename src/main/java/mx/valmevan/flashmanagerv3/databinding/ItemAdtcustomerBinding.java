/*
 * Wraps the item_adtcustomer layout, whose root is a CardView and which binds no child views.
 * inflate creates the tree from R.layout.item_adtcustomer and passes it to bind. bind checks the
 * root for null before casting it, so the binding holds only the card.
 */
package mx.valmevan.flashmanagerv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv3.R;

/**
 * A view binding for the {@code item_adtcustomer} layout.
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
    // The inflater never attaches. The parent only provides layout params, and a null parent with
    // attachToParent true throws NullPointerException at the addView below.
    View root = inflater.inflate(R.layout.item_adtcustomer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdtcustomerBinding bind(@NonNull View rootView) {
    // The only check, since no children are looked up. A non-null root that is not a CardView
    // still fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAdtcustomerBinding((CardView) rootView);
  }
}
