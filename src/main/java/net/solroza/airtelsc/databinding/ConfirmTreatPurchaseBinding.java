// View binding for R.layout.confirm_treat_purchase: the views the code reads, found by id in bind().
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
 * Exposes a purchase button and eleven TextViews below a LinearLayout root; every lookup in bind()
 * must succeed before an instance exists, so none of these fields is ever null.
 */
public final class ConfirmTreatPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only non-TextView child; a view with this id that isn't a MaterialButton makes bind()
   * throw ClassCastException.
   */
  @NonNull
  public final MaterialButton btnPurchase;

  @NonNull
  public final TextView tvAirtelTreat;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvAvailableBalanceTitle;

  @NonNull
  public final TextView tvBalanceLeftTitle;

  @NonNull
  public final TextView tvPackDetails;

  @NonNull
  public final TextView tvPackName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchasingFor;

  @NonNull
  public final TextView tvRemainingBalance;

  @NonNull
  public final TextView tvTotalPayable;

  @NonNull
  public final TextView tvValidity;

  /**
   * Eleven TextView parameters sit side by side, so reordering arguments in bind()'s call still
   * compiles but assigns fields to the wrong views; the call must follow this parameter order.
   */
  private ConfirmTreatPurchaseBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPurchase, @NonNull TextView tvAirtelTreat, @NonNull TextView tvAvailableBalance, @NonNull TextView tvAvailableBalanceTitle, @NonNull TextView tvBalanceLeftTitle, @NonNull TextView tvPackDetails, @NonNull TextView tvPackName, @NonNull TextView tvPrice, @NonNull TextView tvPurchasingFor, @NonNull TextView tvRemainingBalance, @NonNull TextView tvTotalPayable, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.btnPurchase = btnPurchase;
    this.tvAirtelTreat = tvAirtelTreat;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvAvailableBalanceTitle = tvAvailableBalanceTitle;
    this.tvBalanceLeftTitle = tvBalanceLeftTitle;
    this.tvPackDetails = tvPackDetails;
    this.tvPackName = tvPackName;
    this.tvPrice = tvPrice;
    this.tvPurchasingFor = tvPurchasingFor;
    this.tvRemainingBalance = tvRemainingBalance;
    this.tvTotalPayable = tvTotalPayable;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmTreatPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no container layout params reach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmTreatPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves attaching to the addView below, so parent only supplies layout
    // params; a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.confirm_treat_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmTreatPurchaseBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can name whichever id was missing.
    int id;
    // Every null check breaks out of this block past the return; the code after it runs only when
    // a view is missing.
    missingId: {
      id = R.id.btnPurchase;
      // findChildViewById returns null when no view below rootView has the id; the result is cast
      // to the declared type.
      MaterialButton btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }
      id = R.id.tvAirtelTreat;
      // Example: if btnPurchase is found but tvAirtelTreat is not, id equals R.id.tvAirtelTreat at
      // the break, and the message names it without checking the ten views after it.
      TextView tvAirtelTreat = ViewBindings.findChildViewById(rootView, id);
      if (tvAirtelTreat == null) {
        break missingId;
      }
      id = R.id.tvAvailableBalance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }
      id = R.id.tvAvailableBalanceTitle;
      TextView tvAvailableBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalanceTitle == null) {
        break missingId;
      }
      id = R.id.tvBalanceLeftTitle;
      TextView tvBalanceLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceLeftTitle == null) {
        break missingId;
      }
      id = R.id.tvPackDetails;
      TextView tvPackDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPackDetails == null) {
        break missingId;
      }
      id = R.id.tvPackName;
      TextView tvPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackName == null) {
        break missingId;
      }
      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.tvPurchasingFor;
      TextView tvPurchasingFor = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasingFor == null) {
        break missingId;
      }
      id = R.id.tvRemainingBalance;
      TextView tvRemainingBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingBalance == null) {
        break missingId;
      }
      id = R.id.tvTotalPayable;
      TextView tvTotalPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPayable == null) {
        break missingId;
      }
      // Last of twelve lookups; adding a view to this binding needs a field, a constructor
      // parameter, a lookup like this one and an argument in the return call, kept in matching
      // order.
      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }
      // Runs only once all twelve views are found; the root cast throws ClassCastException if the
      // root isn't a LinearLayout.
      return new ConfirmTreatPurchaseBinding((LinearLayout) rootView, btnPurchase, tvAirtelTreat, tvAvailableBalance, tvAvailableBalanceTitle, tvBalanceLeftTitle, tvPackDetails, tvPackName, tvPrice, tvPurchasingFor, tvRemainingBalance, tvTotalPayable, tvValidity);
    }
    // getResourceName gives the id's package:type/entry name, so the exception identifies the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
