/*
 * Holds one image view and three text views found by id under a ConstraintLayout root. The two
 * inflate overloads create the view tree from the ok_plan layout and hand it to bind, and bind can
 * also wrap a view inflated elsewhere. Lookups run in a fixed order and stop at the first missing
 * view, which is reported by resource name in a NullPointerException.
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

@SuppressWarnings("all")
public final class OkPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewPlanOk;

  @NonNull
  public final AppCompatTextView textViewPlanOk;

  @NonNull
  public final AppCompatTextView txtPlanOkCargo;

  @NonNull
  public final AppCompatTextView txtPlanOkDate;

  private OkPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewPlanOk, @NonNull AppCompatTextView textViewPlanOk,
      @NonNull AppCompatTextView txtPlanOkCargo, @NonNull AppCompatTextView txtPlanOkDate) {
    this.rootView = rootView;
    this.imageViewPlanOk = imageViewPlanOk;
    this.textViewPlanOk = textViewPlanOk;
    this.txtPlanOkCargo = txtPlanOkCargo;
    this.txtPlanOkDate = txtPlanOkDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned unattached and without layout params
    // derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ok_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkPlanBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that lookup's
    // resource, so the code after the block can name it; a full run returns from inside and never
    // reaches the throw.
    missingId: {
      id = R.id.imageViewPlanOk;
      AppCompatImageView imageViewPlanOk = rootView.findViewById(id);
      if (imageViewPlanOk == null) {
        break missingId;
      }

      id = R.id.textViewPlanOk;
      AppCompatTextView textViewPlanOk = rootView.findViewById(id);
      if (textViewPlanOk == null) {
        break missingId;
      }

      id = R.id.txtPlanOkCargo;
      AppCompatTextView txtPlanOkCargo = rootView.findViewById(id);
      if (txtPlanOkCargo == null) {
        break missingId;
      }

      id = R.id.txtPlanOkDate;
      AppCompatTextView txtPlanOkDate = rootView.findViewById(id);
      if (txtPlanOkDate == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // rather than the missing-view error.
      return new OkPlanBinding((ConstraintLayout) rootView, imageViewPlanOk, textViewPlanOk,
          txtPlanOkCargo, txtPlanOkDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
