// View binding for R.layout.activity_sc_acc_verify_otp: the views the code reads, found by id in bind().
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
import net.solroza.airtelsc.custom_view.otp_input.OtpInputViewNew;

/**
 * Binds R.layout.activity_sc_acc_verify_otp: a LinearLayout root holding an OtpInputViewNew, two
 * MaterialButtons and a TextView, all required by bind().
 */
public final class ActivityScAccVerifyOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the custom OtpInputViewNew type, so a view with this id of a different class
   * makes bind() throw ClassCastException at the assignment.
   */
  @NonNull
  public final OtpInputViewNew otpView;

  @NonNull
  public final MaterialButton resendButton;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final MaterialButton verifyButton;

  private ActivityScAccVerifyOtpBinding(@NonNull LinearLayout rootView, @NonNull OtpInputViewNew otpView, @NonNull MaterialButton resendButton, @NonNull TextView timerText, @NonNull MaterialButton verifyButton) {
    this.rootView = rootView;
    this.otpView = otpView;
    this.resendButton = resendButton;
    this.timerText = timerText;
    this.verifyButton = verifyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScAccVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScAccVerifyOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the layout root itself is returned for bind(); attaching happens
    // next only when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_sc_acc_verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScAccVerifyOtpBinding bind(@NonNull View rootView) {
    int id;
    // The lookups go otpView, resendButton, timerText, verifyButton, and the first miss ends the
    // search.
    missingId: {
      id = R.id.otpView;
      OtpInputViewNew otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }
      id = R.id.resendButton;
      MaterialButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }
      id = R.id.timerText;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }
      // Example: with the first three views present and this one missing, id stays
      // R.id.verifyButton and the exception names verifyButton.
      id = R.id.verifyButton;
      MaterialButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }
      // All four children were found; ClassCastException is still possible if rootView is not a
      // LinearLayout.
      return new ActivityScAccVerifyOtpBinding((LinearLayout) rootView, otpView, resendButton, timerText, verifyButton);
    }
    // The resource name is resolved from the id of the failed lookup, giving a readable name
    // instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
