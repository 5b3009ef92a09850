/*
 * Binds the fragment_support layout, holding its LinearLayout root and one WebView. The inflate
 * overloads inflate the layout and pass the root to bind. bind refuses to build the binding when
 * the WebView cannot be found, reporting its resource name in the exception.
 */
package mx.valmevan.flashmanagerv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv2.R;

public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView webViewSupport;

  /**
   * Both references are fixed at construction; the WebView is the only child view reachable
   * through this binding.
   */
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
    // The root is returned unattached so bind can cast it; addView then attaches it when asked,
    // and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no view carries this id, control leaves the block and the throw below names the id.
      id = R.id.webViewSupport;
      WebView webViewSupport = rootView.findViewById(id);
      if (webViewSupport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSupportBinding((LinearLayout) rootView, webViewSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
