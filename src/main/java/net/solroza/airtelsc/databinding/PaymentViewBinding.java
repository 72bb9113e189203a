// View binding for R.layout.payment_view: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Binds payment_view: thirteen required children under a LinearLayout root, namely a
 * MaterialCardView, two CheckBoxes, an EditText, three nested LinearLayouts, two RecyclerViews and
 * four TextViews.
 */
public final class PaymentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardCheckboxSection;

  @NonNull
  public final CheckBox cbGetReceipt;

  /**
   * Declared as TextView although the cb prefix is also used by the CheckBox fields, so callers
   * get only TextView methods; the lookup also succeeds for a CheckBox, since CheckBox extends
   * TextView.
   */
  @NonNull
  public final TextView cbSaveBkash;

  @NonNull
  public final CheckBox cbSaveThisPaymentMethod;

  /**
   * The email EditText, looked up fifth.
   */
  @NonNull
  public final EditText inputViewEmail;

  /**
   * Three LinearLayout children, distinct from the root, looked up in the order layoutEmailInput,
   * layoutGetReceiptCheckbox, layoutSaveThisPaymentMethod.
   */
  @NonNull
  public final LinearLayout layoutEmailInput;

  @NonNull
  public final LinearLayout layoutGetReceiptCheckbox;

  @NonNull
  public final LinearLayout layoutSaveThisPaymentMethod;

  /**
   * Two RecyclerViews; rvLinkedAccounts is searched before rvPaymentMethods.
   */
  @NonNull
  public final RecyclerView rvLinkedAccounts;

  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final TextView tvEmailErrorMessage;

  @NonNull
  public final TextView tvGetReceipt;

  @NonNull
  public final TextView tvSelectedPaymentMethodTitle;

  /**
   * Private; receives the views in the same order bind() finds them.
   */
  private PaymentViewBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardCheckboxSection, @NonNull CheckBox cbGetReceipt, @NonNull TextView cbSaveBkash, @NonNull CheckBox cbSaveThisPaymentMethod, @NonNull EditText inputViewEmail, @NonNull LinearLayout layoutEmailInput, @NonNull LinearLayout layoutGetReceiptCheckbox, @NonNull LinearLayout layoutSaveThisPaymentMethod, @NonNull RecyclerView rvLinkedAccounts, @NonNull RecyclerView rvPaymentMethods, @NonNull TextView tvEmailErrorMessage, @NonNull TextView tvGetReceipt, @NonNull TextView tvSelectedPaymentMethodTitle) {
    this.rootView = rootView;
    this.cardCheckboxSection = cardCheckboxSection;
    this.cbGetReceipt = cbGetReceipt;
    this.cbSaveBkash = cbSaveBkash;
    this.cbSaveThisPaymentMethod = cbSaveThisPaymentMethod;
    this.inputViewEmail = inputViewEmail;
    this.layoutEmailInput = layoutEmailInput;
    this.layoutGetReceiptCheckbox = layoutGetReceiptCheckbox;
    this.layoutSaveThisPaymentMethod = layoutSaveThisPaymentMethod;
    this.rvLinkedAccounts = rvLinkedAccounts;
    this.rvPaymentMethods = rvPaymentMethods;
    this.tvEmailErrorMessage = tvEmailErrorMessage;
    this.tvGetReceipt = tvGetReceipt;
    this.tvSelectedPaymentMethodTitle = tvSelectedPaymentMethodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached form, equal to inflate(inflater, null, false).
   */
  @NonNull
  public static PaymentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the payment_view root and bind() sees the
    // expected LinearLayout.
    View root = inflater.inflate(R.layout.payment_view, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentViewBinding bind(@NonNull View rootView) {
    // Id of the current lookup; it is read only after a break.
    int id;
    missingId: {
      // Thirteen lookups run in field order and the first null ends the search, so with both
      // RecyclerViews absent only rvLinkedAccounts is named.
      id = R.id.cardCheckboxSection;
      MaterialCardView cardCheckboxSection = ViewBindings.findChildViewById(rootView, id);
      if (cardCheckboxSection == null) {
        break missingId;
      }
      id = R.id.cbGetReceipt;
      CheckBox cbGetReceipt = ViewBindings.findChildViewById(rootView, id);
      if (cbGetReceipt == null) {
        break missingId;
      }
      id = R.id.cbSaveBkash;
      // Cast to TextView by generic inference, so any TextView subclass under this id is accepted.
      TextView cbSaveBkash = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveBkash == null) {
        break missingId;
      }
      id = R.id.cbSaveThisPaymentMethod;
      CheckBox cbSaveThisPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveThisPaymentMethod == null) {
        break missingId;
      }
      id = R.id.inputViewEmail;
      EditText inputViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputViewEmail == null) {
        break missingId;
      }
      id = R.id.layoutEmailInput;
      LinearLayout layoutEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailInput == null) {
        break missingId;
      }
      id = R.id.layoutGetReceiptCheckbox;
      LinearLayout layoutGetReceiptCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetReceiptCheckbox == null) {
        break missingId;
      }
      id = R.id.layoutSaveThisPaymentMethod;
      LinearLayout layoutSaveThisPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveThisPaymentMethod == null) {
        break missingId;
      }
      id = R.id.rvLinkedAccounts;
      RecyclerView rvLinkedAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvLinkedAccounts == null) {
        break missingId;
      }
      id = R.id.rvPaymentMethods;
      RecyclerView rvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethods == null) {
        break missingId;
      }
      id = R.id.tvEmailErrorMessage;
      TextView tvEmailErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailErrorMessage == null) {
        break missingId;
      }
      id = R.id.tvGetReceipt;
      TextView tvGetReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvGetReceipt == null) {
        break missingId;
      }
      id = R.id.tvSelectedPaymentMethodTitle;
      TextView tvSelectedPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPaymentMethodTitle == null) {
        break missingId;
      }
      // All thirteen views were found; the root cast to LinearLayout is the last check.
      return new PaymentViewBinding((LinearLayout) rootView, cardCheckboxSection, cbGetReceipt, cbSaveBkash, cbSaveThisPaymentMethod, inputViewEmail, layoutEmailInput, layoutGetReceiptCheckbox, layoutSaveThisPaymentMethod, rvLinkedAccounts, rvPaymentMethods, tvEmailErrorMessage, tvGetReceipt, tvSelectedPaymentMethodTitle);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
