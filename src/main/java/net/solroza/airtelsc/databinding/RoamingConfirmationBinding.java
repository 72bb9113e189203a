// View binding for R.layout.roaming_confirmation: the views the code reads, found by id in bind().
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
 * Binds roaming_confirmation: a root LinearLayout with fifteen required views, namely a
 * MaterialButton, three LinearLayouts, ten TextViews and one plain View. bind() is the only source
 * of instances, since the constructor is private.
 */
public final class RoamingConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnConfirmPurchase;

  /**
   * Typed as LinearLayout, so the layout must use that class, or a subclass of it, for this id, or
   * the assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutInternet;

  @NonNull
  public final LinearLayout layoutSms;

  @NonNull
  public final LinearLayout layoutVoice;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvInternet;

  @NonNull
  public final TextView tvNumberRoamingTopup;

  @NonNull
  public final TextView tvPackName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPurchaseRoamingTopup;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvVoice;

  /**
   * Typed as plain View, so any view class with this id is accepted; it is the only child that
   * cannot fail the implied cast.
   */
  @NonNull
  public final View viewDivider1RoamingTopup;

  @NonNull
  public final TextView yourPurchaseTitle;

  /**
   * Each argument is stored in the final field of the same name. Ten TextView parameters sit among
   * the fifteen, so the order must match the call in bind() exactly, since a swapped pair would
   * compile and put the wrong view in a field.
   */
  private RoamingConfirmationBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnConfirmPurchase, @NonNull LinearLayout layoutInternet, @NonNull LinearLayout layoutSms, @NonNull LinearLayout layoutVoice, @NonNull TextView tvDetails, @NonNull TextView tvInternet, @NonNull TextView tvNumberRoamingTopup, @NonNull TextView tvPackName, @NonNull TextView tvPrice, @NonNull TextView tvPurchaseRoamingTopup, @NonNull TextView tvSms, @NonNull TextView tvValidity, @NonNull TextView tvVoice, @NonNull View viewDivider1RoamingTopup, @NonNull TextView yourPurchaseTitle) {
    this.rootView = rootView;
    this.btnConfirmPurchase = btnConfirmPurchase;
    this.layoutInternet = layoutInternet;
    this.layoutSms = layoutSms;
    this.layoutVoice = layoutVoice;
    this.tvDetails = tvDetails;
    this.tvInternet = tvInternet;
    this.tvNumberRoamingTopup = tvNumberRoamingTopup;
    this.tvPackName = tvPackName;
    this.tvPrice = tvPrice;
    this.tvPurchaseRoamingTopup = tvPurchaseRoamingTopup;
    this.tvSms = tvSms;
    this.tvValidity = tvValidity;
    this.tvVoice = tvVoice;
    this.viewDivider1RoamingTopup = viewDivider1RoamingTopup;
    this.yourPurchaseTitle = yourPurchaseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoamingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoamingConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and the false flag keeps the root detached so the
    // manual step below can attach it while bind() still sees the layout's own root.
    View root = inflater.inflate(R.layout.roaming_confirmation, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoamingConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // The fifteen lookups run from btnConfirmPurchase down to yourPurchaseTitle, and the first
    // null ends the block. If tvSms and viewDivider1RoamingTopup were both missing, id would stop
    // at R.id.tvSms, the later lookups would be skipped, and only tvSms would be reported.
    missingId: {
      id = R.id.btnConfirmPurchase;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // for an absent id; a view of the wrong class fails the implied cast on assignment instead
      // of reaching the missing-id path.
      MaterialButton btnConfirmPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPurchase == null) {
        break missingId;
      }
      id = R.id.layoutInternet;
      LinearLayout layoutInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternet == null) {
        break missingId;
      }
      id = R.id.layoutSms;
      LinearLayout layoutSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutSms == null) {
        break missingId;
      }
      id = R.id.layoutVoice;
      LinearLayout layoutVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoice == null) {
        break missingId;
      }
      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }
      id = R.id.tvInternet;
      TextView tvInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvInternet == null) {
        break missingId;
      }
      id = R.id.tvNumberRoamingTopup;
      TextView tvNumberRoamingTopup = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRoamingTopup == null) {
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
      id = R.id.tvPurchaseRoamingTopup;
      TextView tvPurchaseRoamingTopup = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseRoamingTopup == null) {
        break missingId;
      }
      id = R.id.tvSms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }
      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }
      id = R.id.tvVoice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }
      id = R.id.viewDivider1RoamingTopup;
      View viewDivider1RoamingTopup = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1RoamingTopup == null) {
        break missingId;
      }
      id = R.id.yourPurchaseTitle;
      TextView yourPurchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourPurchaseTitle == null) {
        break missingId;
      }
      // Runs only after all fifteen views were found; the cast then requires the root element
      // itself to be a LinearLayout.
      return new RoamingConfirmationBinding((LinearLayout) rootView, btnConfirmPurchase, layoutInternet, layoutSms, layoutVoice, tvDetails, tvInternet, tvNumberRoamingTopup, tvPackName, tvPrice, tvPurchaseRoamingTopup, tvSms, tvValidity, tvVoice, viewDivider1RoamingTopup, yourPurchaseTitle);
    }
    // id still holds the value set just before the failed lookup, so getResourceName names the
    // first missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
