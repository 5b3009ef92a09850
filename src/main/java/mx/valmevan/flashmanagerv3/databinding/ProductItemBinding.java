/*
 * Wraps one inflated row whose single required child is a button, keeping the button and the
 * ConstraintLayout root together. inflate creates the row and passes its root to bind. bind does
 * the lookup and throws when the button cannot be found, so a returned binding never holds a null
 * button.
 */
package mx.valmevan.flashmanagerv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv3.R;

/**
 * Binds product_item. The productButton field is filled from the view with id product_button.
 */
public final class ProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton productButton;

  private ProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton productButton) {
    this.rootView = rootView;
    this.productButton = productButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the row root itself. Passing a parent here still
    // gives the root layout params for that parent without adding it.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // If this view is absent, the error names product_button, not productButton.
      id = R.id.product_button;
      AppCompatButton productButton = rootView.findViewById(id);
      if (productButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ProductItemBinding((ConstraintLayout) rootView, productButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
