// View binding for R.layout.instant_payments_success: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Gathers the eight views of the instant_payments_success layout: three MaterialButtons, an
 * ImageView, three TextViews and one untyped View. bind() finds them under the root in declaration
 * order and builds the instance only if all eight exist. Both inflate() overloads inflate the
 * layout and pass the result to bind(), and getRoot() returns the root LinearLayout.
 */
public final class InstantPaymentsSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnGoToDashboard;

  @NonNull
  public final MaterialButton btnGoToInstantPayments;

  @NonNull
  public final MaterialButton btnRecharge;

  @NonNull
  public final ImageView ivPaymentType;

  /**
   * Declared as View, so bind() accepts any view type under this id.
   */
  @NonNull
  public final View successDetails;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind() with all nine references non-null.
   */
  private InstantPaymentsSuccessBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnGoToDashboard, @NonNull MaterialButton btnGoToInstantPayments, @NonNull MaterialButton btnRecharge, @NonNull ImageView ivPaymentType, @NonNull View successDetails, @NonNull TextView tvAccountNumber, @NonNull TextView tvAccountType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGoToDashboard = btnGoToDashboard;
    this.btnGoToInstantPayments = btnGoToInstantPayments;
    this.btnRecharge = btnRecharge;
    this.ivPaymentType = ivPaymentType;
    this.successDetails = successDetails;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountType = tvAccountType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstantPaymentsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstantPaymentsSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added afterwards with
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.instant_payments_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstantPaymentsSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eight lookups writes its id before searching, so breaking out leaves id on the
    // first view missing. Example: with the three buttons and ivPaymentType present but
    // successDetails absent, the fifth lookup breaks, the three TextViews are never searched, and
    // the exception names successDetails.
    missingId: {
      id = R.id.btnGoToDashboard;
      MaterialButton btnGoToDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToDashboard == null) {
        break missingId;
      }
      id = R.id.btnGoToInstantPayments;
      MaterialButton btnGoToInstantPayments = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToInstantPayments == null) {
        break missingId;
      }
      id = R.id.btnRecharge;
      MaterialButton btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }
      id = R.id.ivPaymentType;
      ImageView ivPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentType == null) {
        break missingId;
      }
      id = R.id.successDetails;
      View successDetails = ViewBindings.findChildViewById(rootView, id);
      if (successDetails == null) {
        break missingId;
      }
      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }
      id = R.id.tvAccountType;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only after every lookup succeeded. The cast requires a LinearLayout root and
      // throws ClassCastException otherwise.
      return new InstantPaymentsSuccessBinding((LinearLayout) rootView, btnGoToDashboard, btnGoToInstantPayments, btnRecharge, ivPaymentType, successDetails, tvAccountNumber, tvAccountType, tvTitle);
    }
    // Converts the failing id to its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
