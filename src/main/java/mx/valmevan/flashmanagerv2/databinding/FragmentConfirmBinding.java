/*
 * Wraps fragment_confirm under a ConstraintLayout root and exposes its two buttons, a Guideline
 * and four text views as typed fields. bind is the one place that creates an instance: both
 * inflate overloads feed it the inflated root, and it returns only after all seven lookups
 * succeed. Callers can therefore set text or click listeners on any field without null checks. A
 * missing child ends in a NullPointerException naming the id instead of a half-filled object.
 */
package mx.valmevan.flashmanagerv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv2.R;

public final class FragmentConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelar;

  @NonNull
  public final AppCompatButton btnContinuar;

  /**
   * A Guideline is a ConstraintLayout helper with no drawn content, but bind still requires it, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline confirmGl;

  @NonNull
  public final AppCompatTextView textView26;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView txtConfAmount;

  @NonNull
  public final TextView txtConfProduct;

  private FragmentConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancelar, @NonNull AppCompatButton btnContinuar,
      @NonNull Guideline confirmGl, @NonNull AppCompatTextView textView26,
      @NonNull TextView textView30, @NonNull TextView txtConfAmount,
      @NonNull TextView txtConfProduct) {
    this.rootView = rootView;
    this.btnCancelar = btnCancelar;
    this.btnContinuar = btnContinuar;
    this.confirmGl = confirmGl;
    this.textView26 = textView26;
    this.textView30 = textView30;
    this.txtConfAmount = txtConfAmount;
    this.txtConfProduct = txtConfProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false means the inflater returns the new root, which bind needs; addView
    // below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.btnCancelar;
      AppCompatButton btnCancelar = rootView.findViewById(id);
      if (btnCancelar == null) {
        break missingId;
      }

      id = R.id.btnContinuar;
      AppCompatButton btnContinuar = rootView.findViewById(id);
      if (btnContinuar == null) {
        break missingId;
      }

      // The layout id is confirm_gl while the field is confirmGl; the lookup uses the resource id
      // as written in the layout, so renaming the field alone does not affect binding.
      id = R.id.confirm_gl;
      Guideline confirmGl = rootView.findViewById(id);
      if (confirmGl == null) {
        break missingId;
      }

      id = R.id.textView26;
      AppCompatTextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = rootView.findViewById(id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.txtConfAmount;
      TextView txtConfAmount = rootView.findViewById(id);
      if (txtConfAmount == null) {
        break missingId;
      }

      id = R.id.txtConfProduct;
      TextView txtConfProduct = rootView.findViewById(id);
      if (txtConfProduct == null) {
        break missingId;
      }

      return new FragmentConfirmBinding((ConstraintLayout) rootView, btnCancelar, btnContinuar,
          confirmGl, textView26, textView30, txtConfAmount, txtConfProduct);
    }
    // id holds the last id tried, so a tree missing only txtConfProduct breaks out at the final
    // check and the message names that id, while the six views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
