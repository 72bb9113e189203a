// View binding for R.layout.activity_pin_puk: the views the code reads, found by id in bind().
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
 * Binds a LinearLayout root to five required TextViews and one MaterialButton, btnDashboard.
 */
public final class ActivityPinPukBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrentPin;

  /**
   * tvPin1, tvPin2, tvPuk1 and tvPuk2 are distinct ids; each is looked up separately and all must
   * exist.
   */
  @NonNull
  public final TextView tvPin1;

  @NonNull
  public final TextView tvPin2;

  @NonNull
  public final TextView tvPuk1;

  @NonNull
  public final TextView tvPuk2;

  @NonNull
  public final MaterialButton btnDashboard;

  /**
   * Private so that bind(), which checks every id first, is the only way to build an instance.
   */
  private ActivityPinPukBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCurrentPin, @NonNull TextView tvPin1, @NonNull TextView tvPin2, @NonNull TextView tvPuk1, @NonNull TextView tvPuk2, @NonNull MaterialButton btnDashboard) {
    this.rootView = rootView;
    this.tvCurrentPin = tvCurrentPin;
    this.tvPin1 = tvPin1;
    this.tvPin2 = tvPin2;
    this.tvPuk1 = tvPuk1;
    this.tvPuk2 = tvPuk2;
    this.btnDashboard = btnDashboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinPukBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: null parent, no attaching, no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinPukBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the root; attachToParent is honoured afterwards by
    // addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_pin_puk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinPukBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and the first missing view breaks out. Example: if tvCurrentPin,
    // tvPin1 and tvPin2 exist but tvPuk1 does not, id is left as R.id.tvPuk1 and tvPuk2 and
    // btnDashboard are never searched.
    missingId: {
      id = R.id.tvCurrentPin;
      TextView tvCurrentPin = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPin == null) {
        break missingId;
      }
      id = R.id.tvPin1;
      TextView tvPin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin1 == null) {
        break missingId;
      }
      id = R.id.tvPin2;
      TextView tvPin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPin2 == null) {
        break missingId;
      }
      id = R.id.tvPuk1;
      TextView tvPuk1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPuk1 == null) {
        break missingId;
      }
      id = R.id.tvPuk2;
      TextView tvPuk2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPuk2 == null) {
        break missingId;
      }
      id = R.id.btnDashboard;
      // btnDashboard must be a MaterialButton; a view of another class under this id throws
      // ClassCastException on assignment.
      MaterialButton btnDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnDashboard == null) {
        break missingId;
      }
      // All six views exist; the root must also be a LinearLayout or this cast throws.
      return new ActivityPinPukBinding((LinearLayout) rootView, tvCurrentPin, tvPin1, tvPin2, tvPuk1, tvPuk2, btnDashboard);
    }
    // Builds the message from the full resource name of the id that failed, so the crash names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
