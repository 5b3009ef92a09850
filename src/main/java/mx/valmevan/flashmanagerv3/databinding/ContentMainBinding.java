/*
 * Binds the content_main layout: a ConstraintLayout root with a single required FrameLayout,
 * fragment_content. It is either inflated on its own or reached through AppBarMainBinding. In the
 * second case the included frag_main view goes straight to bind here, so that view must itself be
 * the ConstraintLayout root.
 */
package mx.valmevan.flashmanagerv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv3.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContent;

  private ContentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContent) {
    this.rootView = rootView;
    this.fragmentContent = fragmentContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation drops the root's layout_ attributes. This matters if the returned
    // root is later added to a container by hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Resolve the required view; report its ID if it is missing.
    int id;
    missingId: {
      id = R.id.fragment_content;
      FrameLayout fragmentContent = rootView.findViewById(id);
      if (fragmentContent == null) {
        break missingId;
      }

      // bind accepts only a view that is itself the ConstraintLayout. Passing a container around
      // it throws ClassCastException, even though findViewById would have found fragment_content
      // there.
      return new ContentMainBinding((ConstraintLayout) rootView, fragmentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
