// View binding for R.layout.ll_customer: the views the code reads, found by id in bind().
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
 * Exposes two Material buttons and a text view from ll_customer; the private constructor means all
 * three were found by bind().
 */
public final class LlCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnComplain;

  @NonNull
  public final MaterialButton btnFeedback;

  /**
   * Plain TextView, checked last in bind().
   */
  @NonNull
  public final TextView tvAllTickets;

  private LlCustomerBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnComplain, @NonNull MaterialButton btnFeedback, @NonNull TextView tvAllTickets) {
    this.rootView = rootView;
    this.btnComplain = btnComplain;
    this.btnFeedback = btnFeedback;
    this.tvAllTickets = tvAllTickets;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LlCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is this layout's root; parent, when given, is used only
    // for LayoutParams.
    View root = inflater.inflate(R.layout.ll_customer, parent, false);
    // With a null parent this throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LlCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Order is btnComplain, btnFeedback, then tvAllTickets; id is overwritten before each lookup
    // so after a break it holds the id that failed.
    missingId: {
      id = R.id.btnComplain;
      // The MaterialButton type is enforced by the assignment; a plain view at this id throws
      // ClassCastException.
      MaterialButton btnComplain = ViewBindings.findChildViewById(rootView, id);
      if (btnComplain == null) {
        break missingId;
      }
      id = R.id.btnFeedback;
      MaterialButton btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }
      id = R.id.tvAllTickets;
      TextView tvAllTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvAllTickets == null) {
        break missingId;
      }
      // Root must be a LinearLayout or the cast throws ClassCastException.
      return new LlCustomerBinding((LinearLayout) rootView, btnComplain, btnFeedback, tvAllTickets);
    }
    // Resolves the failing id to a name like net.solroza.airtelsc:id/btnFeedback for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
