// View binding for R.layout.verify_otp: the views the code reads, found by id in bind().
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
import net.solroza.airtelsc.custom_view.otp_input.OtpInputView;

/**
 * Holds the OTP screen's LinearLayout root with two MaterialButtons, an ImageView, an OtpInputView
 * and three TextViews; the private constructor is reached only through bind(), so each field
 * refers to a view that was found.
 */
public final class VerifyOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnResend;

  @NonNull
  public final ImageView ivBanner;

  /**
   * Typed as the app's OtpInputView, so bind() requires the view with this id to be that class or
   * a subclass.
   */
  @NonNull
  public final OtpInputView otpView;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvOtpHint;

  @NonNull
  public final TextView tvSubheader;

  private VerifyOtpBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBack, @NonNull MaterialButton btnResend, @NonNull ImageView ivBanner, @NonNull OtpInputView otpView, @NonNull TextView tvHeader, @NonNull TextView tvOtpHint, @NonNull TextView tvSubheader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnResend = btnResend;
    this.ivBanner = ivBanner;
    this.otpView = otpView;
    this.tvHeader = tvHeader;
    this.tvOtpHint = tvOtpHint;
    this.tvSubheader = tvSubheader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever the caller asks, so the inflater returns the layout root that
    // bind() casts; a requested attach is done by addView afterwards and throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.verify_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyOtpBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run as btnBack, btnResend, ivBanner, otpView, tvHeader, tvOtpHint,
    // tvSubheader, each setting id first. Example: if otpView is absent, the first three are
    // found, id stays R.id.otpView, the three TextViews are not searched, and the message names
    // otpView.
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btnResend;
      MaterialButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }
      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }
      id = R.id.otpView;
      // The assignment casts to OtpInputView; a view of another class with this id throws
      // ClassCastException here.
      OtpInputView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }
      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }
      id = R.id.tvOtpHint;
      TextView tvOtpHint = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpHint == null) {
        break missingId;
      }
      id = R.id.tvSubheader;
      TextView tvSubheader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubheader == null) {
        break missingId;
      }
      // Reached only after all seven views are found; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new VerifyOtpBinding((LinearLayout) rootView, btnBack, btnResend, ivBanner, otpView, tvHeader, tvOtpHint, tvSubheader);
    }
    // The int id becomes its package:type/entry name, giving a message ending with ":id/otpView"
    // in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
