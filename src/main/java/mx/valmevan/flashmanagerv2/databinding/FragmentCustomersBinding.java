/*
 * Wraps fragment_customers, a ConstraintLayout holding a RecyclerView and an appcompat SearchView,
 * and exposes both as typed fields. Both inflate overloads end in bind, which requires both
 * children before constructing the binding.
 */
package mx.valmevan.flashmanagerv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv2.R;

public final class FragmentCustomersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView customerRecyclerView;

  /**
   * The type is androidx.appcompat.widget.SearchView, not android.widget.SearchView; the layout
   * must declare the appcompat class, or the assignment from findViewById fails with a
   * ClassCastException.
   */
  @NonNull
  public final SearchView customerSearchView;

  private FragmentCustomersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView customerRecyclerView, @NonNull SearchView customerSearchView) {
    this.rootView = rootView;
    this.customerRecyclerView = customerRecyclerView;
    this.customerSearchView = customerSearchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The RecyclerView is checked first, so when both children are missing the message names
      // customerRecyclerView only.
      id = R.id.customerRecyclerView;
      RecyclerView customerRecyclerView = rootView.findViewById(id);
      if (customerRecyclerView == null) {
        break missingId;
      }

      id = R.id.customerSearchView;
      SearchView customerSearchView = rootView.findViewById(id);
      if (customerSearchView == null) {
        break missingId;
      }

      // The root cast adds one more rule: bind accepts only a ConstraintLayout root and throws
      // ClassCastException for any other view.
      return new FragmentCustomersBinding((ConstraintLayout) rootView, customerRecyclerView,
          customerSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
