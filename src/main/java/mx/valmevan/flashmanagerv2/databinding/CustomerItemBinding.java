/*
 * Binds the customer_item layout, a CardView holding twenty-two references: five image views,
 * thirteen text views, one ProgressBar and three Guidelines. Both inflate overloads delegate to
 * bind, which walks the ids in a fixed order and updates id before each search, so the thrown
 * NullPointerException names the first absent view. The constructor only stores references, so
 * every public field is non-null once a holder exists. A caller can bind once and keep the holder
 * instead of searching the view tree again each time it updates the card.
 */
package mx.valmevan.flashmanagerv2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import mx.valmevan.flashmanagerv2.R;

public final class CustomerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The four numbered alert image views are separate references. Each must exist under its own id
   * or binding fails, even if a caller uses only some of them.
   */
  @NonNull
  public final AppCompatImageView customerAlert;

  @NonNull
  public final AppCompatImageView customerAlert2;

  @NonNull
  public final AppCompatImageView customerAlert3;

  @NonNull
  public final AppCompatImageView customerAlert4;

  @NonNull
  public final AppCompatTextView customerBalance;

  @NonNull
  public final AppCompatTextView customerDate;

  @NonNull
  public final AppCompatImageView customerFlag;

  /**
   * Guidelines are ConstraintLayout helpers that position other children and draw nothing. Holding
   * them lets code move a guide at run time, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline customerGL;

  @NonNull
  public final Guideline customerGL2;

  @NonNull
  public final Guideline customerGL3;

  @NonNull
  public final AppCompatTextView customerLink;

  @NonNull
  public final ProgressBar customerLoading;

  @NonNull
  public final AppCompatTextView customerNumber;

  @NonNull
  public final AppCompatTextView customerNumber2;

  @NonNull
  public final AppCompatTextView customerPlan;

  @NonNull
  public final AppCompatTextView customerTV;

  @NonNull
  public final AppCompatTextView customerTV2;

  @NonNull
  public final AppCompatTextView customerTV3;

  @NonNull
  public final AppCompatTextView customerTV4;

  @NonNull
  public final AppCompatTextView customerTV5;

  @NonNull
  public final AppCompatTextView customerTV6;

  @NonNull
  public final AppCompatTextView customerValidity;

  /**
   * The parameter order matches the field order and the lookup order in bind. Many adjacent
   * parameters share a type, so swapping two of them at the call in bind still compiles but
   * silently crosses references; keep all three in step when editing.
   */
  private CustomerItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView customerAlert, @NonNull AppCompatImageView customerAlert2,
      @NonNull AppCompatImageView customerAlert3, @NonNull AppCompatImageView customerAlert4,
      @NonNull AppCompatTextView customerBalance, @NonNull AppCompatTextView customerDate,
      @NonNull AppCompatImageView customerFlag, @NonNull Guideline customerGL,
      @NonNull Guideline customerGL2, @NonNull Guideline customerGL3,
      @NonNull AppCompatTextView customerLink, @NonNull ProgressBar customerLoading,
      @NonNull AppCompatTextView customerNumber, @NonNull AppCompatTextView customerNumber2,
      @NonNull AppCompatTextView customerPlan, @NonNull AppCompatTextView customerTV,
      @NonNull AppCompatTextView customerTV2, @NonNull AppCompatTextView customerTV3,
      @NonNull AppCompatTextView customerTV4, @NonNull AppCompatTextView customerTV5,
      @NonNull AppCompatTextView customerTV6, @NonNull AppCompatTextView customerValidity) {
    this.rootView = rootView;
    this.customerAlert = customerAlert;
    this.customerAlert2 = customerAlert2;
    this.customerAlert3 = customerAlert3;
    this.customerAlert4 = customerAlert4;
    this.customerBalance = customerBalance;
    this.customerDate = customerDate;
    this.customerFlag = customerFlag;
    this.customerGL = customerGL;
    this.customerGL2 = customerGL2;
    this.customerGL3 = customerGL3;
    this.customerLink = customerLink;
    this.customerLoading = customerLoading;
    this.customerNumber = customerNumber;
    this.customerNumber2 = customerNumber2;
    this.customerPlan = customerPlan;
    this.customerTV = customerTV;
    this.customerTV2 = customerTV2;
    this.customerTV3 = customerTV3;
    this.customerTV4 = customerTV4;
    this.customerTV5 = customerTV5;
    this.customerTV6 = customerTV6;
    this.customerValidity = customerValidity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView does the attaching. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.customer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      // Lookups start with customerAlert and end with customerValidity. When several ids are
      // absent, only the first in this order is reported, so fixing the layout may surface the
      // next missing id on the following run.
      id = R.id.customerAlert;
      AppCompatImageView customerAlert = rootView.findViewById(id);
      if (customerAlert == null) {
        break missingId;
      }

      id = R.id.customerAlert2;
      AppCompatImageView customerAlert2 = rootView.findViewById(id);
      if (customerAlert2 == null) {
        break missingId;
      }

      id = R.id.customerAlert3;
      AppCompatImageView customerAlert3 = rootView.findViewById(id);
      if (customerAlert3 == null) {
        break missingId;
      }

      id = R.id.customerAlert4;
      AppCompatImageView customerAlert4 = rootView.findViewById(id);
      if (customerAlert4 == null) {
        break missingId;
      }

      id = R.id.customerBalance;
      AppCompatTextView customerBalance = rootView.findViewById(id);
      if (customerBalance == null) {
        break missingId;
      }

      id = R.id.customerDate;
      AppCompatTextView customerDate = rootView.findViewById(id);
      if (customerDate == null) {
        break missingId;
      }

      id = R.id.customerFlag;
      AppCompatImageView customerFlag = rootView.findViewById(id);
      if (customerFlag == null) {
        break missingId;
      }

      // findViewById returns a generic type, so the cast to Guideline happens at this assignment.
      // If the view under this id is not a Guideline, ClassCastException is thrown here rather
      // than NullPointerException.
      id = R.id.customerGL;
      Guideline customerGL = rootView.findViewById(id);
      if (customerGL == null) {
        break missingId;
      }

      id = R.id.customerGL2;
      Guideline customerGL2 = rootView.findViewById(id);
      if (customerGL2 == null) {
        break missingId;
      }

      id = R.id.customerGL3;
      Guideline customerGL3 = rootView.findViewById(id);
      if (customerGL3 == null) {
        break missingId;
      }

      id = R.id.customerLink;
      AppCompatTextView customerLink = rootView.findViewById(id);
      if (customerLink == null) {
        break missingId;
      }

      // The ProgressBar is required like every other view, so a layout variant that drops it
      // cannot be bound with this class.
      id = R.id.customerLoading;
      ProgressBar customerLoading = rootView.findViewById(id);
      if (customerLoading == null) {
        break missingId;
      }

      id = R.id.customerNumber;
      AppCompatTextView customerNumber = rootView.findViewById(id);
      if (customerNumber == null) {
        break missingId;
      }

      id = R.id.customerNumber2;
      AppCompatTextView customerNumber2 = rootView.findViewById(id);
      if (customerNumber2 == null) {
        break missingId;
      }

      id = R.id.customerPlan;
      AppCompatTextView customerPlan = rootView.findViewById(id);
      if (customerPlan == null) {
        break missingId;
      }

      id = R.id.customerTV;
      AppCompatTextView customerTV = rootView.findViewById(id);
      if (customerTV == null) {
        break missingId;
      }

      id = R.id.customerTV2;
      AppCompatTextView customerTV2 = rootView.findViewById(id);
      if (customerTV2 == null) {
        break missingId;
      }

      id = R.id.customerTV3;
      AppCompatTextView customerTV3 = rootView.findViewById(id);
      if (customerTV3 == null) {
        break missingId;
      }

      id = R.id.customerTV4;
      AppCompatTextView customerTV4 = rootView.findViewById(id);
      if (customerTV4 == null) {
        break missingId;
      }

      id = R.id.customerTV5;
      AppCompatTextView customerTV5 = rootView.findViewById(id);
      if (customerTV5 == null) {
        break missingId;
      }

      id = R.id.customerTV6;
      AppCompatTextView customerTV6 = rootView.findViewById(id);
      if (customerTV6 == null) {
        break missingId;
      }

      id = R.id.customerValidity;
      AppCompatTextView customerValidity = rootView.findViewById(id);
      if (customerValidity == null) {
        break missingId;
      }

      // Every local passed to this constructor has passed its null check. The CardView cast is the
      // last way bind can fail.
      return new CustomerItemBinding((CardView) rootView, customerAlert, customerAlert2,
          customerAlert3, customerAlert4, customerBalance, customerDate, customerFlag, customerGL,
          customerGL2, customerGL3, customerLink, customerLoading, customerNumber, customerNumber2,
          customerPlan, customerTV, customerTV2, customerTV3, customerTV4, customerTV5, customerTV6,
          customerValidity);
    }
    // getResourceName turns the integer id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
