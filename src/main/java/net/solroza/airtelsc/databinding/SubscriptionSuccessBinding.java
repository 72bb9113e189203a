// View binding for R.layout.subscription_success: the views the code reads, found by id in bind().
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
 * Binds a single MaterialButton under a LinearLayout root. The button must exist in the layout, or
 * bind throws.
 */
public final class SubscriptionSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnManageSubscriptions;

  private SubscriptionSuccessBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnManageSubscriptions) {
    this.rootView = rootView;
    this.btnManageSubscriptions = btnManageSubscriptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here. If attachToParent is true, the root is added by the addView
    // below, so it is never added twice.
    View root = inflater.inflate(R.layout.subscription_success, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionSuccessBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup. On failure the break leaves id set to R.id.btnManageSubscriptions.
    missingId: {
      id = R.id.btnManageSubscriptions;
      MaterialButton btnManageSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (btnManageSubscriptions == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SubscriptionSuccessBinding((LinearLayout) rootView, btnManageSubscriptions);
    }
    // For example, if btnManageSubscriptions is absent, the message ends with its resource name,
    // such as net.solroza.airtelsc:id/btnManageSubscriptions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
