/*
 * Binds the fragment_profile layout to an object that holds eleven child views plus the ScrollView
 * root. The two inflate overloads inflate the layout and pass its root to bind. bind finds every
 * child by id in a fixed order and throws on the first one that is absent, so a built object never
 * holds a null field. Callers then use the two image buttons, the image and the text views
 * directly from the final public fields.
 */
package mx.valmevan.flashmanagerv2.databinding;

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

import mx.valmevan.flashmanagerv2.R;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * The ScrollView root stays private; getRoot returns it with its concrete type so no cast is
   * needed when it is attached.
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
   * The numbered text views are required just like the named ones, so taking any of them out of
   * the layout makes bind throw.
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
    // Convenience form with no parent and no attaching; the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root rather than parent;
    // attaching afterwards with addView keeps the parent's layout params. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed lookup jump straight to the throw below, while id keeps the id
    // that was last tried, which is the one that came back null.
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

      // Only reached after all eleven lookups found their views; the cast throws
      // ClassCastException if the root is not a ScrollView.
      return new FragmentProfileBinding((ScrollView) rootView, imgBtnCopy, imgBtnShare, imgProfileBL,
          textView40, textView42, textView44, textView46, txtProfileBLID, txtProfileFlashNumber,
          txtProfileName, txtProfileStore);
    }
    // getResourceName gives the full package:type/entry form, so a missing txtProfileName yields a
    // message ending in id/txtProfileName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
