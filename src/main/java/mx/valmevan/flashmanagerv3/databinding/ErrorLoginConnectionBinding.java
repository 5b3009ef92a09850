/*
 * Binds the error_login_connection layout: a LinearLayout with one image view and three text
 * views, all typed as plain framework widgets. inflate produces the tree, and bind resolves
 * errLine1, imgCarita, textView10 and textView12 in that order. It returns a binding only when all
 * four are found; otherwise it throws with the first absent ID.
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

public final class ErrorLoginConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same ID as in ErrorLoginBinding but typed as TextView, so an AppCompat subclass in the layout
   * also satisfies it.
   */
  @NonNull
  public final TextView errLine1;

  @NonNull
  public final ImageView imgCarita;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  private ErrorLoginConnectionBinding(@NonNull LinearLayout rootView, @NonNull TextView errLine1,
      @NonNull ImageView imgCarita, @NonNull TextView textView10, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.errLine1 = errLine1;
    this.imgCarita = imgCarita;
    this.textView10 = textView10;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLoginConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the LinearLayout's own layout_ attributes are not applied;
    // they apply only once it is added to a container with new parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLoginConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflater returns the LinearLayout itself. Adding it to parent
    // happens next, and only when asked.
    View root = inflater.inflate(R.layout.error_login_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLoginConnectionBinding bind(@NonNull View rootView) {
    // Resolve each required view; stop at the first one that is missing.
    int id;
    // If textView10 is missing, id still holds textView10 when the block exits, and that name goes
    // into the exception.
    missingId: {
      id = R.id.errLine1;
      TextView errLine1 = rootView.findViewById(id);
      if (errLine1 == null) {
        break missingId;
      }

      id = R.id.imgCarita;
      ImageView imgCarita = rootView.findViewById(id);
      if (imgCarita == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      // Requires rootView to be the LinearLayout itself, not a container around it; anything else
      // throws ClassCastException.
      return new ErrorLoginConnectionBinding((LinearLayout) rootView, errLine1, imgCarita,
          textView10, textView12);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
