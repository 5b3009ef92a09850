/*
 * Binds the error_plan layout: a ConstraintLayout with one image view and two text views. inflate
 * builds the tree from error_plan and hands it to bind. bind checks imageViewPlanError,
 * textViewFallida and txtPlanErrorDetail in that order and throws a NullPointerException naming
 * the first one absent. A returned instance therefore has all three fields set.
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

public final class ErrorPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewPlanError;

  @NonNull
  public final AppCompatTextView textViewFallida;

  @NonNull
  public final AppCompatTextView txtPlanErrorDetail;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private ErrorPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewPlanError, @NonNull AppCompatTextView textViewFallida,
      @NonNull AppCompatTextView txtPlanErrorDetail) {
    this.rootView = rootView;
    this.imageViewPlanError = imageViewPlanError;
    this.textViewFallida = textViewFallida;
    this.txtPlanErrorDetail = txtPlanErrorDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attach; the caller must add the result to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that inflate returns the ConstraintLayout. If it were on, bind would
    // receive the parent instead of the layout's root.
    View root = inflater.inflate(R.layout.error_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorPlanBinding bind(@NonNull View rootView) {
    // Resolve each required view; stop at the first one that is missing.
    int id;
    // A lookup that finds a view of a different class throws ClassCastException at the assignment,
    // before the null check. The missing-view message therefore covers only absent IDs.
    missingId: {
      id = R.id.imageViewPlanError;
      AppCompatImageView imageViewPlanError = rootView.findViewById(id);
      if (imageViewPlanError == null) {
        break missingId;
      }

      id = R.id.textViewFallida;
      AppCompatTextView textViewFallida = rootView.findViewById(id);
      if (textViewFallida == null) {
        break missingId;
      }

      id = R.id.txtPlanErrorDetail;
      AppCompatTextView txtPlanErrorDetail = rootView.findViewById(id);
      if (txtPlanErrorDetail == null) {
        break missingId;
      }

      return new ErrorPlanBinding((ConstraintLayout) rootView, imageViewPlanError, textViewFallida,
          txtPlanErrorDetail);
    }
    // The message carries the full resource name, including the package and the id type, so a
    // failure points at the exact layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
