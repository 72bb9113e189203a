// View binding for R.layout.secondary_account_dialog: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

public final class SecondaryAccountDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Binding for an included layout, built by handing the view with this id to that layout's own
   * bind().
   */
  @NonNull
  public final LayoutSecondaryNumberInputBinding layoutMobileNumber;

  @NonNull
  public final LayoutSecondaryOtpInputBinding layoutOtp;

  /**
   * Private; bind() constructs it only after the close button and both nested bindings exist.
   */
  private SecondaryAccountDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose, @NonNull LayoutSecondaryNumberInputBinding layoutMobileNumber, @NonNull LayoutSecondaryOtpInputBinding layoutOtp) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutMobileNumber = layoutMobileNumber;
    this.layoutOtp = layoutOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondaryAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondaryAccountDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the dialog's root rather than parent; a true
    // attachToParent then calls parent.addView, so parent must be non-null.
    View root = inflater.inflate(R.layout.secondary_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondaryAccountDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run btnClose, layoutMobileNumber, layoutOtp, each storing its id first, so the
    // earliest missing view is the one named.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.layoutMobileNumber;
      // Read as a plain View, because the nested binding checks and casts its own root and
      // children.
      View layoutMobileNumberView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobileNumberView == null) {
        break missingId;
      }
      // The nested bind() runs before layoutOtp is looked up, so a required view missing inside
      // the number input throws from that bind() even when layoutOtp is absent too.
      LayoutSecondaryNumberInputBinding layoutMobileNumber = LayoutSecondaryNumberInputBinding.bind(layoutMobileNumberView);
      id = R.id.layoutOtp;
      View layoutOtpView = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtpView == null) {
        break missingId;
      }
      // Any failure in the nested bind() propagates unchanged, with that binding's own message
      // rather than this method's.
      LayoutSecondaryOtpInputBinding layoutOtp = LayoutSecondaryOtpInputBinding.bind(layoutOtpView);
      return new SecondaryAccountDialogBinding((LinearLayout) rootView, btnClose, layoutMobileNumber, layoutOtp);
    }
    // Reached only through a break, so id is the id of one of this layout's three direct lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
