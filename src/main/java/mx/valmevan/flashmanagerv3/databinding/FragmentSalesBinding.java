/*
 * Binds the fragment_sales layout: a NestedScrollView root and one TableLayout found by the
 * SalesTableContent ID. inflate builds the tree from R.layout.fragment_sales and delegates to
 * bind. bind returns a binding holding both views, or throws a NullPointerException naming the
 * missing ID.
 */
package mx.valmevan.flashmanagerv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv3.R;

/**
 * A view binding for the {@code fragment_sales} layout.
 */
public final class FragmentSalesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Keeps the capitalised spelling of its layout ID, so it reads like a type name, but it is an
   * ordinary final instance field.
   */
  @NonNull
  public final TableLayout SalesTableContent;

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
    View root = inflater.inflate(R.layout.fragment_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesBinding bind(@NonNull View rootView) {
    int id;
    // If the table lookup returns null, control breaks to the throw below with id still set to
    // R.id.SalesTableContent. Otherwise the root is cast to NestedScrollView, which throws
    // ClassCastException for any other root type.
    missingId: {
      id = R.id.SalesTableContent;
      TableLayout SalesTableContent = rootView.findViewById(id);
      if (SalesTableContent == null) {
        break missingId;
      }

      return new FragmentSalesBinding((NestedScrollView) rootView, SalesTableContent);
    }
    // The ID is turned into its resource name so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
