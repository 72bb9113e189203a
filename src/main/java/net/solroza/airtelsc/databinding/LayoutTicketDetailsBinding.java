// View binding for R.layout.layout_ticket_details: the views the code reads, found by id in bind().
package net.solroza.airtelsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * References the nine required views of R.layout.layout_ticket_details. Instances exist only after
 * bind() has found every one, so no field is null.
 */
public final class LayoutTicketDetailsBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot() as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final TextView tvCreatedDate;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final ImageView ivStatusDot;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvProgressRemarks;

  @NonNull
  public final ImageView ivClosedDot;

  @NonNull
  public final TextView tvClosedStatus;

  @NonNull
  public final TextView tvClosedDate;

  /**
   * Private and positional. Six arguments are TextView and two are ImageView, so a reordered call
   * still compiles but wires fields to the wrong views. Keep the order identical to bind().
   */
  private LayoutTicketDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dateContainer, @NonNull TextView tvCreatedDate, @NonNull TextView tvCreatedAt, @NonNull ImageView ivStatusDot, @NonNull TextView tvStatus, @NonNull TextView tvProgressRemarks, @NonNull ImageView ivClosedDot, @NonNull TextView tvClosedStatus, @NonNull TextView tvClosedDate) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.tvCreatedDate = tvCreatedDate;
    this.tvCreatedAt = tvCreatedAt;
    this.ivStatusDot = ivStatusDot;
    this.tvStatus = tvStatus;
    this.tvProgressRemarks = tvProgressRemarks;
    this.ivClosedDot = ivClosedDot;
    this.tvClosedStatus = tvClosedStatus;
    this.tvClosedDate = tvClosedDate;
  }

  /**
   * Covariant override; callers get LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the caller adds getRoot() wherever it is
   * needed.
   */
  @NonNull
  public static LayoutTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false so that parent only supplies layout params. With attachToParent true,
   * parent must be non-null, and the root is added before bind() verifies the children.
   */
  @NonNull
  public static LayoutTicketDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTicketDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the exception reports the right view after a
    // break.
    int id;
    // Nine lookups in field order. The first null breaks out, so later views are never searched.
    // Wrong-class views fail with ClassCastException at the assignment.
    missingId: {
      id = R.id.dateContainer;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }
      id = R.id.tvCreatedDate;
      TextView tvCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedDate == null) {
        break missingId;
      }
      id = R.id.tvCreatedAt;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }
      id = R.id.ivStatusDot;
      ImageView ivStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusDot == null) {
        break missingId;
      }
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }
      // Example: if tvProgressRemarks and tvClosedDate were both absent, the break here leaves id
      // as R.id.tvProgressRemarks, and only that view is named.
      id = R.id.tvProgressRemarks;
      TextView tvProgressRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressRemarks == null) {
        break missingId;
      }
      id = R.id.ivClosedDot;
      ImageView ivClosedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivClosedDot == null) {
        break missingId;
      }
      id = R.id.tvClosedStatus;
      TextView tvClosedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedStatus == null) {
        break missingId;
      }
      id = R.id.tvClosedDate;
      TextView tvClosedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedDate == null) {
        break missingId;
      }
      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutTicketDetailsBinding((LinearLayout) rootView, dateContainer, tvCreatedDate, tvCreatedAt, ivStatusDot, tvStatus, tvProgressRemarks, ivClosedDot, tvClosedStatus, tvClosedDate);
    }
    // getResourceName gives the package:id/name form and throws Resources.NotFoundException if the
    // id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
