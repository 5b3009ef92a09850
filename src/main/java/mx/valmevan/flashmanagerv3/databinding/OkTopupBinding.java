/*
 * Gives typed access to the ok_topup layout: an image view and four text views kept as public
 * final fields next to a LinearLayout root. Every creation path goes through bind, which finds the
 * five views by id one after another. It either wraps them with the root or raises
 * NullPointerException naming the first id it could not find. getRoot returns that root for the
 * caller to show or add.
 */
package mx.valmevan.flashmanagerv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv3.R;

/**
 * Instances only come from bind, since the constructor is private, so every field of an instance
 * refers to a found view.
 */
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
  public static OkTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ok_topup, parent, false);
    // Attaching here rather than through the inflater keeps root as the inflated layout. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkTopupBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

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

      // The root cast needs a LinearLayout; any other root type throws ClassCastException here
      // even though all lookups passed.
      return new OkTopupBinding((LinearLayout) rootView, imageView12, textView24, textView27,
          txtOkCargo, txtOkDate);
    }
    // For a missing txtOkDate the message reads "Missing required view with ID:
    // mx.valmevan.flashmanagerv3:id/txtOkDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
