/*
 * Binds the fragment_support layout, a LinearLayout root holding one WebView found by the
 * webViewSupport ID. Both inflate overloads create the tree from R.layout.fragment_support and
 * pass it to bind. bind returns the binding, or throws a NullPointerException naming
 * webViewSupport when that view is absent.
 */
package mx.valmevan.flashmanagerv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv3.R;

/**
 * A view binding for the {@code fragment_support} layout.
 */
public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webViewSupport;

  private FragmentSupportBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webViewSupport) {
    this.rootView = rootView;
    this.webViewSupport = webViewSupport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes the root's layout params. Attaching
    // happens below and throws NullPointerException if attachToParent is true but the parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    int id;
    // A null WebView lookup skips the constructor call and falls through to the throw. Otherwise
    // the root is cast to LinearLayout, which throws ClassCastException for any other root type.
    missingId: {
      id = R.id.webViewSupport;
      WebView webViewSupport = rootView.findViewById(id);
      if (webViewSupport == null) {
        break missingId;
      }

      return new FragmentSupportBinding((LinearLayout) rootView, webViewSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
