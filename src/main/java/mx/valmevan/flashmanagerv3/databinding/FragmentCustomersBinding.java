/*
 * Binds the fragment_customers layout, a ConstraintLayout root with a RecyclerView and an
 * appcompat SearchView. inflate hands the new tree to bind, which requires both ids and names the
 * first missing one in a NullPointerException. The returned binding keeps all three views fixed
 * for its lifetime.
 */
package mx.valmevan.flashmanagerv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv3.R;

public final class FragmentCustomersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView customerRecyclerView;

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
    // The parent only supplies layout params here. Adding is left to addView so it can be skipped,
    // and addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The recycler is checked first, so if both views are missing the message names
    // customerRecyclerView. id always holds the id whose lookup just ran.
    missingId: {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentCustomersBinding((ConstraintLayout) rootView, customerRecyclerView,
          customerSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
