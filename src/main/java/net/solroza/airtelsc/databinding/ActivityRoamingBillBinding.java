// View binding for R.layout.activity_roaming_bill: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import net.solroza.airtelsc.custom_view.CustomInputView;

/**
 * Gives typed access to the nine views of activity_roaming_bill: two CustomInputViews, two
 * CheckBoxes, two buttons, two text views and a RecyclerView. The private constructor leaves
 * bind() as the only factory, and bind() throws unless every one of them is present.
 */
public final class ActivityRoamingBillBinding implements ViewBinding {
  /**
   * The root getRoot() returns. It is a LinearLayout because bind() casts the given view to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView billHistoryRecycler;

  @NonNull
  public final TextView convertedAmountText;

  @NonNull
  public final CustomInputView customAmountInput;

  /**
   * A plain CheckBox, like fullPaymentOption. Neither this class nor the layout lookup ties the
   * two together, so any link between their checked states has to be set up by the code that uses
   * them.
   */
  @NonNull
  public final CheckBox customAmountOption;

  @NonNull
  public final TextView dollarRateText;

  @NonNull
  public final MaterialButton eBillButton;

  @NonNull
  public final CheckBox fullPaymentOption;

  @NonNull
  public final CustomInputView numberInput;

  @NonNull
  public final MaterialButton payButton;

  /**
   * Plain assignment of the nine views plus the root. bind() has already null-checked all of them.
   */
  private ActivityRoamingBillBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView billHistoryRecycler, @NonNull TextView convertedAmountText, @NonNull CustomInputView customAmountInput, @NonNull CheckBox customAmountOption, @NonNull TextView dollarRateText, @NonNull MaterialButton eBillButton, @NonNull CheckBox fullPaymentOption, @NonNull CustomInputView numberInput, @NonNull MaterialButton payButton) {
    this.rootView = rootView;
    this.billHistoryRecycler = billHistoryRecycler;
    this.convertedAmountText = convertedAmountText;
    this.customAmountInput = customAmountInput;
    this.customAmountOption = customAmountOption;
    this.dollarRateText = dollarRateText;
    this.eBillButton = eBillButton;
    this.fullPaymentOption = fullPaymentOption;
    this.numberInput = numberInput;
    this.payButton = payButton;
  }

  /**
   * The ViewBinding accessor for the root that bind() received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityRoamingBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach. When attachToParent is true, the root is added to parent
   * afterwards, so parent must be non-null in that case.
   */
  @NonNull
  public static ActivityRoamingBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_roaming_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated roots pass through the same nine required-view checks as any other root.
    return bind(root);
  }

  @NonNull
  public static ActivityRoamingBillBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on failure it holds the id of the first view not found.
    int id;
    // Lookups run in field order, from billHistoryRecycler to payButton. The first null breaks out
    // to the throw, so if both numberInput and payButton are missing, only numberInput is named.
    missingId: {
      id = R.id.billHistoryRecycler;
      // findChildViewById searches below rootView. Its generic result is cast unchecked to the
      // declared type, so a matching id on a view of another class throws ClassCastException.
      RecyclerView billHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (billHistoryRecycler == null) {
        break missingId;
      }
      id = R.id.convertedAmountText;
      TextView convertedAmountText = ViewBindings.findChildViewById(rootView, id);
      if (convertedAmountText == null) {
        break missingId;
      }
      id = R.id.customAmountInput;
      CustomInputView customAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (customAmountInput == null) {
        break missingId;
      }
      id = R.id.customAmountOption;
      CheckBox customAmountOption = ViewBindings.findChildViewById(rootView, id);
      if (customAmountOption == null) {
        break missingId;
      }
      id = R.id.dollarRateText;
      TextView dollarRateText = ViewBindings.findChildViewById(rootView, id);
      if (dollarRateText == null) {
        break missingId;
      }
      id = R.id.eBillButton;
      MaterialButton eBillButton = ViewBindings.findChildViewById(rootView, id);
      if (eBillButton == null) {
        break missingId;
      }
      id = R.id.fullPaymentOption;
      CheckBox fullPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (fullPaymentOption == null) {
        break missingId;
      }
      id = R.id.numberInput;
      // numberInput and customAmountInput share the CustomInputView type but have separate ids, so
      // each must be present on its own for bind() to succeed.
      CustomInputView numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }
      id = R.id.payButton;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }
      // Constructed only when all nine lookups succeed. The cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new ActivityRoamingBillBinding((LinearLayout) rootView, billHistoryRecycler, convertedAmountText, customAmountInput, customAmountOption, dollarRateText, eBillButton, fullPaymentOption, numberInput, payButton);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
