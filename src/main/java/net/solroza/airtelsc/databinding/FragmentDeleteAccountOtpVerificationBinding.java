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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

public final class FragmentDeleteAccountOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View d;

  @NonNull
  public final View f;

  @NonNull
  public final View p;

  private FragmentDeleteAccountOtpVerificationBinding(@NonNull LinearLayout rootView, @NonNull View d, @NonNull View f, @NonNull View p) {
    this.rootView = rootView;
    this.d = d;
    this.f = f;
    this.p = p;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountOtpVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delete_account_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountOtpVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.d;
      View d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }
      id = R.id.f;
      View f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }
      id = R.id.p;
      View p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }
      return new FragmentDeleteAccountOtpVerificationBinding((LinearLayout) rootView, d, f, p);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
