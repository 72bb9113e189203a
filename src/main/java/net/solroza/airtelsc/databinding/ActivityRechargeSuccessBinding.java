// View binding for R.layout.activity_recharge_success: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Typed access to the six views of activity_recharge_success, which include two separate
 * RecyclerViews. bind() is the only factory and refuses any layout that lacks one of them.
 */
public final class ActivityRechargeSuccessBinding implements ViewBinding {
  /**
   * The view getRoot() returns. It has LinearLayout type because bind() casts it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final ImageView ivSuccess;

  /**
   * Kept apart from rvPaymentSuccessNumber; the two lists are distinct views with distinct ids, so
   * each can be given its own adapter.
   */
  @NonNull
  public final RecyclerView rvPaymentFailedNumber;

  @NonNull
  public final RecyclerView rvPaymentSuccessNumber;

  @NonNull
  public final TextView tvSuccessfulPayment;

  @NonNull
  public final TextView tvUnsuccessfulPayment;

  /**
   * Plain field assignment. The null checks were already done in bind().
   */
  private ActivityRechargeSuccessBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnDone, @NonNull ImageView ivSuccess, @NonNull RecyclerView rvPaymentFailedNumber, @NonNull RecyclerView rvPaymentSuccessNumber, @NonNull TextView tvSuccessfulPayment, @NonNull TextView tvUnsuccessfulPayment) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivSuccess = ivSuccess;
    this.rvPaymentFailedNumber = rvPaymentFailedNumber;
    this.rvPaymentSuccessNumber = rvPaymentSuccessNumber;
    this.tvSuccessfulPayment = tvSuccessfulPayment;
    this.tvUnsuccessfulPayment = tvUnsuccessfulPayment;
  }

  /**
   * ViewBinding's accessor for the root passed to bind().
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static ActivityRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach false. The root is added manually only when
   * attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recharge_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the same required-view checks for inflated roots as for roots handed in from elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeSuccessBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a break happens it names the view that was missing.
    int id;
    // A null result breaks out of this labeled block, skipping construction. If both RecyclerViews
    // were missing, rvPaymentFailedNumber would be the one reported because it is checked first.
    missingId: {
      id = R.id.btnDone;
      // The search covers the views below rootView. The unchecked generic cast means a view of the
      // wrong class with this id throws ClassCastException rather than returning null.
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }
      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }
      id = R.id.rvPaymentFailedNumber;
      RecyclerView rvPaymentFailedNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentFailedNumber == null) {
        break missingId;
      }
      id = R.id.rvPaymentSuccessNumber;
      RecyclerView rvPaymentSuccessNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentSuccessNumber == null) {
        break missingId;
      }
      id = R.id.tvSuccessfulPayment;
      TextView tvSuccessfulPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessfulPayment == null) {
        break missingId;
      }
      id = R.id.tvUnsuccessfulPayment;
      TextView tvUnsuccessfulPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsuccessfulPayment == null) {
        break missingId;
      }
      // Reached only after all six views are found. The cast throws ClassCastException for a root
      // that is not a LinearLayout.
      return new ActivityRechargeSuccessBinding((LinearLayout) rootView, btnDone, ivSuccess, rvPaymentFailedNumber, rvPaymentSuccessNumber, tvSuccessfulPayment, tvUnsuccessfulPayment);
    }
    // Converts the id to its resource name so the error identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
