/*
 * Binds the fragment_confirm layout, a ConstraintLayout holding two buttons, a guideline and four
 * text views. inflate delegates to bind, which resolves the seven ids in declaration order and
 * stops at the first one not found. A binding therefore exists only when all seven views are
 * present. The fields are public and final, so callers can read and set up the views directly but
 * cannot replace them.
 */
package mx.valmevan.flashmanagerv3.databinding;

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

import mx.valmevan.flashmanagerv3.R;

public final class FragmentConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelar;

  @NonNull
  public final AppCompatButton btnContinuar;

  /**
   * A Guideline is a View like the others, so it is found by id and held here even though it draws
   * nothing.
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
    // No parent is given, so the root's layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the inflated root for bind while the parent still shapes
    // the layout params. If attachToParent is true and the parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // For example, if btnCancelar and btnContinuar are found but confirm_gl is not, the break
    // leaves id at R.id.confirm_gl and the message names it. The four text views after it are
    // never looked up.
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentConfirmBinding((ConstraintLayout) rootView, btnCancelar, btnContinuar,
          confirmGl, textView26, textView30, txtConfAmount, txtConfProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
