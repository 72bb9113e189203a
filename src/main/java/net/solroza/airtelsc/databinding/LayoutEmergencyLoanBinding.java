// View binding for R.layout.layout_emergency_loan: the views the code reads, found by id in bind().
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
 * Holds the root LinearLayout inflated from layout_emergency_loan together with its one required
 * button; instances are built only by bind(), which both inflate overloads end in.
 */
public final class LayoutEmergencyLoanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned once in the private constructor after bind() has found it, so it is never null on a
   * built instance.
   */
  @NonNull
  public final MaterialButton btnTakeLoan;

  private LayoutEmergencyLoanBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnTakeLoan) {
    this.rootView = rootView;
    this.btnTakeLoan = btnTakeLoan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmergencyLoanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmergencyLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_emergency_loan, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent; the inflate call
      // above passes false, so the root is added once, here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmergencyLoanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that a break leaves it naming the button that was not
      // found, and the exception below reports that id.
      id = R.id.btnTakeLoan;
      MaterialButton btnTakeLoan = ViewBindings.findChildViewById(rootView, id);
      if (btnTakeLoan == null) {
        break missingId;
      }
      return new LayoutEmergencyLoanBinding((LinearLayout) rootView, btnTakeLoan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
