/*
 * Binds the whatsthis_fragment layout, exposing four image views and four text views as public
 * final fields beside the ConstraintLayout root. Both inflate overloads funnel into bind, the only
 * caller of the private constructor. bind looks up the eight views in field order, images first,
 * and returns a binding only if all are found. Otherwise it throws for the first missing id, so
 * callers never see a partly filled binding.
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

/**
 * Instances carry no state beyond these final view references, which are set once in the
 * constructor and never reassigned.
 */
public final class WhatsthisFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView15;

  @NonNull
  public final AppCompatImageView imageView16;

  @NonNull
  public final AppCompatImageView imageView17;

  @NonNull
  public final AppCompatImageView imageView18;

  @NonNull
  public final AppCompatTextView textView28;

  @NonNull
  public final AppCompatTextView textView29;

  @NonNull
  public final AppCompatTextView textView32;

  @NonNull
  public final AppCompatTextView textView33;

  private WhatsthisFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView15, @NonNull AppCompatImageView imageView16,
      @NonNull AppCompatImageView imageView17, @NonNull AppCompatImageView imageView18,
      @NonNull AppCompatTextView textView28, @NonNull AppCompatTextView textView29,
      @NonNull AppCompatTextView textView32, @NonNull AppCompatTextView textView33) {
    this.rootView = rootView;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.textView32 = textView32;
    this.textView33 = textView33;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsthisFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false. This gives a detached root with no
    // parent layout params, which the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsthisFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout's own root, which bind
    // casts to ConstraintLayout. Attaching inside the inflater would return parent instead.
    View root = inflater.inflate(R.layout.whatsthis_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsthisFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Since lookups stop at the first gap, a layout lacking both imageView15 and textView33
      // reports only imageView15. Fixing that one then exposes the next.
      id = R.id.imageView15;
      AppCompatImageView imageView15 = rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      AppCompatImageView imageView16 = rootView.findViewById(id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      AppCompatImageView imageView17 = rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      AppCompatImageView imageView18 = rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.textView28;
      AppCompatTextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      AppCompatTextView textView29 = rootView.findViewById(id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.textView32;
      AppCompatTextView textView32 = rootView.findViewById(id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      AppCompatTextView textView33 = rootView.findViewById(id);
      if (textView33 == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new WhatsthisFragmentBinding((ConstraintLayout) rootView, imageView15, imageView16,
          imageView17, imageView18, textView28, textView29, textView32, textView33);
    }
    // For a missing textView33 the message reads "Missing required view with ID:
    // mx.valmevan.flashmanagerv3:id/textView33".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
