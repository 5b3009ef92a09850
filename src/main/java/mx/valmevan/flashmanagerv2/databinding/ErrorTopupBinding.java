/*
 * Wraps the error_topup layout, a LinearLayout root holding one image view and two text views, and
 * gives callers typed references to them. Both inflate overloads end in bind, which looks each
 * child up by id and builds the instance only when all three are found. Because the constructor is
 * private, every public field of an existing instance is non-null.
 */
package mx.valmevan.flashmanagerv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv2.R;

public final class ErrorTopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView txtDetail;

  private ErrorTopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView13,
      @NonNull TextView textView24, @NonNull TextView txtDetail) {
    this.rootView = rootView;
    this.imageView13 = imageView13;
    this.textView24 = textView24;
    this.txtDetail = txtDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params for that
    // parent but still return the inflated root, which bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.error_topup, parent, false);
    if (attachToParent) {
      // Parent must be non-null whenever attachToParent is true; the one-argument overload passes
      // null with false, so it never reaches here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorTopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.txtDetail;
      TextView txtDetail = rootView.findViewById(id);
      if (txtDetail == null) {
        break missingId;
      }

      return new ErrorTopupBinding((LinearLayout) rootView, imageView13, textView24, txtDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
