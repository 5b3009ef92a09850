/*
 * Wraps fragment_inbox, a ConstraintLayout root with one RecyclerView, and exposes the list as
 * notifRecyclerView. inflate passes the new root to bind, which checks the single child and either
 * builds the binding or throws.
 */
package mx.valmevan.flashmanagerv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv2.R;

public final class FragmentInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is named notifRecyclerView while the layout id is notif_recyclerView; bind maps one
   * to the other.
   */
  @NonNull
  public final RecyclerView notifRecyclerView;

  private FragmentInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView notifRecyclerView) {
    this.rootView = rootView;
    this.notifRecyclerView = notifRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the returned view is the inflated root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    // The id notif_recyclerView must match the layout's list id, the one NotificationFragment uses.
    int id = R.id.notif_recyclerView;
    RecyclerView notifRecyclerView = rootView.findViewById(id);
    if (notifRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of any class other than ConstraintLayout makes this cast throw ClassCastException.
    return new FragmentInboxBinding((ConstraintLayout) rootView, notifRecyclerView);
  }
}
