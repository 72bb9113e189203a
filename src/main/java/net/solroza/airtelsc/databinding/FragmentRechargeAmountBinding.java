// View binding for R.layout.fragment_recharge_amount: the views the code reads, found by id in bind().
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

public final class FragmentRechargeAmountBinding implements ViewBinding {
  /**
   * Root view, cast to LinearLayout in bind().
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first three fields are bindings of included layouts; bind() finds each view by id and
   * wraps it with that layout's own bind() method.
   */
  @NonNull
  public final LayoutAddedNumbersBinding layoutAddedNumbers;

  @NonNull
  public final LayoutPaymentSystemsBinding layoutPaymentSystems;

  @NonNull
  public final LayoutRechargeInfoBinding layoutRechargeInfo;

  /**
   * tvBulkDetails and tvTotalRechargeAmountValue are plain TextViews of this layout, looked up
   * directly.
   */
  @NonNull
  public final TextView tvBulkDetails;

  @NonNull
  public final TextView tvTotalRechargeAmountValue;

  /**
   * A MaterialButton under the id uiProgressButton; its lookup runs last in bind().
   */
  @NonNull
  public final MaterialButton uiProgressButton;

  /**
   * Private; bind() is the only caller, after every lookup, including the three nested bindings,
   * has succeeded.
   */
  private FragmentRechargeAmountBinding(@NonNull LinearLayout rootView, @NonNull LayoutAddedNumbersBinding layoutAddedNumbers, @NonNull LayoutPaymentSystemsBinding layoutPaymentSystems, @NonNull LayoutRechargeInfoBinding layoutRechargeInfo, @NonNull TextView tvBulkDetails, @NonNull TextView tvTotalRechargeAmountValue, @NonNull MaterialButton uiProgressButton) {
    this.rootView = rootView;
    this.layoutAddedNumbers = layoutAddedNumbers;
    this.layoutPaymentSystems = layoutPaymentSystems;
    this.layoutRechargeInfo = layoutRechargeInfo;
    this.tvBulkDetails = tvBulkDetails;
    this.tvTotalRechargeAmountValue = tvTotalRechargeAmountValue;
    this.uiProgressButton = uiProgressButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRechargeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRechargeAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, then added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_recharge_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRechargeAmountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, layoutAddedNumbers first and uiProgressButton last; id is
    // updated before each, so the break leaves it on the first missing view.
    missingId: {
      id = R.id.layoutAddedNumbers;
      // Each included layout is looked up as a plain View, and its binding is built only after the
      // null check passes.
      View layoutAddedNumbersView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddedNumbersView == null) {
        break missingId;
      }
      // The nested bind() runs its own lookups inside the included view; a missing child there
      // throws from that call, and the message names the child's id, not layoutAddedNumbers.
      LayoutAddedNumbersBinding layoutAddedNumbers = LayoutAddedNumbersBinding.bind(layoutAddedNumbersView);
      id = R.id.layoutPaymentSystems;
      View layoutPaymentSystemsView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentSystemsView == null) {
        break missingId;
      }
      LayoutPaymentSystemsBinding layoutPaymentSystems = LayoutPaymentSystemsBinding.bind(layoutPaymentSystemsView);
      id = R.id.layoutRechargeInfo;
      View layoutRechargeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRechargeInfoView == null) {
        break missingId;
      }
      LayoutRechargeInfoBinding layoutRechargeInfo = LayoutRechargeInfoBinding.bind(layoutRechargeInfoView);
      // From here the lookups are direct views of this layout; a view of the wrong class under one
      // of these ids throws a ClassCastException at the assignment.
      id = R.id.tvBulkDetails;
      TextView tvBulkDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvBulkDetails == null) {
        break missingId;
      }
      id = R.id.tvTotalRechargeAmountValue;
      TextView tvTotalRechargeAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRechargeAmountValue == null) {
        break missingId;
      }
      id = R.id.uiProgressButton;
      MaterialButton uiProgressButton = ViewBindings.findChildViewById(rootView, id);
      if (uiProgressButton == null) {
        break missingId;
      }
      // Reached only when all six lookups succeed; the root cast to LinearLayout happens after
      // them.
      return new FragmentRechargeAmountBinding((LinearLayout) rootView, layoutAddedNumbers, layoutPaymentSystems, layoutRechargeInfo, tvBulkDetails, tvTotalRechargeAmountValue, uiProgressButton);
    }
    // Converts the failing id to its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
