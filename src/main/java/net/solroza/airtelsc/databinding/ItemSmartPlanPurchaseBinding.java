// View binding for R.layout.item_smart_plan_purchase: the views the code reads, found by id in bind().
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
 * Binds item_smart_plan_purchase, holding a nested LinearLayout, an ImageView and three TextViews.
 * A binding exists only if bind() finds all five.
 */
public final class ItemSmartPlanPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id, distinct from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout descriptionContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSubscriptionTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns fields only. Three TextView parameters in a row mean a reordering mistake here or in
   * bind() would still compile, with the views landing in the wrong fields.
   */
  private ItemSmartPlanPurchaseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout descriptionContainer, @NonNull ImageView ivIcon, @NonNull TextView tvDescription, @NonNull TextView tvSubscriptionTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.ivIcon = ivIcon;
    this.tvDescription = tvDescription;
    this.tvSubscriptionTitle = tvSubscriptionTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartPlanPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent LayoutParams are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartPlanPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the item view, so bind() receives it. When parent is non-null it still
    // provides the LayoutParams.
    View root = inflater.inflate(R.layout.item_smart_plan_purchase, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartPlanPurchaseBinding bind(@NonNull View rootView) {
    // Stores the id being looked up, so the error after the labeled block names the missing view.
    int id;
    missingId: {
      // The first missing view in this order stops the search. If tvDescription and tvTitle are
      // both missing, only tvDescription is reported.
      id = R.id.descriptionContainer;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.tvSubscriptionTitle;
      TextView tvSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionTitle == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ItemSmartPlanPurchaseBinding((LinearLayout) rootView, descriptionContainer, ivIcon, tvDescription, tvSubscriptionTitle, tvTitle);
    }
    // Reached only through a break. getResourceName gives a readable name, for example one ending
    // in id/ivIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
