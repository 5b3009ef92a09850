/*
 * Binds the template_inbox_notif layout, exposing its root a second time as notifRoot alongside
 * two text views. inflate produces the tree and passes it to bind. bind takes the root as
 * notifRoot, then looks up the date and title views and throws for the first one missing, so each
 * instance holds the root plus both text views.
 */
package mx.valmevan.flashmanagerv3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv3.R;

public final class TemplateInboxNotifBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout notifRoot;

  @NonNull
  public final AppCompatTextView txtViewDate;

  @NonNull
  public final AppCompatTextView txtViewNotifTitle;

  private TemplateInboxNotifBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout notifRoot, @NonNull AppCompatTextView txtViewDate,
      @NonNull AppCompatTextView txtViewNotifTitle) {
    this.rootView = rootView;
    this.notifRoot = notifRoot;
    this.txtViewDate = txtViewDate;
    this.txtViewNotifTitle = txtViewNotifTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateInboxNotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateInboxNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_inbox_notif, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the inflated layout rather than parent. A null parent with
      // attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateInboxNotifBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // notifRoot is the root itself, not a found child, so it and getRoot() return the same
      // object. The cast runs before any lookup, so a root of another type throws
      // ClassCastException before a missing text view can be reported.
      ConstraintLayout notifRoot = (ConstraintLayout) rootView;

      id = R.id.txtViewDate;
      AppCompatTextView txtViewDate = rootView.findViewById(id);
      if (txtViewDate == null) {
        break missingId;
      }

      id = R.id.txtViewNotifTitle;
      AppCompatTextView txtViewNotifTitle = rootView.findViewById(id);
      if (txtViewNotifTitle == null) {
        break missingId;
      }

      return new TemplateInboxNotifBinding((ConstraintLayout) rootView, notifRoot, txtViewDate,
          txtViewNotifTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
