// View binding for R.layout.layout_offer_expiry_timer: the views the code reads, found by id in bind().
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.solroza.airtelsc.R;

/**
 * Binds layout_offer_expiry_timer's root LinearLayout to two required TextViews,
 * textViewExpiryTimer and tvOfferExpiryTimer, which bind() resolves in that order.
 */
public final class LayoutOfferExpiryTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both TextView fields are final and non-null once constructed; the layout must supply both ids
   * or no binding is made.
   */
  @NonNull
  public final TextView textViewExpiryTimer;

  @NonNull
  public final TextView tvOfferExpiryTimer;

  private LayoutOfferExpiryTimerBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewExpiryTimer, @NonNull TextView tvOfferExpiryTimer) {
    this.rootView = rootView;
    this.textViewExpiryTimer = textViewExpiryTimer;
    this.tvOfferExpiryTimer = tvOfferExpiryTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfferExpiryTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfferExpiryTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; attaching, when asked, is done once by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_offer_expiry_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfferExpiryTimerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names the view that was
    // missing, for example R.id.tvOfferExpiryTimer when only textViewExpiryTimer is present.
    missingId: {
      id = R.id.textViewExpiryTimer;
      TextView textViewExpiryTimer = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpiryTimer == null) {
        break missingId;
      }
      id = R.id.tvOfferExpiryTimer;
      TextView tvOfferExpiryTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferExpiryTimer == null) {
        break missingId;
      }
      // The cast to LinearLayout throws ClassCastException if the root view is of another type.
      return new LayoutOfferExpiryTimerBinding((LinearLayout) rootView, textViewExpiryTimer, tvOfferExpiryTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
