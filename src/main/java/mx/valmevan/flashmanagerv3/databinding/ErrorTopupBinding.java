/*
 * Wraps the error_topup layout. The inflate methods build the view tree and pass its root to bind,
 * which looks up the image and the two text views by id. If one is absent, bind throws a
 * NullPointerException naming the first missing view. A returned binding therefore holds non-null
 * references to all three views and the LinearLayout root, and these never change.
 */
package mx.valmevan.flashmanagerv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv3.R;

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
    // With no parent, the inflater has no container to build layout params for, so the root's XML
    // layout_ attributes are not applied until a later addView supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and it returns
    // the inflated root itself, which bind needs. The parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.error_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorTopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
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
