// View binding for R.layout.recharge_offer_purchase: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import net.solroza.airtelsc.custom_view.DisableClickableImageButton;

/**
 * Binds recharge_offer_purchase, whose root LinearLayout holds seventeen required views: a custom
 * DisableClickableImageButton, a CheckedTextView, an EditText, a LinearLayout, a RecyclerView and
 * twelve TextViews. bind() is the only path to an instance, since the constructor is private.
 */
public final class RechargeOfferPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the custom DisableClickableImageButton, so the layout must declare that class, or a
   * subclass of it, for this id or the assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final DisableClickableImageButton btnPay;

  /**
   * A CheckedTextView carries its own checked state, so callers can read that state from this
   * field.
   */
  @NonNull
  public final CheckedTextView cbGetReceipt;

  @NonNull
  public final EditText etReceiptEmail;

  @NonNull
  public final LinearLayout llDiscount;

  /**
   * Only the RecyclerView reference is bound here; its adapter and layout manager are not set by
   * this class.
   */
  @NonNull
  public final RecyclerView rvPaymentMethods;

  @NonNull
  public final TextView tvAddToFavorite;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvEarnPoints;

  @NonNull
  public final TextView tvExpiryTime;

  @NonNull
  public final TextView tvPackName;

  @NonNull
  public final TextView tvPoweredBy;

  @NonNull
  public final TextView tvPurchaseFor;

  @NonNull
  public final TextView tvRegularPrice;

  @NonNull
  public final TextView tvShareReferral;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvValidity;

  /**
   * Stores the seventeen views in matching final fields. The parameter list must stay in step with
   * the constructor call in bind(), because twelve TextView parameters sit side by side and a
   * swapped pair would compile and silently mis-wire the fields.
   */
  private RechargeOfferPurchaseBinding(@NonNull LinearLayout rootView, @NonNull DisableClickableImageButton btnPay, @NonNull CheckedTextView cbGetReceipt, @NonNull EditText etReceiptEmail, @NonNull LinearLayout llDiscount, @NonNull RecyclerView rvPaymentMethods, @NonNull TextView tvAddToFavorite, @NonNull TextView tvDetails, @NonNull TextView tvDiscount, @NonNull TextView tvEarnPoints, @NonNull TextView tvExpiryTime, @NonNull TextView tvPackName, @NonNull TextView tvPoweredBy, @NonNull TextView tvPurchaseFor, @NonNull TextView tvRegularPrice, @NonNull TextView tvShareReferral, @NonNull TextView tvTotalPrice, @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cbGetReceipt = cbGetReceipt;
    this.etReceiptEmail = etReceiptEmail;
    this.llDiscount = llDiscount;
    this.rvPaymentMethods = rvPaymentMethods;
    this.tvAddToFavorite = tvAddToFavorite;
    this.tvDetails = tvDetails;
    this.tvDiscount = tvDiscount;
    this.tvEarnPoints = tvEarnPoints;
    this.tvExpiryTime = tvExpiryTime;
    this.tvPackName = tvPackName;
    this.tvPoweredBy = tvPoweredBy;
    this.tvPurchaseFor = tvPurchaseFor;
    this.tvRegularPrice = tvRegularPrice;
    this.tvShareReferral = tvShareReferral;
    this.tvTotalPrice = tvTotalPrice;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeOfferPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must attach getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeOfferPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; passing false and adding the root afterwards
    // means bind() always receives the layout's own root.
    View root = inflater.inflate(R.layout.recharge_offer_purchase, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeOfferPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order from btnPay to tvValidity, and the first null ends the block.
    // With both tvDiscount and tvValidity missing, the loop stops at tvDiscount, so id holds
    // R.id.tvDiscount and only that view is named in the exception.
    missingId: {
      id = R.id.btnPay;
      // findChildViewById walks the root's descendants and returns null for an absent id; a
      // present view of the wrong class fails the implied cast with ClassCastException rather than
      // taking the missing-id path.
      DisableClickableImageButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }
      id = R.id.cbGetReceipt;
      CheckedTextView cbGetReceipt = ViewBindings.findChildViewById(rootView, id);
      if (cbGetReceipt == null) {
        break missingId;
      }
      id = R.id.etReceiptEmail;
      EditText etReceiptEmail = ViewBindings.findChildViewById(rootView, id);
      if (etReceiptEmail == null) {
        break missingId;
      }
      id = R.id.llDiscount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }
      id = R.id.rvPaymentMethods;
      RecyclerView rvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvPaymentMethods == null) {
        break missingId;
      }
      id = R.id.tvAddToFavorite;
      TextView tvAddToFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToFavorite == null) {
        break missingId;
      }
      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }
      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }
      id = R.id.tvEarnPoints;
      TextView tvEarnPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnPoints == null) {
        break missingId;
      }
      id = R.id.tvExpiryTime;
      TextView tvExpiryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryTime == null) {
        break missingId;
      }
      id = R.id.tvPackName;
      TextView tvPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackName == null) {
        break missingId;
      }
      id = R.id.tvPoweredBy;
      TextView tvPoweredBy = ViewBindings.findChildViewById(rootView, id);
      if (tvPoweredBy == null) {
        break missingId;
      }
      id = R.id.tvPurchaseFor;
      TextView tvPurchaseFor = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseFor == null) {
        break missingId;
      }
      id = R.id.tvRegularPrice;
      TextView tvRegularPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRegularPrice == null) {
        break missingId;
      }
      id = R.id.tvShareReferral;
      TextView tvShareReferral = ViewBindings.findChildViewById(rootView, id);
      if (tvShareReferral == null) {
        break missingId;
      }
      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }
      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }
      // Runs only once all seventeen lookups succeed; the root element itself must be a
      // LinearLayout for this cast to pass.
      return new RechargeOfferPurchaseBinding((LinearLayout) rootView, btnPay, cbGetReceipt, etReceiptEmail, llDiscount, rvPaymentMethods, tvAddToFavorite, tvDetails, tvDiscount, tvEarnPoints, tvExpiryTime, tvPackName, tvPoweredBy, tvPurchaseFor, tvRegularPrice, tvShareReferral, tvTotalPrice, tvValidity);
    }
    // id still holds the value set before the failed lookup, so getResourceName resolves the first
    // missing view's name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
