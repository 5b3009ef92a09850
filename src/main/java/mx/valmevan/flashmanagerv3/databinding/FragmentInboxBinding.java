/*
 * Wraps the fragment_inbox layout, exposing its ConstraintLayout root and the notifications
 * RecyclerView. inflate builds the tree, and bind rejects it if the recycler is absent.
 */
package mx.valmevan.flashmanagerv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv3.R;

public final class FragmentInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
    // The parent, if any, only supplies layout params. addView attaches the root separately and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    // The layout id is notif_recyclerView while the field is notifRecyclerView. Both this lookup
    // and the error message use the underscored id.
    RecyclerView notifRecyclerView = rootView.findViewById(R.id.notif_recyclerView);
    if (notifRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.notif_recyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new FragmentInboxBinding((ConstraintLayout) rootView, notifRecyclerView);
  }
}
