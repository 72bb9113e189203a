// View binding for R.layout.error_layout: the views the code reads, found by id in bind().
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

/**
 * Exposes two buttons and a message text. Only bind() calls the private constructor, and only
 * after all three lookups succeed, so every public field is non-null once an instance exists.
 */
public final class ErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton dashboardButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final MaterialButton rechargePaymentButton;

  private ErrorLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton dashboardButton, @NonNull TextView messageText, @NonNull MaterialButton rechargePaymentButton) {
    this.rootView = rootView;
    this.dashboardButton = dashboardButton;
    this.messageText = messageText;
    this.rechargePaymentButton = rechargePaymentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always happens detached, so the view is fully built before the optional addView.
    // Passing a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored in id before its lookup. A break from this labeled block therefore leaves
    // id naming the first view not found, in the order dashboardButton, messageText,
    // rechargePaymentButton.
    missingId: {
      id = R.id.dashboardButton;
      // findChildViewById searches every descendant of rootView, but not rootView itself. The
      // result is cast to MaterialButton on assignment, so a view with this id of another class
      // throws ClassCastException instead of returning null.
      MaterialButton dashboardButton = ViewBindings.findChildViewById(rootView, id);
      if (dashboardButton == null) {
        break missingId;
      }
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }
      id = R.id.rechargePaymentButton;
      MaterialButton rechargePaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargePaymentButton == null) {
        break missingId;
      }
      // Reached only when all three lookups are non-null; the root must also be a LinearLayout.
      return new ErrorLayoutBinding((LinearLayout) rootView, dashboardButton, messageText, rechargePaymentButton);
    }
    // getResourceName turns the int id into its package:id/name form, for example
    // net.solroza.airtelsc:id/messageText. The String here may share the label's name because Java
    // keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
