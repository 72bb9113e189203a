// View binding for R.layout.activity_loan_success_page: the views the code reads, found by id in bind().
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

/**
 * Exposes the root LinearLayout and one required MaterialButton, backButton; construction goes
 * through bind() only.
 */
public final class ActivityLoanSuccessPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Fields are final and set once here, so a binding never changes which views it refers to.
   */
  private ActivityLoanSuccessPageBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton backButton) {
    this.rootView = rootView;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanSuccessPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanSuccessPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards means the same root object is both
    // attached and bound; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.activity_loan_success_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanSuccessPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      // Searches rootView's descendants for R.id.backButton; if none exists the block is left with
      // id still set to it.
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      return new ActivityLoanSuccessPageBinding((LinearLayout) rootView, backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the full resource name, ending in id/backButton, so
    // a missing view is named in the crash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
