// View binding for R.layout.activity_roaming_bill_details: the views the code reads, found by id in bind().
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Holds a LinearLayout root and nine TextViews from R.layout.activity_roaming_bill_details; the
 * constructor is private, so every instance comes from bind(), either called directly or reached
 * through the inflate() overloads.
 */
public final class ActivityRoamingBillDetailsBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot(), which returns the same LinearLayout that
   * bind() received.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view is final and set once in the constructor, so it refers to the same view for
   * the whole life of the binding; bind() builds no binding if any one of them is absent.
   */
  @NonNull
  public final TextView billAmountText;

  @NonNull
  public final TextView billMonthText;

  @NonNull
  public final TextView dataChargeText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView mmsChargeText;

  @NonNull
  public final TextView otherChargesText;

  @NonNull
  public final TextView smsChargeText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView voiceChargeText;

  private ActivityRoamingBillDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView billAmountText, @NonNull TextView billMonthText, @NonNull TextView dataChargeText, @NonNull TextView discountText, @NonNull TextView mmsChargeText, @NonNull TextView otherChargesText, @NonNull TextView smsChargeText, @NonNull TextView taxText, @NonNull TextView voiceChargeText) {
    this.rootView = rootView;
    this.billAmountText = billAmountText;
    this.billMonthText = billMonthText;
    this.dataChargeText = dataChargeText;
    this.discountText = discountText;
    this.mmsChargeText = mmsChargeText;
    this.otherChargesText = otherChargesText;
    this.smsChargeText = smsChargeText;
    this.taxText = taxText;
    this.voiceChargeText = voiceChargeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoamingBillDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params from a container, so
    // the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoamingBillDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate() return the layout's own root, which bind()
    // needs; the parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_roaming_bill_details, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoamingBillDetailsBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the first view that
    // was not found.
    int id;
    missingId: {
      id = R.id.billAmountText;
      TextView billAmountText = ViewBindings.findChildViewById(rootView, id);
      if (billAmountText == null) {
        break missingId;
      }
      id = R.id.billMonthText;
      TextView billMonthText = ViewBindings.findChildViewById(rootView, id);
      if (billMonthText == null) {
        break missingId;
      }
      id = R.id.dataChargeText;
      TextView dataChargeText = ViewBindings.findChildViewById(rootView, id);
      if (dataChargeText == null) {
        break missingId;
      }
      id = R.id.discountText;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }
      id = R.id.mmsChargeText;
      TextView mmsChargeText = ViewBindings.findChildViewById(rootView, id);
      if (mmsChargeText == null) {
        break missingId;
      }
      id = R.id.otherChargesText;
      TextView otherChargesText = ViewBindings.findChildViewById(rootView, id);
      if (otherChargesText == null) {
        break missingId;
      }
      id = R.id.smsChargeText;
      TextView smsChargeText = ViewBindings.findChildViewById(rootView, id);
      if (smsChargeText == null) {
        break missingId;
      }
      id = R.id.taxText;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }
      id = R.id.voiceChargeText;
      TextView voiceChargeText = ViewBindings.findChildViewById(rootView, id);
      if (voiceChargeText == null) {
        break missingId;
      }
      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all nine
      // children were found.
      return new ActivityRoamingBillDetailsBinding((LinearLayout) rootView, billAmountText, billMonthText, dataChargeText, discountText, mmsChargeText, otherChargesText, smsChargeText, taxText, voiceChargeText);
    }
    // For example, if billAmountText and billMonthText are found but dataChargeText is not, id
    // still holds R.id.dataChargeText here, and its name, in the form package:id/dataChargeText,
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
