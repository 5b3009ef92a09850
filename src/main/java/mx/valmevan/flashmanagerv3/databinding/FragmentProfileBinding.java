/*
 * Binds the fragment_profile layout, a ScrollView root holding two image buttons, one image view
 * and eight text views, to typed public fields. The inflate overloads inflate
 * R.layout.fragment_profile and pass the root to bind. bind looks up all eleven children by ID in
 * a fixed order and either builds the binding or throws a NullPointerException naming the first
 * missing one. Fields are final and assigned only in the private constructor, so each binding
 * refers to a single view tree for its whole life.
 */
package mx.valmevan.flashmanagerv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv3.R;

/**
 * A view binding for the {@code fragment_profile} layout.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The layout's top view. getRoot returns it typed as ScrollView, so callers get the concrete
   * type without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton imgBtnCopy;

  @NonNull
  public final ImageButton imgBtnShare;

  @NonNull
  public final ImageView imgProfileBL;

  /**
   * This and the next three text views are bound by their numbered IDs. bind requires each of them
   * to be present, just like the named views.
   */
  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView txtProfileBLID;

  @NonNull
  public final TextView txtProfileFlashNumber;

  @NonNull
  public final TextView txtProfileName;

  @NonNull
  public final TextView txtProfileStore;

  /**
   * Private, so a binding exists only after bind has found all eleven views. The order of
   * arguments here must match the call in bind; many parameters are TextViews, so a mismatch would
   * compile and silently bind the wrong view.
   */
  private FragmentProfileBinding(@NonNull ScrollView rootView, @NonNull ImageButton imgBtnCopy,
      @NonNull ImageButton imgBtnShare, @NonNull ImageView imgProfileBL,
      @NonNull TextView textView40, @NonNull TextView textView42, @NonNull TextView textView44,
      @NonNull TextView textView46, @NonNull TextView txtProfileBLID,
      @NonNull TextView txtProfileFlashNumber, @NonNull TextView txtProfileName,
      @NonNull TextView txtProfileStore) {
    this.rootView = rootView;
    this.imgBtnCopy = imgBtnCopy;
    this.imgBtnShare = imgBtnShare;
    this.imgProfileBL = imgProfileBL;
    this.textView40 = textView40;
    this.textView42 = textView42;
    this.textView44 = textView44;
    this.textView46 = textView46;
    this.txtProfileBLID = txtProfileBLID;
    this.txtProfileFlashNumber = txtProfileFlashNumber;
    this.txtProfileName = txtProfileName;
    this.txtProfileStore = txtProfileStore;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with a null parent and attachToParent false, so
    // the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the parent only supplies layout params. If
    // attachToParent is true, the root is added below, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A null from any lookup jumps past the return to the throw, and id then names the view that
    // failed. Because the lookups run top to bottom, only the first missing ID is ever reported.
    missingId: {
      id = R.id.imgBtnCopy;
      ImageButton imgBtnCopy = rootView.findViewById(id);
      if (imgBtnCopy == null) {
        break missingId;
      }

      id = R.id.imgBtnShare;
      ImageButton imgBtnShare = rootView.findViewById(id);
      if (imgBtnShare == null) {
        break missingId;
      }

      id = R.id.imgProfileBL;
      ImageView imgProfileBL = rootView.findViewById(id);
      if (imgProfileBL == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = rootView.findViewById(id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = rootView.findViewById(id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = rootView.findViewById(id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = rootView.findViewById(id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.txtProfileBLID;
      TextView txtProfileBLID = rootView.findViewById(id);
      if (txtProfileBLID == null) {
        break missingId;
      }

      id = R.id.txtProfileFlashNumber;
      TextView txtProfileFlashNumber = rootView.findViewById(id);
      if (txtProfileFlashNumber == null) {
        break missingId;
      }

      id = R.id.txtProfileName;
      TextView txtProfileName = rootView.findViewById(id);
      if (txtProfileName == null) {
        break missingId;
      }

      id = R.id.txtProfileStore;
      TextView txtProfileStore = rootView.findViewById(id);
      if (txtProfileStore == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The root cast throws ClassCastException if the
      // layout's top view is not a ScrollView.
      return new FragmentProfileBinding((ScrollView) rootView, imgBtnCopy, imgBtnShare, imgProfileBL,
          textView40, textView42, textView44, textView46, txtProfileBLID, txtProfileFlashNumber,
          txtProfileName, txtProfileStore);
    }
    // Resolves the failing integer ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
