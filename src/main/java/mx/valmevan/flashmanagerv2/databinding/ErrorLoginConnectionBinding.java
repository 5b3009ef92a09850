/*
 * Binds the error_login_connection layout, a LinearLayout holding three plain TextViews and one
 * plain ImageView. bind checks errLine1, imgCarita, textView10 and textView12 in that order and
 * throws a NullPointerException naming the first id it cannot find. Unlike ErrorLoginBinding, it
 * has no errLine2 but requires textView12.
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

public final class ErrorLoginConnectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLoginConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens in the next
    // step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.error_login_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLoginConnectionBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.errLine1;
      TextView errLine1 = rootView.findViewById(id);
      if (errLine1 == null) {
        break missingId;
      }

      // imgCarita is held as a plain ImageView here, so any ImageView subclass in the layout
      // satisfies the assignment, including the AppCompat type that ErrorLoginBinding requires.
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

      // textView12 is checked last, so a layout copied from error_login that still lacks this view
      // fails only after the other three lookups pass.
      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      return new ErrorLoginConnectionBinding((LinearLayout) rootView, errLine1, imgCarita,
          textView10, textView12);
    }
    // By this point id holds the failed lookup, for example R.id.textView12 when only the last
    // view is missing. The message therefore always names exactly one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
