// View binding for R.layout.e_bill: the views the code reads, found by id in bind().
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
import net.solroza.airtelsc.custom_view.CustomInputView;

/**
 * Only bind() creates instances. The four child fields are final and point into the tree that
 * bind() was given.
 */
public final class EBillBinding implements ViewBinding {
  /**
   * The root LinearLayout. getRoot() returns it so the caller can show the whole tree, for example
   * as a screen's or dialog's content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomInputView emailInput;

  @NonNull
  public final TextView activationHint;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final MaterialButton submitButton;

  private EBillBinding(@NonNull LinearLayout rootView, @NonNull CustomInputView emailInput, @NonNull TextView activationHint, @NonNull TextView infoText, @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.activationHint = activationHint;
    this.infoText = infoText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the value returned is the e_bill root that
    // bind() expects.
    View root = inflater.inflate(R.layout.e_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EBillBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when the block breaks it identifies the missing view.
    int id;
    missingId: {
      // Order matters only for the error: if emailInput and submitButton were both missing, the
      // message would name emailInput.
      id = R.id.emailInput;
      CustomInputView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }
      id = R.id.activationHint;
      TextView activationHint = ViewBindings.findChildViewById(rootView, id);
      if (activationHint == null) {
        break missingId;
      }
      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }
      id = R.id.submitButton;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      return new EBillBinding((LinearLayout) rootView, emailInput, activationHint, infoText, submitButton);
    }
    // Builds the message from the failed id's resource name, e.g. ending in :id/infoText when only
    // infoText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
