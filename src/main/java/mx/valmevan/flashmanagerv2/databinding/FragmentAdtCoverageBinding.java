/*
 * Wraps the fragment_adt_coverage layout under a ConstraintLayout root, exposing one image view,
 * two AppCompatSpinner fields and six text views as typed fields. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated tree to bind. Both
 * paths meet in bind, which checks all nine children before the private constructor runs. If any
 * child is missing, no instance is made and a NullPointerException names the id. The root cast
 * assumes the layout's top element is a ConstraintLayout.
 */
package mx.valmevan.flashmanagerv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv2.R;

public final class FragmentAdtCoverageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView19;

  @NonNull
  public final AppCompatSpinner spinnerEstado;

  @NonNull
  public final AppCompatSpinner spinnerMunicipio;

  @NonNull
  public final AppCompatTextView textView38;

  @NonNull
  public final AppCompatTextView txtViewCovWhatsThis;

  @NonNull
  public final AppCompatTextView txtViewEstado;

  @NonNull
  public final AppCompatTextView txtViewMunicipio;

  @NonNull
  public final AppCompatTextView txtViewValidacion;

  @NonNull
  public final AppCompatTextView txtViewVerificada;

  private FragmentAdtCoverageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView19, @NonNull AppCompatSpinner spinnerEstado,
      @NonNull AppCompatSpinner spinnerMunicipio, @NonNull AppCompatTextView textView38,
      @NonNull AppCompatTextView txtViewCovWhatsThis, @NonNull AppCompatTextView txtViewEstado,
      @NonNull AppCompatTextView txtViewMunicipio, @NonNull AppCompatTextView txtViewValidacion,
      @NonNull AppCompatTextView txtViewVerificada) {
    this.rootView = rootView;
    this.imageView19 = imageView19;
    this.spinnerEstado = spinnerEstado;
    this.spinnerMunicipio = spinnerMunicipio;
    this.textView38 = textView38;
    this.txtViewCovWhatsThis = txtViewCovWhatsThis;
    this.txtViewEstado = txtViewEstado;
    this.txtViewMunicipio = txtViewMunicipio;
    this.txtViewValidacion = txtViewValidacion;
    this.txtViewVerificada = txtViewVerificada;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdtCoverageBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // container and nothing is attached; the caller adds getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdtCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build LayoutParams for the
    // parent's type yet return the inflated root itself; with attach true it would return the
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_adt_coverage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdtCoverageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so if both spinners were absent
      // only spinnerEstado would be reported; the order decides which id the message shows, not
      // whether the bind fails.
      id = R.id.imageView19;
      AppCompatImageView imageView19 = rootView.findViewById(id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.spinnerEstado;
      AppCompatSpinner spinnerEstado = rootView.findViewById(id);
      if (spinnerEstado == null) {
        break missingId;
      }

      id = R.id.spinnerMunicipio;
      AppCompatSpinner spinnerMunicipio = rootView.findViewById(id);
      if (spinnerMunicipio == null) {
        break missingId;
      }

      id = R.id.textView38;
      AppCompatTextView textView38 = rootView.findViewById(id);
      if (textView38 == null) {
        break missingId;
      }

      id = R.id.txtViewCovWhatsThis;
      AppCompatTextView txtViewCovWhatsThis = rootView.findViewById(id);
      if (txtViewCovWhatsThis == null) {
        break missingId;
      }

      id = R.id.txtViewEstado;
      AppCompatTextView txtViewEstado = rootView.findViewById(id);
      if (txtViewEstado == null) {
        break missingId;
      }

      id = R.id.txtViewMunicipio;
      AppCompatTextView txtViewMunicipio = rootView.findViewById(id);
      if (txtViewMunicipio == null) {
        break missingId;
      }

      id = R.id.txtViewValidacion;
      AppCompatTextView txtViewValidacion = rootView.findViewById(id);
      if (txtViewValidacion == null) {
        break missingId;
      }

      id = R.id.txtViewVerificada;
      AppCompatTextView txtViewVerificada = rootView.findViewById(id);
      if (txtViewVerificada == null) {
        break missingId;
      }

      // If bind is given a view whose class is not ConstraintLayout, this cast fails with a
      // ClassCastException rather than the NullPointerException below, even when all nine children
      // are present.
      return new FragmentAdtCoverageBinding((ConstraintLayout) rootView, imageView19, spinnerEstado,
          spinnerMunicipio, textView38, txtViewCovWhatsThis, txtViewEstado, txtViewMunicipio,
          txtViewValidacion, txtViewVerificada);
    }
    // getResourceName gives the full name, such as mx.valmevan.flashmanagerv2:id/spinnerEstado,
    // so the message names the exact absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
