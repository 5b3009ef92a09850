/*
 * Wraps the item_adtprospect layout, a CardView root with no bound child views. Both inflate
 * overloads create the tree from R.layout.item_adtprospect and pass it to bind. bind rejects a
 * null root and casts the rest, so the binding holds only the card.
 */
package mx.valmevan.flashmanagerv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv3.R;

/**
 * A view binding for the {@code item_adtprospect} layout.
 */
public final class ItemAdtprospectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ItemAdtprospectBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdtprospectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdtprospectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below, not by the inflater. A null parent there
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_adtprospect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdtprospectBinding bind(@NonNull View rootView) {
    // No child lookups follow, so this null check is the only validation. The cast still throws
    // ClassCastException if the root is not a CardView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemAdtprospectBinding((CardView) rootView);
  }
}
