/*
 * Binds the app_bar_main layout, which is rooted in a CoordinatorLayout and holds a Toolbar and a
 * nested ContentMainBinding rather than a raw view. bind finds frag_main, hands it to
 * ContentMainBinding.bind, then looks for main_toolbar, and builds the holder only when both
 * succeed.
 */
package mx.valmevan.flashmanagerv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv2.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentMainBinding fragMain;

  @NonNull
  public final Toolbar mainToolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull ContentMainBinding fragMain,
      @NonNull Toolbar mainToolbar) {
    this.rootView = rootView;
    this.fragMain = fragMain;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this step; attaching is done by addView and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.frag_main;
      View fragMain = rootView.findViewById(id);
      if (fragMain == null) {
        break missingId;
      }
      // The nested bind runs before main_toolbar is checked. So if frag_main is not a
      // ConstraintLayout or lacks fragment_content, binding fails here with the nested class's
      // exception, and a missing toolbar is never reported.
      ContentMainBinding binding_fragMain = ContentMainBinding.bind(fragMain);

      id = R.id.main_toolbar;
      Toolbar mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }

      return new AppBarMainBinding((CoordinatorLayout) rootView, binding_fragMain, mainToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
