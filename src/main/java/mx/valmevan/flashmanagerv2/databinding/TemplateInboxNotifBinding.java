/*
 * Binds the template_inbox_notif layout, exposing its date and title text views plus the root a
 * second time as notifRoot. bind treats the passed view as the container directly instead of
 * looking it up by id, then finds the two text views beneath it. Both inflation paths feed into
 * bind.
 */
package mx.valmevan.flashmanagerv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv2.R;

@SuppressWarnings("all")
public final class TemplateInboxNotifBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind casts the root rather than searching for it; getRoot() and
   * notifRoot are interchangeable.
   */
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
    // Inflated detached, then attached manually only on request; attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.template_inbox_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateInboxNotifBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the notification container.
      ConstraintLayout notifRoot = (ConstraintLayout) rootView;

      // id is first assigned here, after the cast, so a root that is not a ConstraintLayout fails
      // with ClassCastException before any missing-view check.
      id = R.id.txtViewDate;
      AppCompatTextView txtViewDate = rootView.findViewById(id);
      if (txtViewDate == null) {
        break missingId;
      }

      // Reached only when the date view exists; if this title lookup fails, id now names
      // txtViewNotifTitle in the thrown message.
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
