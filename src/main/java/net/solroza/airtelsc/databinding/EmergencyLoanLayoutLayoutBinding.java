// View binding for R.layout.emergency_loan_layout_layout: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Created only through bind(), which constructs it only once the card view is found under the
 * root.
 */
public final class EmergencyLoanLayoutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MaterialCardView located by id. It is the single child view this binding exposes.
   */
  @NonNull
  public final MaterialCardView cardEmergencyLoan;

  private EmergencyLoanLayoutLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardEmergencyLoan) {
    this.rootView = rootView;
    this.cardEmergencyLoan = cardEmergencyLoan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencyLoanLayoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmergencyLoanLayoutLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view, and the parent is still used
    // for LayoutParams when given.
    View root = inflater.inflate(R.layout.emergency_loan_layout_layout, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmergencyLoanLayoutLayoutBinding bind(@NonNull View rootView) {
    // Set before the single lookup, so the message below can name it.
    int id;
    missingId: {
      id = R.id.cardEmergencyLoan;
      MaterialCardView cardEmergencyLoan = ViewBindings.findChildViewById(rootView, id);
      if (cardEmergencyLoan == null) {
        break missingId;
      }
      // Reached only when the card was found. The root must also be a LinearLayout, or the cast
      // throws ClassCastException.
      return new EmergencyLoanLayoutLayoutBinding((LinearLayout) rootView, cardEmergencyLoan);
    }
    // With the card absent, the NullPointerException message ends with the resource name of
    // R.id.cardEmergencyLoan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
