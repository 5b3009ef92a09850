/*
 * Gives typed access to the fragment_plan layout: it either inflates that layout or binds a view
 * that has already been inflated. Both inflate overloads end in bind, which looks up six child
 * views by id and throws rather than build a half-filled object. Callers then read the two icons,
 * the two RecyclerViews and the two text views from the final public fields. The NestedScrollView
 * from getRoot is what the caller attaches or returns as the fragment's view.
 */
package mx.valmevan.flashmanagerv2.databinding;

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

import mx.valmevan.flashmanagerv2.R;

public final class FragmentPlanBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, whose covariant return type spares callers a cast
   * back to NestedScrollView.
   */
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
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument overload when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand makes the inflater return the layout's own root,
    // which bind must cast, instead of the parent; parent still supplies layout params. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block past the return, landing on the throw with id
    // still set to the view that was missing, so only the first absent view in this order is
    // reported.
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

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a NestedScrollView.
      return new FragmentPlanBinding((NestedScrollView) rootView, iconBundles, iconPlanes,
          recPaquetes, recPlanes, txtvBundles, txtvPlanes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
