// View binding for R.layout.activity_confirm_purchase: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import net.solroza.airtelsc.custom_view.CustomSwitchPurchaseOption;

/**
 * Holds the root and thirteen child references for activity_confirm_purchase: six text views, a
 * container, a custom switch, one nested binding, a radio group, two radio buttons and the
 * purchase button.
 */
public final class ActivityConfirmPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPackName;

  @NonNull
  public final TextView tvPackValidity;

  @NonNull
  public final TextView tvPackPrice;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvTotalPayable;

  @NonNull
  public final TextView tvRemainingBalance;

  @NonNull
  public final LinearLayout paymentOptionContainer;

  /**
   * This is the app's own CustomSwitchPurchaseOption. It is looked up and cast in the same way as
   * the platform views.
   */
  @NonNull
  public final CustomSwitchPurchaseOption switchSelection;

  /**
   * This field holds a nested binding for an included layout, not a view, so the children of that
   * layout are reached through this object.
   */
  @NonNull
  public final LayoutPaymentInformationMainBalanceBinding paymentInformationMainBalance;

  /**
   * rbPartialRecharge and rbFullRecharge are looked up from the root directly, not through this
   * group.
   */
  @NonNull
  public final RadioGroup paymentInformationRechargeCard;

  @NonNull
  public final RadioButton rbPartialRecharge;

  @NonNull
  public final RadioButton rbFullRecharge;

  @NonNull
  public final MaterialButton purchasePack;

  /**
   * The constructor only stores references and checks nothing; all null checks happen in bind()
   * before it is called.
   */
  private ActivityConfirmPurchaseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPackName, @NonNull TextView tvPackValidity, @NonNull TextView tvPackPrice, @NonNull TextView tvAvailableBalance, @NonNull TextView tvTotalPayable, @NonNull TextView tvRemainingBalance, @NonNull LinearLayout paymentOptionContainer, @NonNull CustomSwitchPurchaseOption switchSelection, @NonNull LayoutPaymentInformationMainBalanceBinding paymentInformationMainBalance, @NonNull RadioGroup paymentInformationRechargeCard, @NonNull RadioButton rbPartialRecharge, @NonNull RadioButton rbFullRecharge, @NonNull MaterialButton purchasePack) {
    this.rootView = rootView;
    this.tvPackName = tvPackName;
    this.tvPackValidity = tvPackValidity;
    this.tvPackPrice = tvPackPrice;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvTotalPayable = tvTotalPayable;
    this.tvRemainingBalance = tvRemainingBalance;
    this.paymentOptionContainer = paymentOptionContainer;
    this.switchSelection = switchSelection;
    this.paymentInformationMainBalance = paymentInformationMainBalance;
    this.paymentInformationRechargeCard = paymentInformationRechargeCard;
    this.rbPartialRecharge = rbPartialRecharge;
    this.rbFullRecharge = rbFullRecharge;
    this.purchasePack = purchasePack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes parent only so that LayoutParams can be derived; attaching happens below,
    // and only when requested.
    View root = inflater.inflate(R.layout.activity_confirm_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups run top to bottom, and the first one that finds nothing ends the block. For
    // example, if tvPackName is found but tvPackValidity is not, id is R.id.tvPackValidity when
    // the exception is built, and no later view is searched.
    missingId: {
      id = R.id.tvPackName;
      TextView tvPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackName == null) {
        break missingId;
      }
      id = R.id.tvPackValidity;
      TextView tvPackValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvPackValidity == null) {
        break missingId;
      }
      id = R.id.tvPackPrice;
      TextView tvPackPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackPrice == null) {
        break missingId;
      }
      id = R.id.tvAvailableBalance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }
      id = R.id.tvTotalPayable;
      TextView tvTotalPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayable == null) {
        break missingId;
      }
      id = R.id.tvRemainingBalance;
      TextView tvRemainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingBalance == null) {
        break missingId;
      }
      id = R.id.paymentOptionContainer;
      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment. A
      // view of another type with this id throws ClassCastException instead of taking the
      // missing-view path.
      LinearLayout paymentOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionContainer == null) {
        break missingId;
      }
      id = R.id.switchSelection;
      CustomSwitchPurchaseOption switchSelection = ViewBindings.findChildViewById(rootView, id);
      if (switchSelection == null) {
        break missingId;
      }
      id = R.id.paymentInformationMainBalance;
      // The root of the included layout is fetched as a plain View, so it can be null-checked
      // before it is handed to the nested bind.
      View paymentInformationMainBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (paymentInformationMainBalanceView == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's own children. id is not changed here, so
      // the sequence continues with paymentInformationRechargeCard afterward.
      LayoutPaymentInformationMainBalanceBinding paymentInformationMainBalance = LayoutPaymentInformationMainBalanceBinding.bind(paymentInformationMainBalanceView);
      id = R.id.paymentInformationRechargeCard;
      RadioGroup paymentInformationRechargeCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentInformationRechargeCard == null) {
        break missingId;
      }
      id = R.id.rbPartialRecharge;
      RadioButton rbPartialRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rbPartialRecharge == null) {
        break missingId;
      }
      id = R.id.rbFullRecharge;
      RadioButton rbFullRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rbFullRecharge == null) {
        break missingId;
      }
      id = R.id.purchasePack;
      MaterialButton purchasePack = ViewBindings.findChildViewById(rootView, id);
      if (purchasePack == null) {
        break missingId;
      }
      // This point is reached only when every lookup succeeded, so each argument is non-null. The
      // root must also be a LinearLayout, or the cast fails.
      return new ActivityConfirmPurchaseBinding((LinearLayout) rootView, tvPackName, tvPackValidity, tvPackPrice, tvAvailableBalance, tvTotalPayable, tvRemainingBalance, paymentOptionContainer, switchSelection, paymentInformationMainBalance, paymentInformationRechargeCard, rbPartialRecharge, rbFullRecharge, purchasePack);
    }
    // This is reached only through a break, with id set to the first view that was missing, turned
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
