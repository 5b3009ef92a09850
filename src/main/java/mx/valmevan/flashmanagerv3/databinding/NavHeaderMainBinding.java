/*
 * Wraps the nav_header_main layout in an object that exposes its image view and two text views as
 * final fields. Both inflate overloads end in bind, which checks the views in a fixed order. It
 * returns an instance only when all three are found under the given root, and otherwise throws for
 * the first one missing.
 */
package mx.valmevan.flashmanagerv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv3.R;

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
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here. The
      // one-argument overload passes false, so it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    // Lookups run in field order, so if imgBL is present but both text views are absent, the error
    // names only txtBLID.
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
