// View binding for R.layout.fragment_delete_account_otp_verification: the views the code reads, found by id in bind().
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

public final class FragmentDeleteAccountOtpVerificationBinding implements ViewBinding {
  /**
   * The layout's root, handed back by getRoot(); bind() casts whatever view it receives to
   * LinearLayout, so a layout whose root is another type fails there with a ClassCastException
   * before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton resendButton;

  @NonNull
  public final MaterialButton verifyButton;

  @NonNull
  public final OtpInputViewNew otpView;

  /**
   * Private, so the only way to get an instance is through bind(), which calls this only after
   * every required view was found; the public fields are therefore never null once the object
   * exists.
   */
  private FragmentDeleteAccountOtpVerificationBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton resendButton, @NonNull MaterialButton verifyButton, @NonNull OtpInputViewNew otpView) {
    this.rootView = rootView;
    this.resendButton = resendButton;
    this.verifyButton = verifyButton;
    this.otpView = otpView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root receives no layout params from any container and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountOtpVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view itself when asked; the
    // parent, if given, still supplies the layout params the root is built with.
    View root = inflater.inflate(R.layout.fragment_delete_account_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountOtpVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the one that failed
    // and the message below names it; the order is resendButton, verifyButton, otpView, and only
    // the first absent view is reported.
    missingId: {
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
      id = R.id.otpView;
      OtpInputViewNew otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }
      return new FragmentDeleteAccountOtpVerificationBinding((LinearLayout) rootView, resendButton, verifyButton, otpView);
    }
    // getResourceName turns the numeric id into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
