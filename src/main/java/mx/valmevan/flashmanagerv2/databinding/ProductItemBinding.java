/*
 * Binds the product_item layout, a ConstraintLayout root holding a single AppCompatButton that
 * bind finds by id and exposes as a final field. Both inflate paths delegate to bind, so
 * construction always checks that the button exists.
 */
package mx.valmevan.flashmanagerv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv2.R;

@SuppressWarnings("all")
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
    // Detached inflate; because addView runs afterwards, the parent is needed for attaching only
    // when attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_button;
      // findViewById searches the root and its descendants, so the button may sit at any depth
      // under the root.
      AppCompatButton productButton = rootView.findViewById(id);
      if (productButton == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the bound view is not a ConstraintLayout.
      return new ProductItemBinding((ConstraintLayout) rootView, productButton);
    }
    // Reached only through the break, so id is R.id.product_button here; the failure surfaces as a
    // NullPointerException rather than a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
