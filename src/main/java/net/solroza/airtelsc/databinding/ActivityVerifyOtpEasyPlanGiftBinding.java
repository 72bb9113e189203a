// View binding for R.layout.activity_verify_otp_easy_plan_gift: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import net.solroza.airtelsc.custom_view.otp_input.OtpInputView;

/**
 * Binds an OTP entry view and two buttons under a LinearLayout root; like the other bindings,
 * bind() builds it only once all three views are found.
 */
public final class ActivityVerifyOtpEasyPlanGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as OtpInputView rather than OtpInputViewNew, so the view with id otpView in this layout
   * must be an OtpInputView or the assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final OtpInputView otpView;

  @NonNull
  public final MaterialButton resendButton;

  @NonNull
  public final MaterialButton verifyButton;

  /**
   * Private so that every instance goes through the null checks in bind().
   */
  private ActivityVerifyOtpEasyPlanGiftBinding(@NonNull LinearLayout rootView, @NonNull OtpInputView otpView, @NonNull MaterialButton resendButton, @NonNull MaterialButton verifyButton) {
    this.rootView = rootView;
    this.otpView = otpView;
    this.resendButton = resendButton;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach; the root comes back detached.
   */
  @NonNull
  public static ActivityVerifyOtpEasyPlanGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyOtpEasyPlanGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to derive layout params; the explicit addView below
    // attaches it and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verify_otp_easy_plan_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyOtpEasyPlanGiftBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go otpView, resendButton, verifyButton; the id left in the variable at a break is
    // the one reported, so a missing verifyButton is named even though the other two were found.
    missingId: {
      id = R.id.otpView;
      OtpInputView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }
      id = R.id.resendButton;
      MaterialButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }
      id = R.id.verifyButton;
      MaterialButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }
      // Runs only after all three views are found; the cast requires a LinearLayout root.
      return new ActivityVerifyOtpEasyPlanGiftBinding((LinearLayout) rootView, otpView, resendButton, verifyButton);
    }
    // Only reached by a break; the resource name makes the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
