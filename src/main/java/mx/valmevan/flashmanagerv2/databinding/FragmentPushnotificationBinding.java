/*
 * Wraps the fragment_pushnotification layout, keeping only its LinearLayout root because no child
 * views are bound. Both inflate overloads pass the inflated root to bind, which checks for null
 * and casts.
 */
package mx.valmevan.flashmanagerv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv2.R;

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
    // Inflating without attaching returns the layout's own root for the cast in bind; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_pushnotification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushnotificationBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit test stands in for the usual missing-view check,
    // and the cast throws if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPushnotificationBinding((LinearLayout) rootView);
  }
}
