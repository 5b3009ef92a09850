/*
 * Wraps the fragment_adt_prospect layout, giving callers its LinearLayout root and the prospects
 * container as fields. inflate builds the tree, and bind checks it before any binding exists.
 */
package mx.valmevan.flashmanagerv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv3.R;

/**
 * Holds the fragment_adt_prospect layout and its required container view AdtProspectsDynamicList.
 */
public final class FragmentAdtProspectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout AdtProspectsDynamicList;

  private FragmentAdtProspectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AdtProspectsDynamicList) {
    this.rootView = rootView;
    this.AdtProspectsDynamicList = AdtProspectsDynamicList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdtProspectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes stay unapplied until the view is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdtProspectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_adt_prospect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdtProspectBinding bind(@NonNull View rootView) {
    // findViewById searches the root and all its descendants, so the container may sit at any
    // depth. If it is absent, getResourceName turns the id into its full name for the message.
    LinearLayout AdtProspectsDynamicList = rootView.findViewById(R.id.AdtProspectsDynamicList);
    if (AdtProspectsDynamicList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.AdtProspectsDynamicList);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException even though the
    // lookup has already passed.
    return new FragmentAdtProspectBinding((LinearLayout) rootView, AdtProspectsDynamicList);
  }
}
