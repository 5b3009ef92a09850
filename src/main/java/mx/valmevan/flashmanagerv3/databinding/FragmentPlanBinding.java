/*
 * Holds typed references to the views of the fragment_plan layout: a NestedScrollView root with
 * two image icons, two RecyclerViews and two text views. Both inflate overloads build the view
 * tree from R.layout.fragment_plan and hand its root to bind. bind looks up each child by ID and
 * either returns a binding with all six references or throws, naming the first ID it could not
 * find. The fields are final and set once in the private constructor, so a binding can only come
 * from bind or inflate and refers to one view tree for its whole life.
 */
package mx.valmevan.flashmanagerv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv3.R;

public final class FragmentPlanBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView iconBundles;

  @NonNull
  public final AppCompatImageView iconPlanes;

  @NonNull
  public final RecyclerView recPaquetes;

  @NonNull
  public final RecyclerView recPlanes;

  @NonNull
  public final AppCompatTextView txtvBundles;

  @NonNull
  public final AppCompatTextView txtvPlanes;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The argument order
   * must match the call in bind: several parameters share a type, so a swap would still compile.
   */
  private FragmentPlanBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView iconBundles, @NonNull AppCompatImageView iconPlanes,
      @NonNull RecyclerView recPaquetes, @NonNull RecyclerView recPlanes,
      @NonNull AppCompatTextView txtvBundles, @NonNull AppCompatTextView txtvPlanes) {
    this.rootView = rootView;
    this.iconBundles = iconBundles;
    this.iconPlanes = iconPlanes;
    this.recPaquetes = recPaquetes;
    this.recPlanes = recPlanes;
    this.txtvBundles = txtvBundles;
    this.txtvPlanes = txtvPlanes;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and false, so the root is left
    // detached and nothing is attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent is passed so the root gets layout params
    // that fit it, and attaching is done by the explicit addView below. With attachToParent true
    // and a null parent, that addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the ID
    // that was not found. Lookups run in a fixed order, so if several views are missing only the
    // first in this order is reported.
    missingId: {
      id = R.id.icon_bundles;
      AppCompatImageView iconBundles = rootView.findViewById(id);
      if (iconBundles == null) {
        break missingId;
      }

      id = R.id.icon_planes;
      AppCompatImageView iconPlanes = rootView.findViewById(id);
      if (iconPlanes == null) {
        break missingId;
      }

      id = R.id.rec_paquetes;
      RecyclerView recPaquetes = rootView.findViewById(id);
      if (recPaquetes == null) {
        break missingId;
      }

      id = R.id.rec_planes;
      RecyclerView recPlanes = rootView.findViewById(id);
      if (recPlanes == null) {
        break missingId;
      }

      id = R.id.txtv_bundles;
      AppCompatTextView txtvBundles = rootView.findViewById(id);
      if (txtvBundles == null) {
        break missingId;
      }

      id = R.id.txtv_planes;
      AppCompatTextView txtvPlanes = rootView.findViewById(id);
      if (txtvPlanes == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view. The cast throws ClassCastException if
      // the root is not a NestedScrollView.
      return new FragmentPlanBinding((NestedScrollView) rootView, iconBundles, iconPlanes,
          recPaquetes, recPlanes, txtvBundles, txtvPlanes);
    }
    // getResourceName turns the integer ID into its package:type/name form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
