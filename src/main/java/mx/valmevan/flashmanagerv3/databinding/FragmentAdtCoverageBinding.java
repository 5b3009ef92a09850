/*
 * Binds the fragment_adt_coverage layout, whose ConstraintLayout root holds one image, two
 * spinners and six text views. Both inflate methods end in bind, which checks each id in a fixed
 * order. It either returns a binding with every field non-null or throws. Callers reach the views
 * through the public final fields and the root through getRoot, and none of these change after
 * construction.
 */
package mx.valmevan.flashmanagerv3.databinding;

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

import mx.valmevan.flashmanagerv3.R;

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

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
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
    // Convenience form with no parent, so the root's layout_ attributes are not turned into layout
    // params until the view is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdtCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root. The separate addView
    // keeps attaching optional, and a true flag with a null parent ends in a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_adt_coverage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdtCoverageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so when a break leaves the block, id names the
    // view that failed. For example, if spinnerEstado is found but spinnerMunicipio is not, the
    // break happens with id equal to R.id.spinnerMunicipio, and the six later views are never
    // searched.
    missingId: {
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

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when all nine views were found.
      return new FragmentAdtCoverageBinding((ConstraintLayout) rootView, imageView19, spinnerEstado,
          spinnerMunicipio, textView38, txtViewCovWhatsThis, txtViewEstado, txtViewMunicipio,
          txtViewValidacion, txtViewVerificada);
    }
    // getResourceName gives the full package:type/entry form, e.g.
    // mx.valmevan.flashmanagerv3:id/spinnerEstado.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
