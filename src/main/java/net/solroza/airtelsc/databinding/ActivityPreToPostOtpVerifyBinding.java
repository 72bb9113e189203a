// View binding for R.layout.activity_pre_to_post_otp_verify: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import net.solroza.airtelsc.custom_view.otp_input.OtpInputView;

/**
 * Typed access to the five views of activity_pre_to_post_otp_verify. The only way to build one is
 * bind(), reached directly or through either inflate.
 */
public final class ActivityPreToPostOtpVerifyBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind() casts the root to LinearLayout, so the layout must use that
   * class at its top.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView otpSentMessageTextView;

  /**
   * Looked up and type-checked like the platform views, so the layout must declare this id on an
   * OtpInputView or a subclass.
   */
  @NonNull
  public final OtpInputView otpView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final MaterialButton resendButton;

  @NonNull
  public final TextView timerTextView;

  /**
   * Plain assignment; every argument was null-checked in bind().
   */
  private ActivityPreToPostOtpVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextView otpSentMessageTextView, @NonNull OtpInputView otpView, @NonNull ProgressBar progressView, @NonNull MaterialButton resendButton, @NonNull TextView timerTextView) {
    this.rootView = rootView;
    this.otpSentMessageTextView = otpSentMessageTextView;
    this.otpView = otpView;
    this.progressView = progressView;
    this.resendButton = resendButton;
    this.timerTextView = timerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, which suits an activity that sets this root as
   * its content view.
   */
  @NonNull
  public static ActivityPreToPostOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is not left to the inflater; the root is added to parent only when attachToParent is
   * true, which needs parent to be non-null.
   */
  @NonNull
  public static ActivityPreToPostOtpVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pre_to_post_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreToPostOtpVerifyBinding bind(@NonNull View rootView) {
    // After a failed lookup, this still holds the id that was not found, which the throw then
    // reports.
    int id;
    // Any break jumps past the return to the error path. The order of the lookups decides which id
    // is named when more than one is missing; otpSentMessageTextView is checked first.
    missingId: {
      id = R.id.otpSentMessageTextView;
      TextView otpSentMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (otpSentMessageTextView == null) {
        break missingId;
      }
      id = R.id.otpView;
      OtpInputView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }
      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      id = R.id.resendButton;
      MaterialButton resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }
      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }
      // A root that is not a LinearLayout makes this cast throw ClassCastException even though
      // every child was found.
      return new ActivityPreToPostOtpVerifyBinding((LinearLayout) rootView, otpSentMessageTextView, otpView, progressView, resendButton, timerTextView);
    }
    // Resolves the id to its resource name, so the NullPointerException message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
