/*
 * Wraps the fragment_adt_customer layout, a LinearLayout root with one LinearLayout child named
 * AdtCustomersDynamicList, and exposes that child as a typed field. inflate builds the tree and
 * passes it to bind. bind looks the child up once and either constructs the binding or throws.
 */
package mx.valmevan.flashmanagerv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv2.R;

public final class FragmentAdtCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout AdtCustomersDynamicList;

  private FragmentAdtCustomerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AdtCustomersDynamicList) {
    this.rootView = rootView;
    this.AdtCustomersDynamicList = AdtCustomersDynamicList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdtCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdtCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_adt_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdtCustomerBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed: the id is checked, and when the
    // lookup gives null the resource name is resolved and thrown right away.
    int id = R.id.AdtCustomersDynamicList;
    LinearLayout AdtCustomersDynamicList = rootView.findViewById(id);
    if (AdtCustomersDynamicList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must itself be a LinearLayout, or this cast throws ClassCastException.
    return new FragmentAdtCustomerBinding((LinearLayout) rootView, AdtCustomersDynamicList);
  }
}
