/*
 * Binds the fragment_sales layout: a NestedScrollView root and one TableLayout inside it. The
 * inflate overloads inflate the layout and route through bind. bind requires the table to be
 * present and throws a NullPointerException naming its id when it is not.
 */
package mx.valmevan.flashmanagerv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv2.R;

public final class FragmentSalesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TableLayout SalesTableContent;

  /**
   * The table reference is final, so rows the caller adds go into this one TableLayout for the
   * life of the binding.
   */
  private FragmentSalesBinding(@NonNull NestedScrollView rootView,
      @NonNull TableLayout SalesTableContent) {
    this.rootView = rootView;
    this.SalesTableContent = SalesTableContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the layout root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A single lookup, but the labelled block still lets a null result jump to the throw with
      // its id.
      id = R.id.SalesTableContent;
      TableLayout SalesTableContent = rootView.findViewById(id);
      if (SalesTableContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentSalesBinding((NestedScrollView) rootView, SalesTableContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
