/*
 * Gives typed access to the fragment_topup layout: a ConstraintLayout root with two buttons, three
 * edit texts, a Guideline, an icon and seven text views. inflate builds the tree from
 * R.layout.fragment_topup and passes the root to bind. bind looks up all fourteen children in a
 * fixed order and either builds the binding or throws, naming the first ID it did not find. Each
 * field is final and set once in the private constructor, so the references never change after
 * binding.
 */
package mx.valmevan.flashmanagerv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv3.R;

/**
 * A view binding for the {@code fragment_topup} layout.
 */
public final class FragmentTopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPlan;

  @NonNull
  public final AppCompatButton btnRecargar;

  @NonNull
  public final AppCompatEditText flashDN;

  @NonNull
  public final AppCompatEditText flashDNC;

  /**
   * Guideline is a positioning helper for ConstraintLayout and draws nothing. bind still requires
   * it, so taking it out of the layout makes binding fail even if no code reads this field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView iconRecharges;

  @NonNull
  public final AppCompatEditText monto;

  @NonNull
  public final AppCompatTextView txtvSubtitle1;

  @NonNull
  public final AppCompatTextView txtvSubtitle2;

  @NonNull
  public final AppCompatTextView txtvSubtitle3;

  @NonNull
  public final AppCompatTextView txtvTitle;

  @NonNull
  public final AppCompatTextView txtvTitle1;

  @NonNull
  public final AppCompatTextView txtvTitle2;

  @NonNull
  public final AppCompatTextView txtvTitle3;

  /**
   * Private, so instances come only from bind once all fourteen lookups have succeeded. The
   * argument order must match the call in bind: many parameters share a type, so a swap would
   * compile and bind the wrong view.
   */
  private FragmentTopupBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnPlan,
      @NonNull AppCompatButton btnRecargar, @NonNull AppCompatEditText flashDN,
      @NonNull AppCompatEditText flashDNC, @NonNull Guideline guideline,
      @NonNull AppCompatImageView iconRecharges, @NonNull AppCompatEditText monto,
      @NonNull AppCompatTextView txtvSubtitle1, @NonNull AppCompatTextView txtvSubtitle2,
      @NonNull AppCompatTextView txtvSubtitle3, @NonNull AppCompatTextView txtvTitle,
      @NonNull AppCompatTextView txtvTitle1, @NonNull AppCompatTextView txtvTitle2,
      @NonNull AppCompatTextView txtvTitle3) {
    this.rootView = rootView;
    this.btnPlan = btnPlan;
    this.btnRecargar = btnRecargar;
    this.flashDN = flashDN;
    this.flashDNC = flashDNC;
    this.guideline = guideline;
    this.iconRecharges = iconRecharges;
    this.monto = monto;
    this.txtvSubtitle1 = txtvSubtitle1;
    this.txtvSubtitle2 = txtvSubtitle2;
    this.txtvSubtitle3 = txtvSubtitle3;
    this.txtvTitle = txtvTitle;
    this.txtvTitle1 = txtvTitle1;
    this.txtvTitle2 = txtvTitle2;
    this.txtvTitle3 = txtvTitle3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater; the parent only supplies layout params.
    // The root is added below when asked, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each null result breaks to the throw after this block, leaving id at the failing lookup.
    // With several views missing, only the earliest in this order, starting at btnPlan, is
    // reported.
    missingId: {
      id = R.id.btnPlan;
      AppCompatButton btnPlan = rootView.findViewById(id);
      if (btnPlan == null) {
        break missingId;
      }

      id = R.id.btnRecargar;
      AppCompatButton btnRecargar = rootView.findViewById(id);
      if (btnRecargar == null) {
        break missingId;
      }

      id = R.id.flashDN;
      AppCompatEditText flashDN = rootView.findViewById(id);
      if (flashDN == null) {
        break missingId;
      }

      id = R.id.flashDNC;
      AppCompatEditText flashDNC = rootView.findViewById(id);
      if (flashDNC == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon_recharges;
      AppCompatImageView iconRecharges = rootView.findViewById(id);
      if (iconRecharges == null) {
        break missingId;
      }

      id = R.id.monto;
      AppCompatEditText monto = rootView.findViewById(id);
      if (monto == null) {
        break missingId;
      }

      id = R.id.txtv_subtitle1;
      AppCompatTextView txtvSubtitle1 = rootView.findViewById(id);
      if (txtvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.txtv_subtitle2;
      AppCompatTextView txtvSubtitle2 = rootView.findViewById(id);
      if (txtvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.txtv_subtitle3;
      AppCompatTextView txtvSubtitle3 = rootView.findViewById(id);
      if (txtvSubtitle3 == null) {
        break missingId;
      }

      id = R.id.txtv_title;
      AppCompatTextView txtvTitle = rootView.findViewById(id);
      if (txtvTitle == null) {
        break missingId;
      }

      id = R.id.txtv_title1;
      AppCompatTextView txtvTitle1 = rootView.findViewById(id);
      if (txtvTitle1 == null) {
        break missingId;
      }

      id = R.id.txtv_title2;
      AppCompatTextView txtvTitle2 = rootView.findViewById(id);
      if (txtvTitle2 == null) {
        break missingId;
      }

      id = R.id.txtv_title3;
      AppCompatTextView txtvTitle3 = rootView.findViewById(id);
      if (txtvTitle3 == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentTopupBinding((ConstraintLayout) rootView, btnPlan, btnRecargar, flashDN,
          flashDNC, guideline, iconRecharges, monto, txtvSubtitle1, txtvSubtitle2, txtvSubtitle3,
          txtvTitle, txtvTitle1, txtvTitle2, txtvTitle3);
    }
    // getResourceName converts the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
