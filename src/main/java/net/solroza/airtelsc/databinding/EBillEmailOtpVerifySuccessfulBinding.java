// View binding for R.layout.e_bill_email_otp_verify_successful: the views the code reads, found by id in bind().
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

/**
 * Instances exist only through bind(), after all three child views were found under the given
 * root.
 */
public final class EBillEmailOtpVerifySuccessfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView successImage;

  @NonNull
  public final TextView messageText;

  /**
   * A MaterialButton located by the id doneButton. bind() throws before construction if the layout
   * has no such view.
   */
  @NonNull
  public final MaterialButton doneButton;

  private EBillEmailOtpVerifySuccessfulBinding(@NonNull LinearLayout rootView, @NonNull ImageView successImage, @NonNull TextView messageText, @NonNull MaterialButton doneButton) {
    this.rootView = rootView;
    this.successImage = successImage;
    this.messageText = messageText;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EBillEmailOtpVerifySuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EBillEmailOtpVerifySuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the return value. It is added to parent
    // only when attachToParent is true, and that call fails on a null parent.
    View root = inflater.inflate(R.layout.e_bill_email_otp_verify_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EBillEmailOtpVerifySuccessfulBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the missing view's id for the message
    // below.
    missingId: {
      id = R.id.successImage;
      // findChildViewById looks only among rootView's descendants. The first view not found stops
      // the search.
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException even after every
      // child was found.
      return new EBillEmailOtpVerifySuccessfulBinding((LinearLayout) rootView, successImage, messageText, doneButton);
    }
    // Example: a layout without messageText breaks with id equal to R.id.messageText; the
    // exception then names that resource, and doneButton is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
