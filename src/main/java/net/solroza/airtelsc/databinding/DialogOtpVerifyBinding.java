// View binding for R.layout.dialog_otp_verify: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import net.solroza.airtelsc.custom_view.DisableClickableImageButton;
import net.solroza.airtelsc.custom_view.otp_input.OtpInputView;

public final class DialogOtpVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView tvOtpMessage;

  @NonNull
  public final OtpInputView inputViewOtp;

  @NonNull
  public final DisableClickableImageButton btnResendOTP;

  /**
   * Private, so a binding exists only after bind() has found every view it holds; the two
   * inflate() methods also reach it through bind().
   */
  private DialogOtpVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageButton ibClose, @NonNull ImageView imgBack, @NonNull TextView tvOtpMessage, @NonNull OtpInputView inputViewOtp, @NonNull DisableClickableImageButton btnResendOTP) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ibClose = ibClose;
    this.imgBack = imgBack;
    this.tvOtpMessage = tvOtpMessage;
    this.inputViewOtp = inputViewOtp;
    this.btnResendOTP = btnResendOTP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtpVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate() returns the layout's own root and not the
    // parent; a non-null parent still supplies LayoutParams for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.dialog_otp_verify, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtpVerifyBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.tvTitle;
      // findChildViewById searches the root's descendants. The first lookup that fails ends the
      // block, and the ids after it are never checked.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }
      id = R.id.tvOtpMessage;
      TextView tvOtpMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpMessage == null) {
        break missingId;
      }
      id = R.id.inputViewOtp;
      OtpInputView inputViewOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputViewOtp == null) {
        break missingId;
      }
      id = R.id.btnResendOTP;
      DisableClickableImageButton btnResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOTP == null) {
        break missingId;
      }
      // Reached only when all six lookups found a view. The cast throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new DialogOtpVerifyBinding((LinearLayout) rootView, tvTitle, ibClose, imgBack, tvOtpMessage, inputViewOtp, btnResendOTP);
    }
    // Example: if ibClose is absent, id still equals R.id.ibClose, so the message ends with that
    // id's resource name in package:id/ibClose form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
