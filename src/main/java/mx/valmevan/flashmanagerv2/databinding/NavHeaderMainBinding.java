/*
 * Binds the navigation header layout by finding the image view and the two text views by id under
 * the LinearLayout root, then returning them together in one holder. Inflation and an existing
 * view both go through bind. The public fields are final and set once in the private constructor,
 * so a binding is either fully populated or never built.
 */
package mx.valmevan.flashmanagerv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv2.R;

@SuppressWarnings("all")
public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBL;

  @NonNull
  public final AppCompatTextView txtBLID;

  @NonNull
  public final AppCompatTextView txtBLName;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imgBL,
      @NonNull AppCompatTextView txtBLID, @NonNull AppCompatTextView txtBLName) {
    this.rootView = rootView;
    this.imgBL = imgBL;
    this.txtBLID = txtBLID;
    this.txtBLName = txtBLName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params still come from parent; addView below does the
    // attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it still holds the one that failed;
    // checks run in field order, so with imgBL and txtBLName both missing the message names imgBL.
    missingId: {
      id = R.id.imgBL;
      AppCompatImageView imgBL = rootView.findViewById(id);
      if (imgBL == null) {
        break missingId;
      }

      id = R.id.txtBLID;
      AppCompatTextView txtBLID = rootView.findViewById(id);
      if (txtBLID == null) {
        break missingId;
      }

      id = R.id.txtBLName;
      AppCompatTextView txtBLName = rootView.findViewById(id);
      if (txtBLName == null) {
        break missingId;
      }

      return new NavHeaderMainBinding((LinearLayout) rootView, imgBL, txtBLID, txtBLName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
