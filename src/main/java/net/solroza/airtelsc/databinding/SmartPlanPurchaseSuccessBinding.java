// View binding for R.layout.smart_plan_purchase_success: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Binds a ComposeView and an ImageView under a LinearLayout root. The Compose content must be set
 * by the caller before it shows anything.
 */
public final class SmartPlanPurchaseSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView successImage;

  private SmartPlanPurchaseSuccessBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView, @NonNull ImageView successImage) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.successImage = successImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartPlanPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartPlanPurchaseSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive layout params for the root. Attaching is left to the branch
    // below.
    View root = inflater.inflate(R.layout.smart_plan_purchase_success, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartPlanPurchaseSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, composeView first. If both views are missing, only composeView
    // is reported, because the first failure breaks out at once.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }
      id = R.id.successImage;
      ImageView successImage = ViewBindings.findChildViewById(rootView, id);
      if (successImage == null) {
        break missingId;
      }
      // Reached only when both views exist. The cast fails with ClassCastException for a root that
      // is not a LinearLayout.
      return new SmartPlanPurchaseSuccessBinding((LinearLayout) rootView, composeView, successImage);
    }
    // id holds whichever lookup failed last. For example, if successImage is missing, id is
    // R.id.successImage, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
