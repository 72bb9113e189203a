// View binding for R.layout.pay_bill: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
 * Binds pay_bill: seventeen required children under a LinearLayout root, namely two
 * MaterialButtons, three CheckBoxes, an EditText, three nested LinearLayouts, three RadioButtons
 * and five TextViews.
 */
public final class PayBillBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot(); it is a different object from the
   * three LinearLayout child fields below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnSubmit;

  /**
   * Three CheckBoxes, looked up in the order cbLastMonth, cbOtherAmount, cbTotalDueAmount.
   */
  @NonNull
  public final CheckBox cbLastMonth;

  @NonNull
  public final CheckBox cbOtherAmount;

  @NonNull
  public final CheckBox cbTotalDueAmount;

  /**
   * The only editable view in this binding, typed as a plain EditText.
   */
  @NonNull
  public final EditText etLivePaymentAmount;

  /**
   * These three LinearLayouts are children found by id, distinct from the root, and are looked up
   * in the order layoutLastMonthDueAmount, layoutOtherAmount, layoutTotalDueAmount.
   */
  @NonNull
  public final LinearLayout layoutLastMonthDueAmount;

  @NonNull
  public final LinearLayout layoutOtherAmount;

  @NonNull
  public final LinearLayout layoutTotalDueAmount;

  /**
   * Three RadioButtons, looked up in the order rbLastMonthAmount, rbOtherAmount, rbTotalAmount.
   */
  @NonNull
  public final RadioButton rbLastMonthAmount;

  @NonNull
  public final RadioButton rbOtherAmount;

  @NonNull
  public final RadioButton rbTotalAmount;

  /**
   * Five TextViews follow; tvTotalDueAmount is the last of all seventeen lookups.
   */
  @NonNull
  public final TextView tvCheckedAmount;

  @NonNull
  public final TextView tvLastMonthDueAmount;

  @NonNull
  public final TextView tvLiveLastMonthAmount;

  @NonNull
  public final TextView tvLiveTotalAmount;

  @NonNull
  public final TextView tvTotalDueAmount;

  /**
   * Takes the root and all seventeen views in the same order bind() finds them; it is private so
   * only bind() can supply them.
   */
  private PayBillBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnConfirm, @NonNull MaterialButton btnSubmit, @NonNull CheckBox cbLastMonth, @NonNull CheckBox cbOtherAmount, @NonNull CheckBox cbTotalDueAmount, @NonNull EditText etLivePaymentAmount, @NonNull LinearLayout layoutLastMonthDueAmount, @NonNull LinearLayout layoutOtherAmount, @NonNull LinearLayout layoutTotalDueAmount, @NonNull RadioButton rbLastMonthAmount, @NonNull RadioButton rbOtherAmount, @NonNull RadioButton rbTotalAmount, @NonNull TextView tvCheckedAmount, @NonNull TextView tvLastMonthDueAmount, @NonNull TextView tvLiveLastMonthAmount, @NonNull TextView tvLiveTotalAmount, @NonNull TextView tvTotalDueAmount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSubmit = btnSubmit;
    this.cbLastMonth = cbLastMonth;
    this.cbOtherAmount = cbOtherAmount;
    this.cbTotalDueAmount = cbTotalDueAmount;
    this.etLivePaymentAmount = etLivePaymentAmount;
    this.layoutLastMonthDueAmount = layoutLastMonthDueAmount;
    this.layoutOtherAmount = layoutOtherAmount;
    this.layoutTotalDueAmount = layoutTotalDueAmount;
    this.rbLastMonthAmount = rbLastMonthAmount;
    this.rbOtherAmount = rbOtherAmount;
    this.rbTotalAmount = rbTotalAmount;
    this.tvCheckedAmount = tvCheckedAmount;
    this.tvLastMonthDueAmount = tvLastMonthDueAmount;
    this.tvLiveLastMonthAmount = tvLiveLastMonthAmount;
    this.tvLiveTotalAmount = tvLiveTotalAmount;
    this.tvTotalDueAmount = tvTotalDueAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the view detached.
   */
  @NonNull
  public static PayBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; the third argument is always false, so root
    // is the pay_bill root.
    View root = inflater.inflate(R.layout.pay_bill, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayBillBinding bind(@NonNull View rootView) {
    // Holds the id under search; it is the only state shared between the labeled block and the
    // error path after it.
    int id;
    missingId: {
      // Lookups follow field order: if layoutOtherAmount is missing, the seven lookups before it
      // succeed, the ones after it are skipped, and the exception names layoutOtherAmount.
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      id = R.id.cbLastMonth;
      CheckBox cbLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (cbLastMonth == null) {
        break missingId;
      }
      id = R.id.cbOtherAmount;
      CheckBox cbOtherAmount = ViewBindings.findChildViewById(rootView, id);
      if (cbOtherAmount == null) {
        break missingId;
      }
      id = R.id.cbTotalDueAmount;
      CheckBox cbTotalDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (cbTotalDueAmount == null) {
        break missingId;
      }
      id = R.id.etLivePaymentAmount;
      // The generic lookup casts to EditText; a view of another class under this id raises
      // ClassCastException.
      EditText etLivePaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (etLivePaymentAmount == null) {
        break missingId;
      }
      id = R.id.layoutLastMonthDueAmount;
      LinearLayout layoutLastMonthDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastMonthDueAmount == null) {
        break missingId;
      }
      id = R.id.layoutOtherAmount;
      LinearLayout layoutOtherAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherAmount == null) {
        break missingId;
      }
      id = R.id.layoutTotalDueAmount;
      LinearLayout layoutTotalDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalDueAmount == null) {
        break missingId;
      }
      id = R.id.rbLastMonthAmount;
      RadioButton rbLastMonthAmount = ViewBindings.findChildViewById(rootView, id);
      if (rbLastMonthAmount == null) {
        break missingId;
      }
      id = R.id.rbOtherAmount;
      RadioButton rbOtherAmount = ViewBindings.findChildViewById(rootView, id);
      if (rbOtherAmount == null) {
        break missingId;
      }
      id = R.id.rbTotalAmount;
      RadioButton rbTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (rbTotalAmount == null) {
        break missingId;
      }
      id = R.id.tvCheckedAmount;
      TextView tvCheckedAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckedAmount == null) {
        break missingId;
      }
      id = R.id.tvLastMonthDueAmount;
      TextView tvLastMonthDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonthDueAmount == null) {
        break missingId;
      }
      id = R.id.tvLiveLastMonthAmount;
      TextView tvLiveLastMonthAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLastMonthAmount == null) {
        break missingId;
      }
      id = R.id.tvLiveTotalAmount;
      TextView tvLiveTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTotalAmount == null) {
        break missingId;
      }
      id = R.id.tvTotalDueAmount;
      TextView tvTotalDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDueAmount == null) {
        break missingId;
      }
      // Reached only after all seventeen checks pass; the root must be a LinearLayout for the
      // cast.
      return new PayBillBinding((LinearLayout) rootView, btnConfirm, btnSubmit, cbLastMonth, cbOtherAmount, cbTotalDueAmount, etLivePaymentAmount, layoutLastMonthDueAmount, layoutOtherAmount, layoutTotalDueAmount, rbLastMonthAmount, rbOtherAmount, rbTotalAmount, tvCheckedAmount, tvLastMonthDueAmount, tvLiveLastMonthAmount, tvLiveTotalAmount, tvTotalDueAmount);
    }
    // Names the first missing id; an id that the resources cannot resolve raises
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
