/*
 * Binds the error_login layout, a ConstraintLayout with three text views and one image view. Both
 * inflate overloads delegate to bind, which looks up errLine1, errLine2, imgCarita and textView10
 * in that order. It builds the holder only when all four exist; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package mx.valmevan.flashmanagerv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv2.R;

public final class ErrorLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater only borrows layout params from the parent. The add
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.error_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // R.id.errLine1 is the same id constant that ErrorLoginConnectionBinding uses. Each bind
      // searches only under its own root, so the layouts do not clash, but here the found view
      // must be an AppCompatTextView or the assignment throws ClassCastException.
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

      // All four lookups succeeded, yet the cast still needs rootView to be a ConstraintLayout.
      // Passing the root of another layout fails here.
      return new ErrorLoginBinding((ConstraintLayout) rootView, errLine1, errLine2, imgCarita,
          textView10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
