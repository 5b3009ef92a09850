/*
 * Binds the ok_plan layout to an object with one image view and three text views as public final
 * fields. inflate creates the view tree unattached, optionally adds it to a parent, and passes the
 * root to bind. bind looks up the four views by id in order and builds the instance only when
 * every lookup succeeds, throwing for the first id that returns null.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent without attaching lets the root get layout params for that parent. inflate
    // still returns the layout root, which bind needs as the ConstraintLayout to cast.
    View root = inflater.inflate(R.layout.ok_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkPlanBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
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

      // The cast assumes the root is a ConstraintLayout. A view of another type passed to bind
      // fails here with ClassCastException, after all four lookups have succeeded.
      return new OkPlanBinding((ConstraintLayout) rootView, imageViewPlanOk, textViewPlanOk,
          txtPlanOkCargo, txtPlanOkDate);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
