/*
 * Binds the error_plan layout, a ConstraintLayout holding one image view and two text views. Both
 * inflate overloads go through bind, which finds imageViewPlanError, textViewFallida and
 * txtPlanErrorDetail in that order. It returns a holder only when all three are present; otherwise
 * it throws a NullPointerException whose message carries the resource name of the first missing
 * view.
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

public final class ErrorPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewPlanError;

  @NonNull
  public final AppCompatTextView textViewFallida;

  @NonNull
  public final AppCompatTextView txtPlanErrorDetail;

  private ErrorPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewPlanError,
      @NonNull AppCompatTextView textViewFallida, @NonNull AppCompatTextView txtPlanErrorDetail) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from it without
    // adding it. attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.error_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorPlanBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // The image view is looked up first, so a layout missing both it and a text view reports
      // imageViewPlanError. Each assignment also requires the found view to be the AppCompat type
      // declared, or ClassCastException results.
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

      // The cast to ConstraintLayout runs after all three lookups. Binding a view whose root is
      // another layout type fails here rather than at a null check.
      return new ErrorPlanBinding((ConstraintLayout) rootView, imageViewPlanError, textViewFallida,
          txtPlanErrorDetail);
    }
    // getResourceName resolves the failing id to its full resource name for the message. An id
    // with no resource name makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
