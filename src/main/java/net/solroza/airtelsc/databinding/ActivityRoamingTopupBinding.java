// View binding for R.layout.activity_roaming_topup: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import net.solroza.airtelsc.custom_view.CustomInputView;

/**
 * Binds R.layout.activity_roaming_topup: a LinearLayout root with fourteen required children,
 * namely one MaterialButton, one CheckBox, two plain Views, two LinearLayouts, three
 * CustomInputViews and five TextViews.
 */
public final class ActivityRoamingTopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnProceedPayment;

  @NonNull
  public final CheckBox cbAutoRenew;

  /**
   * Typed only as View, so bind() accepts any view class with this id and no type check can fail
   * for it.
   */
  @NonNull
  public final View clChooseOffer;

  /**
   * Typed as LinearLayout, so a view with this id of any other class makes bind() throw
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout clPostPaidLayout;

  @NonNull
  public final LinearLayout clPrepaidLayout;

  @NonNull
  public final CustomInputView edtPlanPostpaidRoamingTopup;

  @NonNull
  public final CustomInputView etLocalAmount;

  @NonNull
  public final CustomInputView etPostpaidInitialDeposit;

  @NonNull
  public final TextView tvCountryWiseDetails;

  @NonNull
  public final TextView tvCountryWiseDetails2;

  @NonNull
  public final TextView tvForeignLimitLabel;

  @NonNull
  public final TextView tvMsisdn;

  @NonNull
  public final TextView tvPrepaidAmount;

  /**
   * Like clChooseOffer, declared as a plain View, so only its presence is checked.
   */
  @NonNull
  public final View www;

  /**
   * Stores the fourteen views found by bind() without further checks; argument order must match
   * the constructor call at the end of bind().
   */
  private ActivityRoamingTopupBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnProceedPayment, @NonNull CheckBox cbAutoRenew, @NonNull View clChooseOffer, @NonNull LinearLayout clPostPaidLayout, @NonNull LinearLayout clPrepaidLayout, @NonNull CustomInputView edtPlanPostpaidRoamingTopup, @NonNull CustomInputView etLocalAmount, @NonNull CustomInputView etPostpaidInitialDeposit, @NonNull TextView tvCountryWiseDetails, @NonNull TextView tvCountryWiseDetails2, @NonNull TextView tvForeignLimitLabel, @NonNull TextView tvMsisdn, @NonNull TextView tvPrepaidAmount, @NonNull View www) {
    this.rootView = rootView;
    this.btnProceedPayment = btnProceedPayment;
    this.cbAutoRenew = cbAutoRenew;
    this.clChooseOffer = clChooseOffer;
    this.clPostPaidLayout = clPostPaidLayout;
    this.clPrepaidLayout = clPrepaidLayout;
    this.edtPlanPostpaidRoamingTopup = edtPlanPostpaidRoamingTopup;
    this.etLocalAmount = etLocalAmount;
    this.etPostpaidInitialDeposit = etPostpaidInitialDeposit;
    this.tvCountryWiseDetails = tvCountryWiseDetails;
    this.tvCountryWiseDetails2 = tvCountryWiseDetails2;
    this.tvForeignLimitLabel = tvForeignLimitLabel;
    this.tvMsisdn = tvMsisdn;
    this.tvPrepaidAmount = tvPrepaidAmount;
    this.www = www;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoamingTopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoamingTopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate() return the layout root, which bind() needs; the parent
    // still supplies layout params, and a true attachToParent requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_roaming_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoamingTopupBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order and stop at the first missing view, so at most one missing id
    // is reported per call even if several are absent.
    missingId: {
      id = R.id.btnProceedPayment;
      MaterialButton btnProceedPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedPayment == null) {
        break missingId;
      }
      id = R.id.cbAutoRenew;
      CheckBox cbAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (cbAutoRenew == null) {
        break missingId;
      }
      // Assigned to a View variable, so this lookup can fail only by returning null, never by a
      // type mismatch.
      id = R.id.clChooseOffer;
      View clChooseOffer = ViewBindings.findChildViewById(rootView, id);
      if (clChooseOffer == null) {
        break missingId;
      }
      id = R.id.clPostPaidLayout;
      LinearLayout clPostPaidLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPostPaidLayout == null) {
        break missingId;
      }
      id = R.id.clPrepaidLayout;
      LinearLayout clPrepaidLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPrepaidLayout == null) {
        break missingId;
      }
      id = R.id.edtPlanPostpaidRoamingTopup;
      CustomInputView edtPlanPostpaidRoamingTopup = ViewBindings.findChildViewById(rootView, id);
      if (edtPlanPostpaidRoamingTopup == null) {
        break missingId;
      }
      id = R.id.etLocalAmount;
      CustomInputView etLocalAmount = ViewBindings.findChildViewById(rootView, id);
      if (etLocalAmount == null) {
        break missingId;
      }
      id = R.id.etPostpaidInitialDeposit;
      CustomInputView etPostpaidInitialDeposit = ViewBindings.findChildViewById(rootView, id);
      if (etPostpaidInitialDeposit == null) {
        break missingId;
      }
      // The two country-detail TextViews are separate ids; each must be present on its own.
      id = R.id.tvCountryWiseDetails;
      TextView tvCountryWiseDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryWiseDetails == null) {
        break missingId;
      }
      id = R.id.tvCountryWiseDetails2;
      TextView tvCountryWiseDetails2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryWiseDetails2 == null) {
        break missingId;
      }
      id = R.id.tvForeignLimitLabel;
      TextView tvForeignLimitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvForeignLimitLabel == null) {
        break missingId;
      }
      id = R.id.tvMsisdn;
      TextView tvMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (tvMsisdn == null) {
        break missingId;
      }
      id = R.id.tvPrepaidAmount;
      TextView tvPrepaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPrepaidAmount == null) {
        break missingId;
      }
      id = R.id.www;
      View www = ViewBindings.findChildViewById(rootView, id);
      if (www == null) {
        break missingId;
      }
      // Reached only when all fourteen lookups returned views; the cast of rootView to
      // LinearLayout can still throw.
      return new ActivityRoamingTopupBinding((LinearLayout) rootView, btnProceedPayment, cbAutoRenew, clChooseOffer, clPostPaidLayout, clPrepaidLayout, edtPlanPostpaidRoamingTopup, etLocalAmount, etPostpaidInitialDeposit, tvCountryWiseDetails, tvCountryWiseDetails2, tvForeignLimitLabel, tvMsisdn, tvPrepaidAmount, www);
    }
    // Example: if cbAutoRenew is absent, the block is left right after the second lookup with id
    // equal to R.id.cbAutoRenew, and the message ends with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
