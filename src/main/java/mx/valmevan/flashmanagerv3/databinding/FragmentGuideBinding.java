/*
 * Binds the fragment_guide layout, a ConstraintLayout root with four images and four text views.
 * Both inflate methods build the tree and end in bind, which looks up the eight ids one after
 * another. It returns a binding only when every view is found, and otherwise throws a
 * NullPointerException naming the first failure. The private constructor assigns each field once,
 * and callers read the fields directly.
 */
package mx.valmevan.flashmanagerv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv3.R;

public final class FragmentGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView10;

  @NonNull
  public final AppCompatImageView imageView7;

  @NonNull
  public final AppCompatImageView imageView8;

  @NonNull
  public final AppCompatImageView imageView9;

  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final AppCompatTextView textView15;

  @NonNull
  public final AppCompatTextView textView16;

  /**
   * Only bind calls this, after all eight lookups succeed, so the non-null annotations hold for
   * every instance.
   */
  private FragmentGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView10, @NonNull AppCompatImageView imageView7,
      @NonNull AppCompatImageView imageView8, @NonNull AppCompatImageView imageView9,
      @NonNull AppCompatTextView textView13, @NonNull AppCompatTextView textView14,
      @NonNull AppCompatTextView textView15, @NonNull AppCompatTextView textView16) {
    this.rootView = rootView;
    this.imageView10 = imageView10;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied when it is inflated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than the parent. If
    // attachToParent is true and the parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in declaration order, which is not numeric: imageView10 comes before imageView7.
    // For example, if imageView10 and imageView7 exist but imageView8 does not, the break leaves
    // id at R.id.imageView8, and imageView9 and the text views are never searched.
    missingId: {
      id = R.id.imageView10;
      AppCompatImageView imageView10 = rootView.findViewById(id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      AppCompatImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      AppCompatImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      AppCompatImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.textView13;
      AppCompatTextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView14;
      AppCompatTextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      AppCompatTextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      AppCompatTextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout, even after all
      // eight lookups pass.
      return new FragmentGuideBinding((ConstraintLayout) rootView, imageView10, imageView7,
          imageView8, imageView9, textView13, textView14, textView15, textView16);
    }
    // This line is reached only through a break, so id is one of the eight ids from R and resolves
    // to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
