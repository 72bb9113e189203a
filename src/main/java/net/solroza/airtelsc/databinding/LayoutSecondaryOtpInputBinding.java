// View binding for R.layout.layout_secondary_otp_input: the views the code reads, found by id in bind().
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import net.solroza.airtelsc.custom_view.DisableClickableImageButton;
import net.solroza.airtelsc.custom_view.otp_input.OtpInputView;

/**
 * References the five required views of R.layout.layout_secondary_otp_input. bind() is the only
 * source of instances, so every field is non-null.
 */
public final class LayoutSecondaryOtpInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChangeNumber;

  @NonNull
  public final DisableClickableImageButton btnResend;

  @NonNull
  public final OtpInputView inputViewOtp;

  @NonNull
  public final LinearLayout layoutResend;

  @NonNull
  public final TextView tvOtpMessage;

  /**
   * Private. Argument order must match bind(); btnChangeNumber and tvOtpMessage are both TextView,
   * so swapping them would still compile.
   */
  private LayoutSecondaryOtpInputBinding(@NonNull LinearLayout rootView, @NonNull TextView btnChangeNumber, @NonNull DisableClickableImageButton btnResend, @NonNull OtpInputView inputViewOtp, @NonNull LinearLayout layoutResend, @NonNull TextView tvOtpMessage) {
    this.rootView = rootView;
    this.btnChangeNumber = btnChangeNumber;
    this.btnResend = btnResend;
    this.inputViewOtp = inputViewOtp;
    this.layoutResend = layoutResend;
    this.tvOtpMessage = tvOtpMessage;
  }

  /**
   * Returns the root narrowed from View to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecondaryOtpInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so parent only lends layout params, then adds the root itself when
   * asked. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutSecondaryOtpInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_secondary_otp_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecondaryOtpInputBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup so the exception can name the view that failed.
    int id;
    missingId: {
      // Lookups run in field order and the first null ends the search. If both btnResend and
      // tvOtpMessage were missing, only btnResend would be reported.
      id = R.id.btnChangeNumber;
      TextView btnChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeNumber == null) {
        break missingId;
      }
      id = R.id.btnResend;
      DisableClickableImageButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }
      id = R.id.inputViewOtp;
      OtpInputView inputViewOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputViewOtp == null) {
        break missingId;
      }
      id = R.id.layoutResend;
      LinearLayout layoutResend = ViewBindings.findChildViewById(rootView, id);
      if (layoutResend == null) {
        break missingId;
      }
      id = R.id.tvOtpMessage;
      TextView tvOtpMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpMessage == null) {
        break missingId;
      }
      // All five lookups succeeded. The cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new LayoutSecondaryOtpInputBinding((LinearLayout) rootView, btnChangeNumber, btnResend, inputViewOtp, layoutResend, tvOtpMessage);
    }
    // Reached only by a break. id then holds the missing view's id, converted here to its
    // package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
