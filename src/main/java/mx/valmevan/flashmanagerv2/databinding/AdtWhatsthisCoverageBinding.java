/*
 * Wraps the adt_whatsthis_coverage layout in a holder rooted at a LinearLayout that keeps final
 * references to four text views. Both inflate overloads end in bind, which checks each id in turn
 * and then either builds the holder or throws. A caller therefore gets either a holder whose
 * references are all non-null or no holder at all.
 */
package mx.valmevan.flashmanagerv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv2.R;

public final class AdtWhatsthisCoverageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textView35;

  @NonNull
  public final AppCompatTextView textView36;

  @NonNull
  public final AppCompatTextView textView37;

  @NonNull
  public final AppCompatTextView textView39;

  private AdtWhatsthisCoverageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textView35, @NonNull AppCompatTextView textView36,
      @NonNull AppCompatTextView textView37, @NonNull AppCompatTextView textView39) {
    this.rootView = rootView;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView39 = textView39;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdtWhatsthisCoverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdtWhatsthisCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still give the root layout
    // params from the parent, and the add happens below. If attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.adt_whatsthis_coverage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdtWhatsthisCoverageBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Each lookup sets id before it searches, so when a break lands after the block, id still
    // names the view that was not found. For example, a layout without textView37 breaks on the
    // third check and the message names that id.
    missingId: {
      id = R.id.textView35;
      AppCompatTextView textView35 = rootView.findViewById(id);
      if (textView35 == null) {
        break missingId;
      }

      id = R.id.textView36;
      AppCompatTextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      AppCompatTextView textView37 = rootView.findViewById(id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView39;
      AppCompatTextView textView39 = rootView.findViewById(id);
      if (textView39 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException even after all four lookups succeed.
      return new AdtWhatsthisCoverageBinding((LinearLayout) rootView, textView35, textView36,
          textView37, textView39);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
