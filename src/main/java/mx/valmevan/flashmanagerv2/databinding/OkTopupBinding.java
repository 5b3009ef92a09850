/*
 * Binds the ok_topup layout, whose LinearLayout root holds one ImageView and four TextViews,
 * exposed as final public fields. Creation always passes through bind, either directly for an
 * existing view or after inflation, and bind returns only when every view is found. Unlike the
 * other holders here, the fields are typed as plain framework ImageView and TextView.
 */
package mx.valmevan.flashmanagerv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv2.R;

@SuppressWarnings("all")
public final class OkTopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView txtOkCargo;

  @NonNull
  public final TextView txtOkDate;

  private OkTopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView12,
      @NonNull TextView textView24, @NonNull TextView textView27, @NonNull TextView txtOkCargo,
      @NonNull TextView txtOkDate) {
    this.rootView = rootView;
    this.imageView12 = imageView12;
    this.textView24 = textView24;
    this.textView27 = textView27;
    this.txtOkCargo = txtOkCargo;
    this.txtOkDate = txtOkDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the parent must be non-null for addView, or a
    // NullPointerException occurs before bind runs.
    View root = inflater.inflate(R.layout.ok_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkTopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      // Lookups go imageView12, textView24, textView27, txtOkCargo, txtOkDate; for example, if
      // only textView27 is absent, id ends as R.id.textView27 and the exception message carries
      // its resource name.
      id = R.id.textView24;
      TextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = rootView.findViewById(id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.txtOkCargo;
      TextView txtOkCargo = rootView.findViewById(id);
      if (txtOkCargo == null) {
        break missingId;
      }

      id = R.id.txtOkDate;
      TextView txtOkDate = rootView.findViewById(id);
      if (txtOkDate == null) {
        break missingId;
      }

      return new OkTopupBinding((LinearLayout) rootView, imageView12, textView24, textView27,
          txtOkCargo, txtOkDate);
    }
    // getResourceName yields the full package:type/entry form, so the message identifies the
    // missing id precisely.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
