// View binding for R.layout.activity_customer_ticket_details: the views the code reads, found by id in bind().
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
 * Holds the root, one nested ticket-details binding, and nine text views of
 * activity_customer_ticket_details. The text views are the title plus four label/value pairs:
 * category, subcategory, problem and remarks.
 */
public final class ActivityCustomerTicketDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding for the ticketDetails include, so that layout's children are reached
   * through this object.
   */
  @NonNull
  public final LayoutTicketDetailsBinding ticketDetails;

  /**
   * Each value view has a matching *Label view, and both are required, so a layout that drops
   * either one fails in bind().
   */
  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCategoryLabel;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final TextView tvProblemLabel;

  @NonNull
  public final TextView tvRemarks;

  @NonNull
  public final TextView tvRemarksLabel;

  @NonNull
  public final TextView tvSubCategory;

  @NonNull
  public final TextView tvSubCategoryLabel;

  @NonNull
  public final TextView tvTicketTitle;

  /**
   * The constructor only stores references; bind() has already checked each of them for null.
   */
  private ActivityCustomerTicketDetailsBinding(@NonNull LinearLayout rootView, @NonNull LayoutTicketDetailsBinding ticketDetails, @NonNull TextView tvCategory, @NonNull TextView tvCategoryLabel, @NonNull TextView tvProblem, @NonNull TextView tvProblemLabel, @NonNull TextView tvRemarks, @NonNull TextView tvRemarksLabel, @NonNull TextView tvSubCategory, @NonNull TextView tvSubCategoryLabel, @NonNull TextView tvTicketTitle) {
    this.rootView = rootView;
    this.ticketDetails = ticketDetails;
    this.tvCategory = tvCategory;
    this.tvCategoryLabel = tvCategoryLabel;
    this.tvProblem = tvProblem;
    this.tvProblemLabel = tvProblemLabel;
    this.tvRemarks = tvRemarks;
    this.tvRemarksLabel = tvRemarksLabel;
    this.tvSubCategory = tvSubCategory;
    this.tvSubCategoryLabel = tvSubCategoryLabel;
    this.tvTicketTitle = tvTicketTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerTicketDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes parent only for LayoutParams. The root is attached by the addView step,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_customer_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerTicketDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The included ticketDetails layout is looked up and bound first, and then the nine text views
    // in field order. A missing text view therefore surfaces only after the include has been
    // found.
    missingId: {
      id = R.id.ticketDetails;
      View ticketDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailsView == null) {
        break missingId;
      }
      // The nested bind resolves the include's children while id still equals R.id.ticketDetails.
      // id moves on to R.id.tvCategory only afterward.
      LayoutTicketDetailsBinding ticketDetails = LayoutTicketDetailsBinding.bind(ticketDetailsView);
      // From here each TextView lookup overwrites id before searching. For example, if tvRemarks
      // is missing, id is R.id.tvRemarks and the label and subcategory views after it are not
      // searched.
      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }
      id = R.id.tvCategoryLabel;
      TextView tvCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryLabel == null) {
        break missingId;
      }
      id = R.id.tvProblem;
      TextView tvProblem = ViewBindings.findChildViewById(rootView, id);
      if (tvProblem == null) {
        break missingId;
      }
      id = R.id.tvProblemLabel;
      TextView tvProblemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemLabel == null) {
        break missingId;
      }
      id = R.id.tvRemarks;
      TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarks == null) {
        break missingId;
      }
      id = R.id.tvRemarksLabel;
      TextView tvRemarksLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarksLabel == null) {
        break missingId;
      }
      id = R.id.tvSubCategory;
      TextView tvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategory == null) {
        break missingId;
      }
      id = R.id.tvSubCategoryLabel;
      TextView tvSubCategoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubCategoryLabel == null) {
        break missingId;
      }
      id = R.id.tvTicketTitle;
      TextView tvTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTitle == null) {
        break missingId;
      }
      // This is reached only when all ten lookups succeeded. The root must be a LinearLayout, or
      // the cast throws.
      return new ActivityCustomerTicketDetailsBinding((LinearLayout) rootView, ticketDetails, tvCategory, tvCategoryLabel, tvProblem, tvProblemLabel, tvRemarks, tvRemarksLabel, tvSubCategory, tvSubCategoryLabel, tvTicketTitle);
    }
    // This is reached only through a break, and it names the first missing view by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
