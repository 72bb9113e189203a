// View binding for R.layout.activity_verify_otp: the views the code reads, found by id in bind().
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
import net.solroza.airtelsc.custom_view.otp_input.OtpInputViewNew;

/**
 * Binds the OTP entry view and two buttons under a LinearLayout root; bind() creates an instance
 * only after finding all three, so each field is non-null.
 */
public final class ActivityVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as OtpInputViewNew, so the view under R.id.otpView must be that class; the generic
   * lookup result is cast on assignment and a different class throws ClassCastException in bind().
   */
  @NonNull
  public final OtpInputViewNew otpView;

  @NonNull
  public final MaterialButton resendOtpButton;

  @NonNull
  public final MaterialButton verifyButton;

  /**
   * Private constructor; bind() is the only caller, and it passes views it has already
   * null-checked.
   */
  private ActivityVerifyOtpBinding(@NonNull LinearLayout rootView, @NonNull OtpInputViewNew otpView, @NonNull MaterialButton resendOtpButton, @NonNull MaterialButton verifyButton) {
    this.rootView = rootView;
    this.otpView = otpView;
    this.resendOtpButton = resendOtpButton;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, returning a detached root whose layout params are not tied
   * to a container.
   */
  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives layout params fitted to parent without attaching;
    // the explicit addView follows, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyOtpBinding bind(@NonNull View rootView) {
    int id;
    // Order is otpView, resendOtpButton, verifyButton; if resendOtpButton is missing, id is
    // R.id.resendOtpButton at the break, and verifyButton is never looked up.
    missingId: {
      id = R.id.otpView;
      OtpInputViewNew otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }
      id = R.id.resendOtpButton;
      MaterialButton resendOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpButton == null) {
        break missingId;
      }
      id = R.id.verifyButton;
      MaterialButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }
      // Reached only when all three lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityVerifyOtpBinding((LinearLayout) rootView, otpView, resendOtpButton, verifyButton);
    }
    // Maps the int id back to its resource name so the exception reports which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
