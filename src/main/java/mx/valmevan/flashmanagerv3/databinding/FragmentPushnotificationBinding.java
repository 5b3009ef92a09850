/*
 * Wraps the fragment_pushnotification layout, whose root is a LinearLayout and which exposes no
 * child views. inflate creates the tree from R.layout.fragment_pushnotification and hands it to
 * bind. bind only checks the root for null and casts it, so the binding holds nothing but the
 * root.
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
 * A view binding for the {@code fragment_pushnotification} layout.
 */
public final class FragmentPushnotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPushnotificationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushnotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushnotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the parent only supplies layout params.
    // A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_pushnotification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushnotificationBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. The cast below still throws
    // ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPushnotificationBinding((LinearLayout) rootView);
  }
}
