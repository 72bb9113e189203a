// View binding for R.layout.utility_bill_details: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binds utility_bill_details: a pay button and ten text views, all found by id beneath a
 * LinearLayout root.
 */
public final class UtilityBillDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only interactive view here; the rest are TextViews.
   */
  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBillMonth;

  @NonNull
  public final TextView tvBillNo;

  @NonNull
  public final TextView tvBillNumber;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayDue;

  @NonNull
  public final TextView tvServiceCharge;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Takes all eleven child views in the same order bind() looks them up, after the root, and
   * stores them without further checks.
   */
  private UtilityBillDetailsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPay, @NonNull TextView tvAmount, @NonNull TextView tvBillMonth, @NonNull TextView tvBillNo, @NonNull TextView tvBillNumber, @NonNull TextView tvMonth, @NonNull TextView tvName, @NonNull TextView tvPayDue, @NonNull TextView tvServiceCharge, @NonNull TextView tvTotal, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.tvAmount = tvAmount;
    this.tvBillMonth = tvBillMonth;
    this.tvBillNo = tvBillNo;
    this.tvBillNumber = tvBillNumber;
    this.tvMonth = tvMonth;
    this.tvName = tvName;
    this.tvPayDue = tvPayDue;
    this.tvServiceCharge = tvServiceCharge;
    this.tvTotal = tvTotal;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UtilityBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UtilityBillDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not parent, is returned and bound, because attachToRoot is false; parent
    // only supplies LayoutParams until addView runs, which requires it to be non-null.
    View root = inflater.inflate(R.layout.utility_bill_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UtilityBillDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups, btnPay first and tvTotalAmount last, each writing its id first so a null
    // result leaves id naming that view.
    missingId: {
      id = R.id.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }
      id = R.id.tvBillMonth;
      TextView tvBillMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvBillMonth == null) {
        break missingId;
      }
      id = R.id.tvBillNo;
      // tvBillNo and tvBillNumber are separate ids and separate views, as are tvMonth and
      // tvBillMonth and tvTotal and tvTotalAmount; each must be present on its own.
      TextView tvBillNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBillNo == null) {
        break missingId;
      }
      id = R.id.tvBillNumber;
      TextView tvBillNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBillNumber == null) {
        break missingId;
      }
      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tvPayDue;
      TextView tvPayDue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDue == null) {
        break missingId;
      }
      id = R.id.tvServiceCharge;
      TextView tvServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCharge == null) {
        break missingId;
      }
      id = R.id.tvTotal;
      // If this lookup is the first to fail, the ten before it have passed and id is left at
      // R.id.tvTotal for the message below.
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }
      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }
      // Every lookup succeeded; the root cast to LinearLayout is the last check before
      // construction.
      return new UtilityBillDetailsBinding((LinearLayout) rootView, btnPay, tvAmount, tvBillMonth, tvBillNo, tvBillNumber, tvMonth, tvName, tvPayDue, tvServiceCharge, tvTotal, tvTotalAmount);
    }
    // Builds the message from the resource name of the first missing id, so only one missing view
    // is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
