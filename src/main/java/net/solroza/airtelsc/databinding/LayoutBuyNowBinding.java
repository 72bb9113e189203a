// View binding for R.layout.layout_buy_now: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Binding for a purchase bar holding a price label, a progress indicator next to it, and a
 * Material Components button.
 */
public final class LayoutBuyNowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBundlePrice;

  /**
   * A separate view from tvBundlePrice; the binding only exposes both, and the caller decides
   * which one shows.
   */
  @NonNull
  public final ProgressBar progressBundlePrice;

  @NonNull
  public final MaterialButton buttonBuyNow;

  private LayoutBuyNowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBundlePrice, @NonNull ProgressBar progressBundlePrice, @NonNull MaterialButton buttonBuyNow) {
    this.rootView = rootView;
    this.tvBundlePrice = tvBundlePrice;
    this.progressBundlePrice = progressBundlePrice;
    this.buttonBuyNow = buttonBuyNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyNowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. If attachToParent is true, addView then appends the root, and
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_buy_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyNowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as tvBundlePrice, progressBundlePrice, buttonBuyNow, with id set before each.
    // For example, if only the button is missing, two lookups succeed and id ends as
    // R.id.buttonBuyNow, which the message then names.
    missingId: {
      id = R.id.tvBundlePrice;
      TextView tvBundlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBundlePrice == null) {
        break missingId;
      }
      id = R.id.progressBundlePrice;
      ProgressBar progressBundlePrice = ViewBindings.findChildViewById(rootView, id);
      if (progressBundlePrice == null) {
        break missingId;
      }
      id = R.id.buttonBuyNow;
      // findChildViewById is generic, so a non-MaterialButton view under this id throws
      // ClassCastException at this assignment.
      MaterialButton buttonBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyNow == null) {
        break missingId;
      }
      // Requires a LinearLayout root; the three children are stored in constructor order.
      return new LayoutBuyNowBinding((LinearLayout) rootView, tvBundlePrice, progressBundlePrice, buttonBuyNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
