// View binding for R.layout.item_roaming_plan: the views the code reads, found by id in bind().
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
 * Binds item_roaming_plan. Two children are held as plain Views and three as typed widgets, and
 * all five are required by bind().
 */
public final class ItemRoamingPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so any view class with this id satisfies bind(). The same holds for cvTips, and
   * callers must cast to use anything beyond View.
   */
  @NonNull
  public final View cvMore;

  @NonNull
  public final View cvTips;

  @NonNull
  public final ImageView ivRoamingPlanStatusIllustration;

  @NonNull
  public final TextView tvRoamingPlanStatusDescription;

  @NonNull
  public final TextView tvRoamingPlanStatusTitle;

  /**
   * Only stores references. The two adjacent TextView parameters could be swapped without a
   * compile error, so their order must match the call in bind().
   */
  private ItemRoamingPlanBinding(@NonNull LinearLayout rootView, @NonNull View cvMore, @NonNull View cvTips, @NonNull ImageView ivRoamingPlanStatusIllustration, @NonNull TextView tvRoamingPlanStatusDescription, @NonNull TextView tvRoamingPlanStatusTitle) {
    this.rootView = rootView;
    this.cvMore = cvMore;
    this.cvTips = cvTips;
    this.ivRoamingPlanStatusIllustration = ivRoamingPlanStatusIllustration;
    this.tvRoamingPlanStatusDescription = tvRoamingPlanStatusDescription;
    this.tvRoamingPlanStatusTitle = tvRoamingPlanStatusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoamingPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and therefore no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoamingPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root rather than the parent. A
    // non-null parent still sets the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_roaming_plan, parent, false);
    if (attachToParent) {
      // This line requires a non-null parent whenever attachToParent is true, or a
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoamingPlanBinding bind(@NonNull View rootView) {
    // Remembers which id is being looked up, so the code after the block reports the right view.
    int id;
    missingId: {
      // Lookups happen in this fixed order. For example, if cvTips and tvRoamingPlanStatusTitle
      // are both missing, the error names only cvTips.
      id = R.id.cvMore;
      View cvMore = ViewBindings.findChildViewById(rootView, id);
      if (cvMore == null) {
        break missingId;
      }
      id = R.id.cvTips;
      View cvTips = ViewBindings.findChildViewById(rootView, id);
      if (cvTips == null) {
        break missingId;
      }
      id = R.id.ivRoamingPlanStatusIllustration;
      ImageView ivRoamingPlanStatusIllustration = ViewBindings.findChildViewById(rootView, id);
      if (ivRoamingPlanStatusIllustration == null) {
        break missingId;
      }
      id = R.id.tvRoamingPlanStatusDescription;
      TextView tvRoamingPlanStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRoamingPlanStatusDescription == null) {
        break missingId;
      }
      id = R.id.tvRoamingPlanStatusTitle;
      TextView tvRoamingPlanStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRoamingPlanStatusTitle == null) {
        break missingId;
      }
      // All lookups succeeded. A root that is not a LinearLayout throws ClassCastException here.
      return new ItemRoamingPlanBinding((LinearLayout) rootView, cvMore, cvTips, ivRoamingPlanStatusIllustration, tvRoamingPlanStatusDescription, tvRoamingPlanStatusTitle);
    }
    // Only a break reaches this line. The numeric id is converted to its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
