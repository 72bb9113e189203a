// View binding for R.layout.recharge_payment: the views the code reads, found by id in bind().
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
 * Binds recharge_payment: a root LinearLayout with a MaterialButton, a TextView and two included
 * layouts that are exposed as their own nested bindings, LayoutPaymentMethodBinding and
 * LayoutRechargeInputBinding. Each part is required, and bind() is the only way to build an
 * instance.
 */
public final class RechargePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRecharge;

  /**
   * A nested binding rather than a View, so callers reach the included layout's children through
   * this object's fields.
   */
  @NonNull
  public final LayoutPaymentMethodBinding layoutPaymentMethod;

  @NonNull
  public final LayoutRechargeInputBinding layoutRechargeInput;

  @NonNull
  public final TextView tvTotalPayableAmount;

  /**
   * Stores the four children in their final fields; the argument order must follow the constructor
   * call in bind().
   */
  private RechargePaymentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnRecharge, @NonNull LayoutPaymentMethodBinding layoutPaymentMethod, @NonNull LayoutRechargeInputBinding layoutRechargeInput, @NonNull TextView tvTotalPayableAmount) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.layoutPaymentMethod = layoutPaymentMethod;
    this.layoutRechargeInput = layoutRechargeInput;
    this.tvTotalPayableAmount = tvTotalPayableAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, leaving the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false for the inflater, and the root is added separately so bind()
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.recharge_payment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargePaymentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: btnRecharge, layoutPaymentMethod, layoutRechargeInput, then
    // tvTotalPayableAmount. The first null stops the block with id set to that view's id.
    missingId: {
      id = R.id.btnRecharge;
      MaterialButton btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }
      id = R.id.layoutPaymentMethod;
      View layoutPaymentMethodView = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentMethodView == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included root is found, before any later id is
      // checked; if the included layout lacks one of its own required views, that nested call
      // throws and names the child id instead of anything in this file.
      LayoutPaymentMethodBinding layoutPaymentMethod = LayoutPaymentMethodBinding.bind(layoutPaymentMethodView);
      id = R.id.layoutRechargeInput;
      View layoutRechargeInputView = ViewBindings.findChildViewById(rootView, id);
      if (layoutRechargeInputView == null) {
        break missingId;
      }
      // Same pattern as above: a failure inside the included layout surfaces from
      // LayoutRechargeInputBinding.bind, and tvTotalPayableAmount is then never searched.
      LayoutRechargeInputBinding layoutRechargeInput = LayoutRechargeInputBinding.bind(layoutRechargeInputView);
      id = R.id.tvTotalPayableAmount;
      TextView tvTotalPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayableAmount == null) {
        break missingId;
      }
      // The cast needs recharge_payment's root element to be a LinearLayout, or it throws
      // ClassCastException.
      return new RechargePaymentBinding((LinearLayout) rootView, btnRecharge, layoutPaymentMethod, layoutRechargeInput, tvTotalPayableAmount);
    }
    // Reached only by a break, so id still names the first of the four direct children that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
