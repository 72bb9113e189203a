// View binding for R.layout.activity_otp: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;
import net.solroza.airtelsc.custom_view.otp_input.OtpInputView;

/**
 * Binds a LinearLayout root to a single required OtpInputView, otpView, which is an app custom
 * view type.
 */
public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OtpInputView otpView;

  private ActivityOtpBinding(@NonNull LinearLayout rootView, @NonNull OtpInputView otpView) {
    this.rootView = rootView;
    this.otpView = otpView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the root itself; attaching, when asked, is done below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the search so that, if otpView is missing, the error below can name
      // it.
      id = R.id.otpView;
      // A view with this id of a class other than OtpInputView throws ClassCastException here
      // rather than yielding null.
      OtpInputView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }
      return new ActivityOtpBinding((LinearLayout) rootView, otpView);
    }
    // Turns the int id back into its resource name, ending in id/otpView, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
