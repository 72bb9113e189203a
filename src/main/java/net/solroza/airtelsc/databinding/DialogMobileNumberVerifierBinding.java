// View binding for R.layout.dialog_mobile_number_verifier: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import net.solroza.airtelsc.custom_view.DisableClickableImageButton;
import net.solroza.airtelsc.custom_view.MobileNumberInputView;
import net.solroza.airtelsc.custom_view.otp_input.OtpInputView;

/**
 * Keeps change-number, close and resend buttons, a logo, button and content containers, an
 * OtpInputView, a MobileNumberInputView and two message texts, under a LinearLayout root.
 */
public final class DialogMobileNumberVerifierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnChangeNumber;

  @NonNull
  public final MaterialButton btnClose;

  /**
   * btnResend has the DisableClickableImageButton type, so the view at this id must be of that
   * class for bind() to assign it.
   */
  @NonNull
  public final DisableClickableImageButton btnResend;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * layoutOtpInputView and mobileNumberInputView are both required. bind() fails if either id is
   * absent, so the layout must contain both.
   */
  @NonNull
  public final OtpInputView layoutOtpInputView;

  @NonNull
  public final MobileNumberInputView mobileNumberInputView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessageForOtpRead;

  /**
   * Private; bind() passes the ten found views in field order, none of them null.
   */
  private DialogMobileNumberVerifierBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnChangeNumber, @NonNull MaterialButton btnClose, @NonNull DisableClickableImageButton btnResend, @NonNull ImageView ivLogo, @NonNull LinearLayout layoutButtons, @NonNull LinearLayout layoutContent, @NonNull OtpInputView layoutOtpInputView, @NonNull MobileNumberInputView mobileNumberInputView, @NonNull TextView tvMessage, @NonNull TextView tvMessageForOtpRead) {
    this.rootView = rootView;
    this.btnChangeNumber = btnChangeNumber;
    this.btnClose = btnClose;
    this.btnResend = btnResend;
    this.ivLogo = ivLogo;
    this.layoutButtons = layoutButtons;
    this.layoutContent = layoutContent;
    this.layoutOtpInputView = layoutOtpInputView;
    this.mobileNumberInputView = mobileNumberInputView;
    this.tvMessage = tvMessage;
    this.tvMessageForOtpRead = tvMessageForOtpRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMobileNumberVerifierBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobileNumberVerifierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so inflate returns the layout root here, while a non-null
    // parent still provides its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_mobile_number_verifier, parent, false);
    if (attachToParent) {
      // Runs only for a true flag, and parent must be non-null then.
      parent.addView(root);
    }
    // bind() performs every id check on the new root, so a missing id becomes a
    // NullPointerException from this inflate call.
    return bind(root);
  }

  @NonNull
  public static DialogMobileNumberVerifierBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from btnChangeNumber through tvMessageForOtpRead. The first null breaks out of
    // this block with id left at that view's id.
    missingId: {
      id = R.id.btnChangeNumber;
      MaterialButton btnChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeNumber == null) {
        break missingId;
      }
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btnResend;
      DisableClickableImageButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }
      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      id = R.id.layoutOtpInputView;
      // If the first six views exist but layoutOtpInputView does not, id is
      // R.id.layoutOtpInputView at this break. mobileNumberInputView, tvMessage and
      // tvMessageForOtpRead are then never looked up.
      OtpInputView layoutOtpInputView = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtpInputView == null) {
        break missingId;
      }
      id = R.id.mobileNumberInputView;
      MobileNumberInputView mobileNumberInputView = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInputView == null) {
        break missingId;
      }
      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }
      id = R.id.tvMessageForOtpRead;
      TextView tvMessageForOtpRead = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageForOtpRead == null) {
        break missingId;
      }
      // Reached only when all ten lookups succeeded; the cast requires a LinearLayout root.
      return new DialogMobileNumberVerifierBinding((LinearLayout) rootView, btnChangeNumber, btnClose, btnResend, ivLogo, layoutButtons, layoutContent, layoutOtpInputView, mobileNumberInputView, tvMessage, tvMessageForOtpRead);
    }
    // Reached only by a break, when id names the missing view; getResourceName makes it readable
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
