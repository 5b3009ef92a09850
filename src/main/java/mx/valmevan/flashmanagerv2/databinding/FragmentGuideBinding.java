/*
 * Wraps fragment_guide under a ConstraintLayout root, exposing four AppCompatImageView and four
 * AppCompatTextView fields. Instances come only from bind, reached directly or through either
 * inflate overload. bind constructs the object only after all eight lookups return views. Fields
 * are public and final, so callers read the views straight from the binding and cannot swap them.
 */
package mx.valmevan.flashmanagerv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv2.R;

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
    // Equivalent to inflate(inflater, null, false): the root has no parent and no parent layout
    // params, and the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view, not the parent, is handed to bind; attaching through the inflater would
    // make it return the parent, and the lookups and root cast would then act on the wrong view.
    View root = inflater.inflate(R.layout.fragment_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups follow field order, imageView10 first and then imageView7 to imageView9, so the
      // order in this block, not numeric order, decides which missing id is reported first.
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

      // findViewById searches the whole subtree under rootView, so these text views may sit at any
      // depth in the layout, not only as direct children.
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

      return new FragmentGuideBinding((ConstraintLayout) rootView, imageView10, imageView7,
          imageView8, imageView9, textView13, textView14, textView15, textView16);
    }
    // id still holds the failing lookup's value: if imageView8 is the only absent view, the block
    // breaks after two successful lookups and the message names imageView8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
