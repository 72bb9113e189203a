// View binding for R.layout.item_ticket: the views the code reads, found by id in bind().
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
 * Binds item_ticket: a LinearLayout root and three required TextViews. bind() returns a complete
 * instance or throws.
 */
public final class ItemTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The lookup order in bind() is tvTicketTitle, tvStatus, tvCreatedAt, and that order decides
   * which missing view gets reported.
   */
  @NonNull
  public final TextView tvTicketTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvCreatedAt;

  /**
   * All three view parameters are TextViews, so a swapped argument compiles without error. The
   * order must match the constructor call in bind().
   */
  private ItemTicketBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTicketTitle, @NonNull TextView tvStatus, @NonNull TextView tvCreatedAt) {
    this.rootView = rootView;
    this.tvTicketTitle = tvTicketTitle;
    this.tvStatus = tvStatus;
    this.tvCreatedAt = tvCreatedAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the item root. A non-null parent still
    // decides the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise a NullPointerException
      // is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error after the block names the right view.
    int id;
    missingId: {
      // The search ends at the first null. For example, if tvStatus and tvCreatedAt are both
      // missing, only tvStatus is reported.
      id = R.id.tvTicketTitle;
      TextView tvTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTitle == null) {
        break missingId;
      }
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
      id = R.id.tvCreatedAt;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }
      // All three lookups succeeded. A root that is not a LinearLayout throws ClassCastException
      // here.
      return new ItemTicketBinding((LinearLayout) rootView, tvTicketTitle, tvStatus, tvCreatedAt);
    }
    // Reached only through a break. getResourceName converts the numeric id into a name, such as
    // one ending in id/tvCreatedAt, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
