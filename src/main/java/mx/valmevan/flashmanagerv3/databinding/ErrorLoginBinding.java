/*
 * Binds the error_login layout: a ConstraintLayout holding three text views and one image view.
 * bind looks up errLine1, errLine2, imgCarita and textView10 in that order. It builds the binding
 * only when all four exist; otherwise it throws a NullPointerException naming the first missing
 * ID.
 */
package mx.valmevan.flashmanagerv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv3.R;

public final class ErrorLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here errLine1 and errLine2 are AppCompatTextView, while ErrorLoginConnectionBinding binds the
   * same IDs as plain TextView. Code shared between the two layouts has to work through the
   * TextView type.
   */
  @NonNull
  public final AppCompatTextView errLine1;

  @NonNull
  public final AppCompatTextView errLine2;

  @NonNull
  public final AppCompatImageView imgCarita;

  @NonNull
  public final AppCompatTextView textView10;

  private ErrorLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView errLine1, @NonNull AppCompatTextView errLine2,
      @NonNull AppCompatImageView imgCarita, @NonNull AppCompatTextView textView10) {
    this.rootView = rootView;
    this.errLine1 = errLine1;
    this.errLine2 = errLine2;
    this.imgCarita = imgCarita;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree whose root has no layout parameters from a parent; the caller adds
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the later addView, and a true value with a null parent throws
    // there. Keeping attach false here makes inflate return the ConstraintLayout that bind casts.
    View root = inflater.inflate(R.layout.error_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLoginBinding bind(@NonNull View rootView) {
    // Resolve each required view; stop at the first one that is missing.
    int id;
    // Suppose errLine1 is present but errLine2 is absent. The break leaves id at errLine2, so the
    // message names errLine2 and imgCarita is never looked up.
    missingId: {
      id = R.id.errLine1;
      AppCompatTextView errLine1 = rootView.findViewById(id);
      if (errLine1 == null) {
        break missingId;
      }

      id = R.id.errLine2;
      AppCompatTextView errLine2 = rootView.findViewById(id);
      if (errLine2 == null) {
        break missingId;
      }

      id = R.id.imgCarita;
      AppCompatImageView imgCarita = rootView.findViewById(id);
      if (imgCarita == null) {
        break missingId;
      }

      id = R.id.textView10;
      AppCompatTextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed. A root of another type therefore fails
      // with ClassCastException rather than the missing-view message.
      return new ErrorLoginBinding((ConstraintLayout) rootView, errLine1, errLine2, imgCarita,
          textView10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
